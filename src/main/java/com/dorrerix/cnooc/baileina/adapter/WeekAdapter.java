/*
 * Lists week titles given as plain strings and draws one row, set by setDefSelect, as selected. It
 * uses the same item_supply_sort row and holder pattern as the category list.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.ListItemAdapter;

import java.util.List;

public class WeekAdapter extends ListItemAdapter<String> {

    /**
     * Selected index; it is 0 until set, so the first title starts out selected.
     */
    private int defItem;

    public WeekAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setDefSelect(int defSelect) {
        defItem = defSelect;
        // A full refresh, so both the old and the new selected rows redraw.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_supply_sort, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row may come from the selected position.
        if (defItem == position) {
            viewHolder.tvSupplySort.setSelected(true);
        } else {
            viewHolder.tvSupplySort.setSelected(false);
        }
        viewHolder.bindView(getItem(position));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_supply_sort)
        TextView tvSupplySort;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stored as the tag so that getView can fetch it back from a recycled row.
            view.setTag(this);
        }

        public void bindView(String weekTitle) {
            tvSupplySort.setText(weekTitle);
        }
    }
}
