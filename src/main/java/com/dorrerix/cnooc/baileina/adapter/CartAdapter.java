/*
 * Shows a shopping cart in a RecyclerView and lets each row toggle its selection and change its
 * quantity. onCreateViewHolder inflates item_cart and hands the adapter's current listener to each
 * new ViewHolder, and onBindViewHolder fills the holder from the CartBean at that position. Clicks
 * on the select, reduce and add icons change that CartBean in place along with the row's views,
 * then report to MyItemClickListener with the position and what changed. The adapter keeps the
 * caller's list, not a copy, so the caller sees each count and selection change on the same bean
 * objects.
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
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Read live by getItemCount and binding, so changes made to it elsewhere only show once the
     * adapter is notified.
     */
    public List<CartBean> cartBeans;
    public Context mContext;
    private MyItemClickListener myItemClickListener;

    public CartAdapter(Context context, List<CartBean> cartBeans) {
        this.cartBeans = cartBeans;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view,myItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps this bean so its click handlers can change it later.
        holder.bindView(cartBeans.get(position));
    }

    @Override
    public int getItemCount() {

        return cartBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyItemClickListener mListener;
        /**
         * The bean from the last bindView; the click handlers write to it directly.
         */
        private CartBean cartBean;

        @BindView(R.id.iv_item_discount)
        ImageView ivItemDiscount;
        @BindView(R.id.item_discount_title)
        TextView itemDiscountTitle;
        @BindView(R.id.tv_item_discount_content)
        TextView tvItemDiscountContent;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.iv_add)
        ImageView ivAdd;


        ViewHolder(View itemView, MyItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        public void bindView(CartBean cartBean) {

            this.cartBean = cartBean;
            // A blank image name falls back to the bundled cart picture, so every row loads some
            // image into ivItemDiscount.
            if (!TextUtils.isEmpty(cartBean.getImage())){
                Glide.with(mContext)
                        .load(ServiceInterface.getImageUrl(cartBean.getImage()))
                        .into(ivItemDiscount);
            }else {
                Glide.with(mContext)
                        .load(R.mipmap.cart)
                        .into(ivItemDiscount);
            }
            // Name and introduction are set only when non-empty; an empty value leaves the view's
            // current text in place.
            if (!TextUtils.isEmpty(cartBean.getName())){
                itemDiscountTitle.setText(cartBean.getName());
            }
            if (!TextUtils.isEmpty(cartBean.getIntroduction())){
                tvItemDiscountContent.setText(cartBean.getIntroduction());
            }
            String count = String.valueOf(cartBean.getCount());
            if (!TextUtils.isEmpty(count)){
                tvNumber.setText(count);
            }else {
                tvNumber.setText("0");
            }
            String price = String.valueOf(cartBean.getPrice());
            if (!TextUtils.isEmpty(price)){
                // Prefixed with the yuan sign and a space, e.g. a price of 12.5 shows as "¥ 12.5".
                tvPrice.setText("\u00A5 "+price);
            }

            // The icon's selected state mirrors the bean's flag.
            ivSelect.setSelected(cartBean.getSelect());
            ivSelect.setOnClickListener(this);
            ivReduce.setOnClickListener(this);
            // setOnClickListener makes it clickable again; at 1 the reduce button stays disabled.
            if (cartBean.getCount() < 2) {
                ivReduce.setClickable(false);
            }
            ivAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Only the three icons registered in bindView lead here.
            switch (view.getId()) {
                case R.id.iv_select:
                    selectGoods(view);
                    break;
                case R.id.iv_reduce:
                    reduceGoods(view);
                    break;
                case R.id.iv_add:
                    addGoods(view);
                    break;
            }
        }

        private void selectGoods(View view) {

            // The icon is flipped from the bean's old flag before setSelectChange toggles that
            // flag, so both end on the same new value, which is what the listener receives.
            if (cartBean.getSelect()) {
                ivSelect.setSelected(false);
            } else {
                ivSelect.setSelected(true);
            }
            cartBean.setSelectChange();
            if (mListener != null) {
                // Both countChanged and increased are false for a selection click.
                mListener.onItemClick(view, getPosition(), cartBean.getSelect(), false, false);
            }
        }

        private void reduceGoods(View view) {

            // Works from the displayed count, not the bean; e.g. a display of "3" gives 2 and
            // leaves reduce clickable, while "2" gives 1 and disables it.
            int reNumber = Integer.parseInt(tvNumber.getText().toString()) - 1;
            if (reNumber < 2) {
                ivReduce.setClickable(false);
            }
            // Bean and text change before the listener runs, so the listener sees the new count.
            cartBean.setCount(reNumber);
            tvNumber.setText("" + reNumber);
            if (mListener != null) {
                mListener.onItemClick(view, getPosition(), cartBean.getSelect(), true, false);
            }
        }

        private void addGoods(View view) {

            // Parses the displayed count like reduceGoods, then reports count=true,
            // increased=true. Above 1 the reduce button is clickable again.
            int addNumber = Integer.parseInt(tvNumber.getText().toString()) + 1;
            ivReduce.setClickable(true);
            // e.g. a display of "1" becomes 2 in both the bean and the text.
            cartBean.setCount(addNumber);
            tvNumber.setText("" + addNumber);
            if (mListener != null) {
                mListener.onItemClick(view, getPosition(), cartBean.getSelect(), true, true);
            }
        }
    }

    /**
     * select is the row's selection after the click. countChanged is true when the quantity changed.
     * increased tells add (true) from reduce (false).
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position, Boolean select, Boolean countChanged, Boolean increased);
    }

    /**
     * Takes effect only for holders created after this call; holders made earlier keep the
     * listener they were given, which may be null.
     */
    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
