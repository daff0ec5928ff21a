/*
 * Shows finished orders in a RecyclerView, one item_filled_order row per ProductOrderBean. Each
 * row embeds an OrderProductListView whose adapter is an OrderProductAdapter over that order's
 * product lines, so OrderProductAdapter's shared RowHolder draws the product rows. The date and
 * total are copied from the order bean, and the total gets a "¥ " prefix.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.wigdet.OrderProductListView;

import java.util.List;

/**
 * @Description: 已完成订单Adapter. Like UnfilledOrderAdapter but without pay and cancel: date,
 * product lines and total of each finished order.
 */
public class FilledOrderAdapter extends RecyclerView.Adapter<FilledOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductOrderBean> productOrderBeans;

    public FilledOrderAdapter(Context mContext, List<ProductOrderBean> productOrderBeans) {
        this.mContext = mContext;
        this.productOrderBeans = productOrderBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filled_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(productOrderBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return productOrderBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        OrderProductListView lvFilledOrder;
        TextView tvTotalMoney;

        ViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            lvFilledOrder = (OrderProductListView) view.findViewById(R.id.lv_filled_order);
            tvTotalMoney = (TextView) view.findViewById(R.id.tv_total_money);
        }

        public void bindView(ProductOrderBean productOrderBean) {
            //设置产品列表
            lvFilledOrder.setAdapter(new OrderProductAdapter(mContext, productOrderBean.getAPIGoodsInfoModel()));
            if (!TextUtils.isEmpty(productOrderBean.getCreateDate())) {
                tvDate.setText(productOrderBean.getCreateDate());
            }
            // The price is shown as received, e.g. "120.00" becomes "¥ 120.00", with no parsing or
            // rounding, unlike the line totals in OrderProductAdapter. An empty price leaves the
            // previous text.
            if (!TextUtils.isEmpty(productOrderBean.getPrice())) {
                tvTotalMoney.setText("¥ " + productOrderBean.getPrice());
            }
        }
    }
}
