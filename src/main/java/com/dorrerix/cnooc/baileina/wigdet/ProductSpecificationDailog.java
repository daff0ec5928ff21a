/*
 * A title-less product specification dialog built from dialog_product_specification. It only looks
 * up its views and exposes them as public fields. The caller fills the image, price, stock and
 * SpecSelectView and wires add, delete and confirm, keeping the quantity in tvNumber.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;

/**
 * 商品规格选择框（底部弹出）：图片、价格、库存、规格选择和购买数量（初始为 1）。
 */
public class ProductSpecificationDailog extends Dialog {

    public SpecSelectView selectView;
    public ImageView ivProduct;
    public TextView tvPrice;
    public TextView tvStock;
    public TextView tvSelectSpec;
    public TextView tvNumber;
    public TextView tvConfirm;
    public ImageView ivAdd;
    public ImageView ivDelete;

    public ProductSpecificationDailog(Context context) {
        super(context);
        // Must come before setContentView, or the window rejects the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_specification);
        selectView = (SpecSelectView) findViewById(R.id.spec_select_view);
        ivProduct = (ImageView) findViewById(R.id.iv_product);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvSelectSpec = (TextView) findViewById(R.id.tv_select_spec);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        // The dialog keeps no count of its own; the quantity lives only as the text of tvNumber.
        tvNumber.setText("1");
        // Stretches the window to full width, with the height following the content; it is called
        // after the content is set, on the dialog's own window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
