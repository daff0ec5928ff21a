package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;

import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;

import java.util.List;

/**
 * Confirm-order list for paying an unfilled order: the order's product lines, shown exactly as
 * OrderProductAdapter shows them.
 */
public class ConfirmOrderAdapter3 extends OrderProductAdapter {

    public ConfirmOrderAdapter3(Context context, List<ProductOrderBean.APIGoodsInfoModelBean> list) {
        super(context, list);
    }
}
