/*
 * Shows the products of one category in a RecyclerView, each row with title, image, introduction,
 * view count, stock and price. Tapping a row opens ProductDetailActivity with that product's id.
 * onCreateViewHolder inflates item_sort_product and ButterKnife binds its views. onBindViewHolder
 * hands the item at each position to ViewHolder.bindView, which fills the fields and sets the
 * click listener.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.mall.ProductDetailActivity;

import java.util.List;

/**
 * @Package com.dorrerix.cnooc.baileina.adapter
 * @Description: 商品分类中具体类别中的商品adapter
 */

public class SortProductAdapter extends RecyclerView.Adapter<SortProductAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, not copied; any change to it needs a
     * matching notify call so the count and positions stay in step.
     */
    private List<SortDetailBean.GoodsInfoBean> sortDetailBeans;
    public Context mContext;

    public SortProductAdapter(Context mContext, List<SortDetailBean.GoodsInfoBean> sortDetailBeans) {
        this.sortDetailBeans = sortDetailBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据到自定义的控件上
        holder.bindView(sortDetailBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return sortDetailBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_sort_detail)
        ImageView ivSortDetail;
        @BindView(R.id.tv_sort_content)
        TextView tvSortContent;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.cl_item_sort_detail)
        ConstraintLayout clItemSortDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * An empty name or introduction shows as empty text and an empty image as the placeholder,
         * so a reused holder keeps nothing of the product it showed before.
         */
        public void bindView(final SortDetailBean.GoodsInfoBean goodsInfoBean) {
            if (!TextUtils.isEmpty(goodsInfoBean.getName())) {
                tvTitle.setText(goodsInfoBean.getName());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(goodsInfoBean.getImage())) {
                // ServiceInterface.getImageUrl turns the stored image value into the URL that
                // Glide loads.
                Glide.with(mContext).load(ServiceInterface.getImageUrl(goodsInfoBean.getImage())).into(ivSortDetail);
            } else {
                Glide.with(mContext).load(R.mipmap.cart).into(ivSortDetail);
            }
            if (!TextUtils.isEmpty(goodsInfoBean.getIntroduction())) {
                tvSortContent.setText(goodsInfoBean.getIntroduction());
            } else {
                tvSortContent.setText("");
            }
            String viewCount=Integer.toString(goodsInfoBean.getViewCount());
            if (!TextUtils.isEmpty(viewCount)) {
                tvOrderNum.setText(viewCount);
            } else {
                tvOrderNum.setText("0");
            }
            String stock = String.valueOf(goodsInfoBean.getStock());
            if (!TextUtils.isEmpty(stock)) {
                tvStock.setText(goodsInfoBean.getStock() +"");
            } else {
                tvStock.setText("0");
            }
            if (!TextUtils.isEmpty(goodsInfoBean.getPrice())) {
                // The price follows a yen sign and a space, so "12.50" shows as "¥ 12.50".
                tvPrice.setText("¥ " + goodsInfoBean.getPrice());
            }
            // A new listener replaces the one from the holder's previous product on every bind, so
            // a tap opens the product shown now.
            clItemSortDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent as a String extra under the key productId, which
                    // ProductDetailActivity has to read under that name.
                    String productId = String.valueOf(goodsInfoBean.getId());
                    Intent intent = new Intent();
                    intent.putExtra("productId", productId);
                    intent.setClass(mContext, ProductDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }
    }


}
