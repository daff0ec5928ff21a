package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.ListItemAdapter;

import java.util.List;

/**
 * 报表列表adapter: each item is a drawable resource id shown as one image row. Rows set no click
 * listener: ReportActivity handles item clicks.
 */
public class ReportAdapter extends ListItemAdapter<Integer> {

    public ReportAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
            convertView.setTag(convertView.findViewById(R.id.iv_report));
        }
        ((ImageView) convertView.getTag()).setImageResource(getItem(position));
        return convertView;
    }
}
