/*
 * Lists unfilled orders, each row showing the date, the total and the order's goods in a nested
 * OrderProductListView, with pay and cancel buttons. The holder handles both buttons. Pay opens
 * ConfirmOrderActivity with the order's id, total and goods. Cancel sends RetrofitUtil.cancelOrder
 * and, once a response arrives, removes the order from the list and notifies the RecyclerView.
 * That list is the caller's own, not a copy, so the removal shows there too.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.ui.mall.ConfirmOrderActivity;
import com.dorrerix.cnooc.baileina.wigdet.OrderProductListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.dorrerix.cnooc.baileina.adapter
 * @Description: 订单提交状态Adapter
 */

public class UnfilledOrderAdapter extends RecyclerView.Adapter<UnfilledOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductOrderBean> productOrderBeans;

    public UnfilledOrderAdapter(Context mContext, List<ProductOrderBean> productOrderBeans) {
        this.mContext = mContext;
        this.productOrderBeans = productOrderBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unfilled_order, parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.lv_unfill_order)
        OrderProductListView lvUnfillOrder;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        /**
         * Replaced on every bind, so the nested list shows only the goods of the order bound now.
         */
        OrderProductAdapter productAdapter;

        SubscriberOnNextListener<BaseResponse> cancelListener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(ProductOrderBean productOrderBean) {
            //设置产品类别列表
            productAdapter =
                    new OrderProductAdapter(mContext, productOrderBean.getAPIGoodsInfoModel());
            lvUnfillOrder.setAdapter(productAdapter);
            if (!TextUtils.isEmpty(productOrderBean.getCreateDate())) {
                tvDate.setText(productOrderBean.getCreateDate());
            }
            if (!TextUtils.isEmpty(productOrderBean.getPrice())) {
                tvTotalMoney.setText("¥ " + productOrderBean.getPrice());
            }
            // The holder itself handles both buttons, and onClick tells them apart by view id.
            ivPay.setOnClickListener(this);
            ivCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The order is picked by the holder's position at the moment of the tap, not the
            // position at bind time.
            final int position = getPosition();
            switch (v.getId()) {
                case R.id.iv_pay:
                    //跳转到确认订单页面
                    OrderConfirm(position);
                    break;
                case R.id.iv_cancel:
                    //取消購買
                    cancelOrder(position);
                    break;
            }
        }

        private void cancelOrder(final int position) {
            // The id is read now, and position is also captured for onNext, which runs only after
            // the server answers.
            String orderId = String.valueOf(productOrderBeans.get(position).getId());
            cancelListener = new SubscriberOnNextListener<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Removing position 1 of 4 orders leaves 3. notifyItemRemoved(1) closes the
                    // gap, and notifyItemRangeChanged(1, 2) rebinds the rows that moved up.
                    productOrderBeans.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    // If the removed order was the last one, for example position 3 of 4, the size
                    // becomes 3 and no later rows need rebinding.
                    if (position != productOrderBeans.size()) { // 如果移除的是最后一个，忽略
                        notifyItemRangeChanged(position, productOrderBeans.size() - position);
                    }
                }
            };
            // The result of the request reaches cancelListener through a ProgressSubscriber built
            // with mContext.
            RetrofitUtil.getInstance().cancelOrder(orderId, new ProgressSubscriber<>(cancelListener,
                    mContext));
        }

        private void OrderConfirm(final int position) {
            ProductOrderBean productOrderBean = productOrderBeans.get(position);
            String orderId = String.valueOf(productOrderBean.getId());
            String totalMoney = productOrderBean.getPrice();
            // The cast lets the goods go into the Intent as a Serializable extra. This works only
            // if getAPIGoodsInfoModel returns an ArrayList whose items can be serialized.
            ArrayList<ProductOrderBean.APIGoodsInfoModelBean> unfilledOrder =
                    (ArrayList<ProductOrderBean.APIGoodsInfoModelBean>) productOrderBean.getAPIGoodsInfoModel();
            //跳转到确认订单页面
            Intent intent=new Intent();
            // ConfirmOrderActivity has to read these extras under the keys orderId, totalMoney and
            // unfilledOrder.
            intent.putExtra("orderId",orderId);
            intent.putExtra("totalMoney",totalMoney);
            intent.putExtra("unfilledOrder",unfilledOrder);
            intent.setClass(mContext, ConfirmOrderActivity.class);
            mContext.startActivity(intent);
        }
    }
}
