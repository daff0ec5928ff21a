/*
 * Lists discounted products in a RecyclerView, reusing HomeAdapter's item_search row binding so
 * the two lists look the same. onCreateViewHolder inflates the row and wraps it in a ViewHolder
 * that holds the HomeAdapter row views and listens for taps. onBindViewHolder only delegates
 * binding. A tap looks up the product by its current adapter position and starts
 * ProductDetailActivity from the stored context.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.ui.mall.ProductDetailActivity;

import java.util.List;

/**
 * @Description: 限时优惠商品adapter. item_search rows over GoodsInfoBean (bound as HomeAdapter
 * binds them); tapping a row opens ProductDetailActivity for that product.
 */
public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount and onClick both read it, so any change must be notified to
     * keep positions matching.
     */
    private List<SortDetailBean.GoodsInfoBean> goodsInfoBeans;

    public DiscountAdapter(Context context, List<SortDetailBean.GoodsInfoBean> goodsInfoBeans) {
        this.mContext = context;
        this.goodsInfoBeans = goodsInfoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.row.bindView(mContext, goodsInfoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsInfoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Field lookups and binding live in HomeAdapter.ViewHolder; this class adds only the click
         * handling.
         */
        HomeAdapter.ViewHolder row;

        ViewHolder(View itemView) {
            super(itemView);
            row = new HomeAdapter.ViewHolder(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or is not yet laid out; indexing the list
            // with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Same extra as SortProductAdapter: the id as a string under "productId".
            String productId = String.valueOf(goodsInfoBeans.get(position).getId());
            Intent intent = new Intent();
            intent.putExtra("productId", productId);
            intent.setClass(mContext, ProductDetailActivity.class);
            mContext.startActivity(intent);
        }
    }
}
