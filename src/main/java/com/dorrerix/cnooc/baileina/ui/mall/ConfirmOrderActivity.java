/*
 * Shows an order summary built from one of three intent sources (ticked cart rows, a single
 * product, or an unfilled order), plus the receiver details saved in preferences. On commit it
 * asks the server for a sign string through the endpoint that matches the source. A "200" reply
 * starts Alipay's PayTask on a worker thread. The pay result comes back to mhandle on the main
 * thread, which on status 9000 posts PayBackEvent and closes the screen. An AddressEvent replaces
 * the shown receiver and the address id sent on commit.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.ConfirmOrderAdapter;
import com.dorrerix.cnooc.baileina.adapter.ConfirmOrderAdapter2;
import com.dorrerix.cnooc.baileina.adapter.ConfirmOrderAdapter3;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.bean.ProductBean;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.events.AddressEvent;
import com.dorrerix.cnooc.baileina.events.PayBackEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.order.SignResponse;
import com.dorrerix.cnooc.baileina.utils.PayResult;
import com.dorrerix.cnooc.baileina.wigdet.OrderProductListView;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseActivity {

    List<String> pendingIdList =new ArrayList<>();
    /**
     * Holds at most one id, that of the first product; commitOrder sends goodsIdList.get(0).
     */
    List<String> goodsIdList =new ArrayList<>();
    /**
     * Cart ids from the cartList extra; when non-empty, commitOrder uses the cart endpoint before
     * any other.
     */
    List<String> cartIdList =new ArrayList<>();
    ArrayList<CartBean> cartBeanList=new ArrayList<>();
    //待支付跳转到确认订单页面时
    List<ProductOrderBean.APIGoodsInfoModelBean> unfilledOrderList =new ArrayList<>();
    private String userId="";
    private String userAddrId="";
    private String receiver="";
    private String phoneNum="";
    private String address="";
    /**
     * From the orderId extra; used only when neither id list has entries.
     */
    private String unFilledOrderId="";
    /**
     * The totalMoney extra, shown unformatted only for an unfilled order; cart and product totals
     * are computed locally instead.
     */
    private String totalMoney;

    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_confirm_order)
    OrderProductListView lvConfirmOrder;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    ConfirmOrderAdapter cartOrderAdapter;
    ConfirmOrderAdapter2 productOrderAdapter;
    ConfirmOrderAdapter3 unfilledOrderAdapter;
    SubscriberOnNextListener<SignResponse> signListener;
    ArrayList<ProductBean> productList;
    /**
     * From the attrName extra; sent as AttributesName with a single-product order.
     */
    private String attrName="";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        // initdata runs first because it loads the receiver fields that disPlayData shows.
        initdata();
        disPlayData();
    }

    private void disPlayData() {
        tvReceiverName.setText(receiver);
        tvPhoneNum.setText(phoneNum);
        tvAddress.setText(address);
    }

    private void initdata() {
        getValueFromSp();
        // An absent extra returns null, which skips its branch below.
        ArrayList cartList = (ArrayList) getIntent().getSerializableExtra("cartList");
        productList = (ArrayList) getIntent().getSerializableExtra("productList");
        attrName= getIntent().getStringExtra("attrName");
        ArrayList unfilledOrderList= (ArrayList) getIntent().getSerializableExtra("unfilledOrder");
        unFilledOrderId= getIntent().getStringExtra("orderId");
        totalMoney = getIntent().getStringExtra("totalMoney");
        // The three branches are not exclusive: if several extras are present, the last one run
        // sets the adapter and total shown.
        if(cartList!=null){
            cartBeanList.addAll(cartList);
            // This local shadows the field, so the field keeps the "totalMoney" extra. Example:
            // 12.5×2 + 3×1 shows "¥ 28.00", and 1.15×3 "¥ 3.45".
            Double totalMoney=0.0;
            for (int i = 0; i < cartBeanList.size(); i++) {
                cartIdList.add(String.valueOf(cartBeanList.get(i).getId()));
                Double itemTotalMoney =cartBeanList.get(i).getPrice()*cartBeanList.get(i).getCount();
                totalMoney=totalMoney+itemTotalMoney;
            }
            // HALF_UP rounding to two places is applied only for display; the raw sum is not kept.
            tvTotalMoney.setText("¥ "+BigDecimal.valueOf(totalMoney).setScale(2, RoundingMode.HALF_UP).toPlainString());
            cartOrderAdapter =new ConfirmOrderAdapter(this,cartList);
            lvConfirmOrder.setAdapter(cartOrderAdapter);
        }
        if (productList!=null){
            goodsIdList.add(String.valueOf(productList.get(0).getId()));
            // Only the first product is used. Price and quantity are strings, so non-numeric text
            // throws NumberFormatException. Example: "25" and "2" give "¥ 50.00".
            Double totalMoney =Double.parseDouble(productList.get(0).getPrice())*Double.parseDouble(productList.get(0).getQuantities());
            tvTotalMoney.setText("¥ "+BigDecimal.valueOf(totalMoney).setScale(2, RoundingMode.HALF_UP).toPlainString());
            productOrderAdapter =new ConfirmOrderAdapter2(this,productList);
            lvConfirmOrder.setAdapter(productOrderAdapter);
        }
        if (unfilledOrderList!=null){
            this.unfilledOrderList.addAll(unfilledOrderList);
            // The totalMoney string is shown as received, without rounding. Example: "28.5" shows
            // as ¥ 28.5.
            tvTotalMoney.setText("¥ "+totalMoney);
            unfilledOrderAdapter =new ConfirmOrderAdapter3(this,unfilledOrderList);
            lvConfirmOrder.setAdapter(unfilledOrderAdapter);
        }
        // All three sign requests share this listener; only Status "200" goes on to payment.
        signListener = new SubscriberOnNextListener<SignResponse>() {
            @Override
            public void onNext(SignResponse response) {
                if (response.Status.equals("200")){
                    aliPay(response);
                }else {
                    showToast("订单生成失败！");
                }
            }
        };

    }

    /**
     * If the saved receiver is empty, tvReceiverName stays empty and commitOrder asks for an
     * address instead of sending.
     */
    public void getValueFromSp(){
        SPHelper spHelper = new SPHelper("baleina_sp",this);
        receiver= spHelper.getStringt("receiver");
        userId= spHelper.getStringt("userId");
        userAddrId= spHelper.getStringt("addrId");
        phoneNum= spHelper.getStringt("addrphone");
        address= spHelper.getStringt("address");

    }

    @OnClick({R.id.iv_choose_addr, R.id.tv_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_addr:
                // The address screen gets fromOrder true; this screen does not wait for a result,
                // and its address fields change only through onEventMainThread.
                startActivity(new Intent(this,AddressActivity.class)
                .putExtra("fromOrder",true));
                break;
            case R.id.tv_commit_order:
                commitOrder();
                break;
        }
    }

    /**
     * Nothing is sent while the receiver label is empty. The source is picked in order: cart ids,
     * then the product id, then the unfilled order id; if all are empty, the click does nothing.
     * Cart ids 3 and 7 go out as "3,7,".
     */
    private void commitOrder() {
        if (!TextUtils.isEmpty(tvReceiverName.getText().toString())){
            StringBuffer allCartId = new StringBuffer();
            //如果从购物车过来
            if (cartIdList.size()!=0){
                for (int i = 0; i < cartIdList.size(); i++) {
                    allCartId.append(cartIdList.get(i)).append(",");
                }
                Map<String,Object> map=new HashMap<>();
                map.put("ShoppingCartId",allCartId.toString());
                map.put("Remark","");
                map.put("AccountId",userId);
                map.put("UserAddressId",userAddrId);
                RetrofitUtil.getInstance().getCartSign(map,new ProgressSubscriber<SignResponse>(signListener,this));
            }else if (goodsIdList.size()!=0){
                Map<String,Object> map=new HashMap<>();
                map.put("GoodsId",goodsIdList.get(0));
                map.put("Remark","");
                map.put("AccountId",userId);
                map.put("UserAddressId",userAddrId);
                map.put("AttributesName",attrName);
                // The count is the first product's quantity string, the same one used for the
                // shown total.
                map.put("count",productList.get(0).getQuantities());
                RetrofitUtil.getInstance().getSign(map,new ProgressSubscriber<SignResponse>(signListener,this));

            }else if (!TextUtils.isEmpty(unFilledOrderId)){//如果从待支付界面过来
                Map<String,Object> map =new HashMap<>();
                map.put("OrderInfoId",unFilledOrderId);
                RetrofitUtil.getInstance().getOrderSign(map,new ProgressSubscriber<SignResponse>(signListener,this));
            }

        }else {
            showToast("请选择收货地址！");
        }

    }

    /**
     * Lets the Runnable in aliPay hand the activity to PayTask.
     */
    Activity activity=this;
    /**
     * Message code tying the pay thread's result to handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * payV2 waits for the payment to finish, so it runs on a new thread and sends its result map
     * to mhandle rather than touching views.
     */
    private void aliPay(SignResponse response) {
        final String  sign = response.Sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mhandle.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mhandle =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:
                    PayResult alipayResult = new PayResult((Map<String, String>)msg.obj);
                    String resultStatus = alipayResult.getResultStatus();
                    // Only result status 9000 counts as paid; every other status shows 支付失败 and
                    // leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // PayBackEvent(true) tells other subscribers the payment went through
                        // before this screen closes.
                        EventBus.getDefault().post(new PayBackEvent(true));
                        finish();
                    } else {
                        Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void onEventMainThread(AddressEvent event){
        if (event!=null){
            tvReceiverName.setText(event.getAddressBean().getName());
            tvPhoneNum.setText(event.getAddressBean().getPhone());
            tvAddress.setText(event.getAddressBean().getAddress());
            // userAddrId is the value commitOrder sends, so the chosen address is used from here
            // on; the receiver field itself is unchanged, only its label.
            userAddrId=String.valueOf(event.getAddressBean().getId());
        }
    }



}
