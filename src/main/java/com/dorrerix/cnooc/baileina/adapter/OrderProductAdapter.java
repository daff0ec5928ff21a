/*
 * Fills a ListView with the product lines of an order through the ListItemAdapter base. getView
 * gets a row from RowHolder.rowView, which inflates item_confirm_order only when there is nothing
 * to reuse, then calls the holder's bind with text built from the bean. RowHolder is shared with
 * ConfirmOrderAdapter2, so both lists format the image, name, course count, unit price, quantity
 * and line total the same way. Each caller passes strings, and a null course count hides that
 * field.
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
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * @Description: 订单中的商品列表adapter, one item_confirm_order row per product line of an order.
 */
public class OrderProductAdapter extends ListItemAdapter<ProductOrderBean.APIGoodsInfoModelBean> {

    public OrderProductAdapter(Context context, List<ProductOrderBean.APIGoodsInfoModelBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = RowHolder.rowView(context, convertView, parent);
        // The course text is built here, e.g. a total of 12 gives "每学期共12课". The count becomes a
        // string so RowHolder can parse it together with the price.
        ProductOrderBean.APIGoodsInfoModelBean bean = getItem(position);
        ((RowHolder) convertView.getTag()).bind(context, bean.getImage(), bean.getName(),
                "每学期共" + bean.getTotalCourse() + "课", bean.getPrice(), String.valueOf(bean.getCount()));
        return convertView;
    }

    /**
     * Views of one item_confirm_order row; shared with ConfirmOrderAdapter2.
     */
    static class RowHolder {
        ImageView ivProduct;
        TextView tvTitle;
        TextView tvTotalClass;
        TextView tvPrice;
        TextView tvNumber;
        TextView tvTotalPrice;

        RowHolder(View view) {
            ivProduct = (ImageView) view.findViewById(R.id.iv_product);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTotalClass = (TextView) view.findViewById(R.id.tv_total_class);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
            // The holder stores itself in the view's tag, so callers find it through getTag() and
            // need not keep the reference.
            view.setTag(this);
        }

        /** Inflates a row (holder in its tag) unless convertView can be reused. */
        static View rowView(Context context, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, parent, false);
                // The new holder is not kept here because its constructor has already put it in
                // the tag.
                new RowHolder(convertView);
            }
            return convertView;
        }

        /**
         * totalClass null hides the course count. Line total = price × number, e.g. "25" × "2"
         * shows "¥ 50.00"; it is left out when either is not a number.
         */
        void bind(Context context, String image, String name, String totalClass, String price, String number) {
            if (!TextUtils.isEmpty(image)) {
                Glide.with(context).load(ServiceInterface.getImageUrl(image)).into(ivProduct);
            } else {
                // A missing image loads the cart drawable instead, so a reused row does not keep
                // another product's picture.
                Glide.with(context).load(R.mipmap.cart).into(ivProduct);
            }
            if (!TextUtils.isEmpty(name)) {
                tvTitle.setText(name);
            } else {
                tvTitle.setText("");
            }
            if (totalClass == null) {
                tvTotalClass.setVisibility(View.GONE);
            } else {
                tvTotalClass.setVisibility(View.VISIBLE);
                tvTotalClass.setText(totalClass);
            }
            if (!TextUtils.isEmpty(price)) {
                tvPrice.setText(price);
            }
            if (!TextUtils.isEmpty(number)) {
                tvNumber.setText(number);
            }
            // Example: price "19.9" and number "3" multiply to a double slightly below 59.7, and
            // scaling to two places with HALF_UP prints "¥ 59.70". Text such as "abc" throws
            // NumberFormatException, which clears the total.
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(number)) {
                try {
                    Double total = Double.parseDouble(price) * Double.parseDouble(number);
                    tvTotalPrice.setText("\u00A5 " + BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
                } catch (NumberFormatException e) {
                    tvTotalPrice.setText("");
                }
            }
        }
    }
}
