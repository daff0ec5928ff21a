/*
 * Shows the items of an order being confirmed in an AdapterView-style adapter, one row per
 * CartBean with image, name, lesson total, unit price, quantity and line total. getView reuses
 * convertView when one is given and recovers its ViewHolder from the view's tag, which the
 * ViewHolder constructor sets. A new row is inflated only when convertView is null. The items and
 * context come from the ListItemAdapter base.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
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
import com.dorrerix.cnooc.baileina.base.ListItemAdapter;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmOrderAdapter extends ListItemAdapter<CartBean> {

    public ConfirmOrderAdapter(Context context, List<CartBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent; the new holder then tags the view so later reuse can find
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            // Works only for views first built by the branch above, whose holder set the tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CartBean confirmOrderBean = getItem(position);
        viewHolder.bindView(confirmOrderBean);
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total_class)
        TextView tvTotalClass;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
            // The tag is how getView gets this holder back from a recycled view.
            view.setTag(this);
        }

        public void bindView(CartBean confirmOrderBean) {

            // An empty image name falls back to the bundled cart picture.
            if (!TextUtils.isEmpty(confirmOrderBean.getImage())){
                Glide.with(context)
                        .load(ServiceInterface.getImageUrl(confirmOrderBean.getImage()))
                        .into(ivProduct);
            }else {
                Glide.with(context)
                        .load(R.mipmap.cart)
                        .into(ivProduct);
            }
            if (!TextUtils.isEmpty(confirmOrderBean.getName())){
                tvTitle.setText(confirmOrderBean.getName());
            }else {
                tvTitle.setText("");
            }

            String totalClass = String.valueOf(confirmOrderBean.getTotalCourse());
            if (!TextUtils.isEmpty(totalClass)){
                // The lesson total is wrapped in fixed label text on both sides.
                tvTotalClass.setText("每学期共"+totalClass+"课");
            }

            String strPrice = confirmOrderBean.getPrice()+"";
            if (!TextUtils.isEmpty(strPrice)){
                // The unit price is shown as is, without the currency sign the line total carries,
                // e.g. 99.5 shows "99.5".
                tvPrice.setText(confirmOrderBean.getPrice()+"");
            }

            String strCount = String.valueOf(confirmOrderBean.getCount());
            if (!TextUtils.isEmpty(strCount)){
                tvNumber.setText(strCount);
            }
            // Line total is price × count in yuan and fen, e.g. 99.5 × 2 = "¥ 199.00" and
            // 1.15 × 3 = "¥ 3.45".
            Double total = Double.valueOf(confirmOrderBean.getPrice() * confirmOrderBean.getCount());
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.335 × 1
            // rounds HALF_UP to "0.34", and whole results keep two places, e.g. 3 × 2 gives
            // "6.00".
            String totalPrice = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!TextUtils.isEmpty(totalPrice)){
                tvTotalPrice.setText("\u00A5 "+totalPrice);
            }
        }
    }

}
