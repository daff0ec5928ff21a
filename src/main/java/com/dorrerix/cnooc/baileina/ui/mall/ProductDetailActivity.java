/*
 * Shows one product, whose id comes in the launching Intent's "productId" extra, as a web page,
 * and lets the user buy it, add it to the cart or follow it. initView reads the stored user id,
 * starts the product request and loads the page, and the reply lands in onNext, which fills
 * productList and goodsAttributes. Buy and add-to-cart each open a fresh spec dialog through
 * showProductSpec and then set its confirm listener, so the dialog must be built first. The count,
 * the chosen spec name and that spec's price live in fields shared by the dialog callbacks and
 * onSelected.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.BigClassification;
import com.dorrerix.cnooc.baileina.bean.ProductBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.OnSelectedListener;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.model.cart.AddCartResponse;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.dorrerix.cnooc.baileina.wigdet.ProductSpecificationDailog;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives both the product reply (onNext) and the spec dialog's selections (onSelected), so both
 * callbacks work on this activity's fields.
 */
public class ProductDetailActivity extends BaseActivity implements SubscriberOnNextListener<GoodsResponse<ProductBean>>, OnSelectedListener {


    @BindView(R.id.wv_product)
    WebView wvProduct;
    /**
     * Set from the Intent in initView; when the extra is absent it is null, and then neither the
     * product request nor the page load runs.
     */
    protected String productId = "";
    /**
     * Holds at most one product, the latest from onNext; buy now passes this list on, and both
     * confirm actions do nothing while it is empty.
     */
    List<ProductBean> productList = new ArrayList<>();
    protected String userId = "";
    /**
     * Replaced by a new dialog on each buy or add-to-cart tap; onSelected writes to whichever one
     * is current.
     */
    protected ProductSpecificationDailog specDialog;
    /**
     * Count shown in the dialog, kept at 1 or more by the minus button; confirm reads the count
     * from the dialog's text, not from this field.
     */
    protected int quantity = 1;
    /**
     * Name of the last spec chosen in onSelected, "" if none was chosen; it is not reset when a
     * new dialog opens, so a later dialog keeps the earlier choice until another is made.
     */
    protected String attributeName = "";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        // Sent as AccountId with the cart and follow requests.
        userId = new SPHelper("baleina_sp", this).getStringt("userId");
        productId = getIntent().getStringExtra("productId");
        // Until onNext arrives, productList and goodsAttributes stay empty, so a dialog opened
        // that early lists no specs.
        initData();
        displayData();
    }

    private void displayData() {
        if (productId != null) {
            // The page address is the page base plus the id, e.g. id 42 gives PAGE_URL +
            // "GoodsInfo/GoodsInfo?Id=42"; the client and JavaScript settings are applied after
            // this call.
            wvProduct.loadUrl(ServiceInterface.PAGE_URL + "GoodsInfo/GoodsInfo?Id=" + productId);
            wvProduct.setWebViewClient(new WebViewClient() {
                // Links inside the product page are not followed
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            wvProduct.getSettings().setJavaScriptEnabled(true);
        }
    }


    private void initData() {
        // Only a Status of "200" gives the success toast; any other status passes silently.
        addCartListener = new SubscriberOnNextListener<AddCartResponse>() {
            @Override
            public void onNext(AddCartResponse addCartResponse) {
                if (addCartResponse.Status.equals("200")) {
                    showToast("已加入购物车!");
                }
            }
        };
        if (!TextUtils.isEmpty(productId)) {
            // This activity is the listener, so the reply goes to onNext below.
            RetrofitUtil.getInstance().getProductInfo(productId, new ProgressSubscriber<>(this, this));
        }
    }

    @OnClick({R.id.tv_buy, R.id.tv_add_cart, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                buyProduct();
                break;
            case R.id.tv_add_cart:
                addCart();
                break;
            case R.id.tv_attention:
                addAttention();
                break;
        }
    }

    /**
     * Sends GoodsId and AccountId at once, with no dialog; the toast shows for any reply that
     * reaches onNext, whatever its status.
     */
    private void addAttention() {
        SubscriberOnNextListener addAttentionListener = new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                showToast("添加成功");
            }
        };
        Map<String, Object> modelMap = new HashMap<>();
        modelMap.put("GoodsId", productId);
        modelMap.put("AccountId", userId);
        RetrofitUtil.getInstance().addAttention(modelMap, new ProgressSubscriber<>(addAttentionListener, this));
    }

    /**
     * Opens a new spec dialog, then sets its confirm listener to post the cart request; the dialog
     * is dismissed on confirm even when no product has arrived yet.
     */
    private void addCart() {
        showProductSpec();
        specDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
                if (productList.size() != 0) {
                    Map<String, Object> modelMap = new HashMap<>();
                    modelMap.put("AccountId", userId);
                    modelMap.put("GoodsId", productId);
                    // Count is the dialog's displayed number as text, which the plus and minus
                    // buttons keep equal to quantity.
                    modelMap.put("Count", specDialog.tvNumber.getText().toString());
                    modelMap.put("AttributesName", attributeName);
                    // The reply goes to addCartListener, set once in initData.
                    RetrofitUtil.getInstance().addCart(modelMap, new ProgressSubscriber<>(addCartListener, getBaseContext()));
                }
            }
        });

    }

    /**
     * Same dialog as addCart, but confirming hands the product list to ConfirmOrderActivity
     * instead of calling the server.
     */
    private void buyProduct() {
        showProductSpec();
        specDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
                if (productList.size() != 0) {
                    // Writes the chosen count into the product itself, so the order screen reads
                    // it, along with the price onSelected set, from the passed list.
                    productList.get(0).setQuantities(specDialog.tvNumber.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("productList", (Serializable) productList);
                    intent.putExtra("attrName", attributeName);
                    intent.setClass(getBaseContext(), ConfirmOrderActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Set in initData and shared by every add-to-cart request.
     */
    protected SubscriberOnNextListener<AddCartResponse> addCartListener;

    /**
     * Builds and shows a new dialog with one group holding one choice per entry of
     * goodsAttributes, in order, so a choice's position is also its index into goodsAttributes,
     * which onSelected relies on.
     */
    private void showProductSpec() {
        specDialog = new ProductSpecificationDailog(this);
        // Each new dialog shows 1, so its count starts there.
        quantity = 1;
        Window window = specDialog.getWindow();
        // Pins the dialog to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        specDialog.show();
        // Selections in the dialog call back onSelected on this activity.
        specDialog.selectView.setOnSelectedListener(this);
        List<BigClassification> classificationList = new ArrayList<>();

        BigClassification classification = new BigClassification();
        classification.setTitle("商品属性");
        List<BigClassification.SmallClassification> smallClassificationList = new ArrayList<>();
        // An empty goodsAttributes, as before onNext arrives, gives a group with no choices.
        for (ProductBean.GoodsAttributesBean goodsAttributesBean : goodsAttributes) {
            BigClassification.SmallClassification smallClassification = new BigClassification.SmallClassification();
            smallClassification.setName(goodsAttributesBean.getName());
            smallClassificationList.add(smallClassification);
        }
        classification.setList(smallClassificationList);
        classificationList.add(classification);
        specDialog.selectView.setData(classificationList);
        // Until the product has come (or when its request failed) the dialog shows no product,
        // and its confirm does nothing.
        if (productList.size() != 0 && !TextUtils.isEmpty(productList.get(0).getImage())) {
            Glide.with(this).load(ServiceInterface.getImageUrl(productList.get(0).getImage())).into(specDialog.ivProduct);
        }
        // Price and stock start from the first spec; a later choice replaces them in onSelected.
        if (goodsAttributes.size() != 0) {
            specDialog.tvPrice.setText("¥ " + goodsAttributes.get(0).getPrice());
            specDialog.tvStock.setText("库存" + goodsAttributes.get(0).getStock() + "件");
        }
        specDialog.tvSelectSpec.setText("已选择");
        specDialog.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap raises the count by one, e.g. three taps from 1 show 4.
                quantity++;
                specDialog.tvNumber.setText(quantity + "");
            }
        });
        specDialog.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity--;
                // Minus stops at 1: from 1 the count drops to 0 and is set back to 1, so the
                // display never shows less than 1.
                if (quantity < 1) {
                    quantity = 1;
                }
                specDialog.tvNumber.setText(quantity + "");
            }
        });

    }

    /**
     * Specs of the current product, replaced as a whole by onNext; dialog positions index into it.
     */
    List<ProductBean.GoodsAttributesBean> goodsAttributes = new ArrayList<>();

    @Override
    public void onNext(GoodsResponse<ProductBean> productBeanGoodsResponse) {
        if (productBeanGoodsResponse.Status.equals("200")) {
            productList.clear();
            productList.add(productBeanGoodsResponse.GoodsInfo);
            goodsAttributes = productBeanGoodsResponse.GoodsInfo.getGoodsAttributes();
            Log.e("goods>>>", goodsAttributes.size() + "");
        }
    }

    @Override
    public void onSelected(String key, String val, int position) {
        specDialog.tvSelectSpec.setText("已选择：“" + val + "”");
        specDialog.tvPrice.setText("¥ " + goodsAttributes.get(position).getPrice());
        specDialog.tvStock.setText("库存" + goodsAttributes.get(position).getStock() + "件");
        attributeName = val;
        // Buy now hands on the product, so it carries the chosen spec's price.
        productList.get(0).setPrice(goodsAttributes.get(position).getPrice());
    }
}
