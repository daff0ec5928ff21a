/*
 * Fills a ListView with recommended products through the ListItemAdapter base. getView inflates
 * item_search only when there is no convertView and attaches a ViewHolder as the tag; on reuse it
 * reads the holder back. The holder does the binding, and DiscountAdapter also calls it from its
 * RecyclerView rows. It loads the product image with Glide from the ServiceInterface URL and
 * copies the name, introduction and price.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.ListItemAdapter;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.util.List;

/**
 * @Description: 首页推荐商品adapter. item_search rows over GoodsInfoBean. The rows set no click
 * listener: HomeFragment's onItemClick opens the product.
 */
public class HomeAdapter extends ListItemAdapter<SortDetailBean.GoodsInfoBean> {

    public HomeAdapter(Context context, List<SortDetailBean.GoodsInfoBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Every convertView passed back was created in the branch above, so its tag is always
            // a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bindView(context, getItem(position));
        return convertView;
    }

    /**
     * Views of one item_search product row; DiscountAdapter uses it too.
     */
    static class ViewHolder {
        ImageView ivItemDiscount;
        TextView itemDiscountTitle;
        TextView tvItemDiscountContent;
        TextView itemDiscountPrice;

        /**
         * Accepts any inflated item_search view, which lets DiscountAdapter build one from its
         * RecyclerView item view.
         */
        ViewHolder(View view) {
            ivItemDiscount = (ImageView) view.findViewById(R.id.iv_item_discount);
            itemDiscountTitle = (TextView) view.findViewById(R.id.item_discount_title);
            tvItemDiscountContent = (TextView) view.findViewById(R.id.tv_item_discount_content);
            itemDiscountPrice = (TextView) view.findViewById(R.id.item_discount_price);
        }

        /**
         * Each field is applied only when non-empty. The price gets a "¥ " prefix as received,
         * e.g. "39.9" shows "¥ 39.9", with no rounding.
         */
        void bindView(Context context, SortDetailBean.GoodsInfoBean bean) {
            if (!TextUtils.isEmpty(bean.getImage())) {
                Glide.with(context).load(ServiceInterface.getImageUrl(bean.getImage())).into(ivItemDiscount);
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                itemDiscountTitle.setText(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getIntroduction())) {
                tvItemDiscountContent.setText(bean.getIntroduction());
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                itemDiscountPrice.setText("¥ " + bean.getPrice());
            }
        }
    }
}
