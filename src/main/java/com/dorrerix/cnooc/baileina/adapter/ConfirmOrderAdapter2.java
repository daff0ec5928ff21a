package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrerix.cnooc.baileina.base.ListItemAdapter;
import com.dorrerix.cnooc.baileina.bean.ProductBean;

import java.util.List;

/**
 * Confirm-order list for buying one product directly: item_confirm_order rows over ProductBean,
 * with the quantity chosen in the specification dialog. ProductBean has no course count, so that
 * text is hidden.
 */
public class ConfirmOrderAdapter2 extends ListItemAdapter<ProductBean> {

    public ConfirmOrderAdapter2(Context context, List<ProductBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = OrderProductAdapter.RowHolder.rowView(context, convertView, parent);
        ProductBean bean = getItem(position);
        ((OrderProductAdapter.RowHolder) convertView.getTag()).bind(context, bean.getImage(),
                bean.getName(), null, bean.getPrice(), bean.getQuantities());
        return convertView;
    }
}
