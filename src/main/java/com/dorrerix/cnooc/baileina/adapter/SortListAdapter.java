/*
 * Shows product categories in a list and draws one row, chosen by setDefSelect, as selected.
 * getView reuses rows through a ButterKnife-bound ViewHolder stored as the view tag, then sets the
 * selected state and the category name.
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
import com.dorrerix.cnooc.baileina.bean.SortBean;

import java.util.List;

/**
 * @Package com.dorrerix.cnooc.baileina.adapter
 * @Description: 商品分类列表的Adapter
 */

public class SortListAdapter extends ListItemAdapter<SortBean.CategoryInfoBean> {

    /**
     * Index of the selected row; it starts at 0, so the first row shows as selected until
     * setDefSelect is called.
     */
    private int defItem;

    public SortListAdapter(Context context, List<SortBean.CategoryInfoBean> list) {
        super(context, list);
    }

    public void setDefSelect(int defSelect) {
        defItem = defSelect;
        // Redraws all rows so the previously selected row loses its selected state.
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
        // Both branches are needed, because a recycled row may still carry the selected state from
        // another position.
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
            view.setTag(this);
        }

        public void bindView(SortBean.CategoryInfoBean categoryInfoBean) {
            //设置分类数据
            tvSupplySort.setText(categoryInfoBean.getName());
        }
    }
}
