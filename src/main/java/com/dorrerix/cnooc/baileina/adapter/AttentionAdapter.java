/*
 * Shows product entries in a RecyclerView, with an image, name, introduction and price on each
 * row. Each holder binds its views when it is created and fills them from one bean on every bind.
 * Images load with Glide from the URL that ServiceInterface.getImageUrl returns, or from a local
 * placeholder when the bean has no image. The list is kept by reference and never changed here.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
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
import com.dorrerix.cnooc.baileina.bean.AttentionBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {
    private Context mContext;
    private List<AttentionBean> attentionBeans;
    public AttentionAdapter(Context context, List<AttentionBean> attentionBeans){
        this.mContext = context;
        this.attentionBeans = attentionBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied to the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the list directly, so the caller must notify the adapter whenever
        // it changes the list.
        holder.bindView(attentionBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return attentionBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_discount)
        ImageView ivItemDiscount;
        @BindView(R.id.item_discount_title)
        TextView itemDiscountTitle;
        @BindView(R.id.tv_item_discount_content)
        TextView tvItemDiscountContent;
        @BindView(R.id.tv_discount_price_context)
        TextView tvDiscountPriceContext;
        @BindView(R.id.item_discount_price)
        TextView itemDiscountPrice;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * An empty field shows as empty text, or the placeholder image, so a reused holder keeps
         * nothing of the row it showed before.
         */
        public void bindView(AttentionBean bean){
            if (!TextUtils.isEmpty(bean.getImage())){
                Glide.with(mContext).load(ServiceInterface.getImageUrl(bean.getImage())).into(ivItemDiscount);
            }else {
                Glide.with(mContext).load(R.mipmap.cart).into(ivItemDiscount);
            }
            if (!TextUtils.isEmpty(bean.getName())){
                itemDiscountTitle.setText(bean.getName());
            }else {
                itemDiscountTitle.setText("");
            }
            if (!TextUtils.isEmpty(bean.getIntroduction())){
                tvItemDiscountContent.setText(bean.getIntroduction());
            }else {
                tvItemDiscountContent.setText("");
            }
            // String.valueOf never returns an empty string, so this check always passes, and the
            // price text is always "¥ " followed by that string.
            if (!TextUtils.isEmpty(String.valueOf(bean.getPrice()))){
                itemDiscountPrice.setText("¥ "+bean.getPrice());
            }
        }
    }
}
