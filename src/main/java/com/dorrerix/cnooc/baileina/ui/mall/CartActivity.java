/*
 * Shows the user's shopping cart and keeps running totals for the rows the user ticks. It then
 * either deletes those rows on the server or hands them to ConfirmOrderActivity. initView calls
 * initData, which requests the cart list with this activity as the listener, sets up CartAdapter
 * over cartList and registers the row callback; onNext later clears and refills cartList. Only the
 * row callback grows finalMoney, totalCount, totalNum and selectedCartList. settlement reads them,
 * and a successful delete empties them. Clicks on the settlement and delete views arrive through
 * onViewClicked.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.CartAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.cart.CartListResponse;
import com.dorrerix.cnooc.baileina.model.cart.DelateCartResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartActivity extends BaseActivity implements
        SubscriberOnNextListener<CartListResponse<List<CartBean>>> {

    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    /**
     * Sent with the list request; nothing in this class assigns cartIds, page or limit, so they go
     * out as empty strings.
     */
    private String userId = "";
    private String cartIds = "";
    private String page = "";
    private String limit = "";
    CartAdapter cartAdapter;
    SubscriberOnNextListener<DelateCartResponse> delateListener;
    /**
     * Sum of money for the ticked rows, changed only through addPrice and subtractPrice, so each
     * step is floored to two decimals.
     */
    private Double finalMoney =0.0;
    /**
     * Sum of each ticked row's count, taken when it was ticked; sent to the next screen as the
     * totalCount extra.
     */
    private int totalCount=0;
    /**
     * Number of ticked rows, shown in the settlement label.
     */
    private  int totalNum=0;
    /**
     * CartAdapter is built on this list; onNext clears and refills it and the delete callback
     * removes from it, each followed by notifyDataSetChanged.
     */
    List<CartBean> cartList=new ArrayList<>();
    /**
     * Rows ticked for settlement or deletion, in tick order; remove and removeAll match rows by
     * equals.
     */
    List<CartBean> selectedCartList=new ArrayList<CartBean>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cart;
    }

    @Override
    public void initView() {
        initData();
    }

    /**
     * The list reply is delivered to onNext because this activity is passed as the listener;
     * cartList is still empty when the adapter is attached below.
     */
    private void initData() {
        // userId is read from the baleina_sp preferences and sent as AccountId.
        userId = new SPHelper("baleina_sp", this).getStringt("userId");
        Map<String, Object> map = new HashMap<>();
        map.put("AccountId", userId);
        map.put("CartIds", cartIds);
        map.put("Page", page);
        map.put("Limit", limit);
        RetrofitUtil.getInstance().getCartList(map,
                new ProgressSubscriber<CartListResponse<List<CartBean>>>(this, this));

        cartAdapter = new CartAdapter(this,cartList);
        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        rvDiscount.setAdapter(cartAdapter);
        updateMoney();

    }

    //实现接口回调，更新底部栏total_money
    private void updateMoney() {
        // The callback reports one row. select means it joins the settlement and false means it
        // leaves. countChanged rows count a single unit price and touch only finalMoney.
        cartAdapter.setOnItemClickListener(new CartAdapter.MyItemClickListener() {
            // Every change to the totals happens in this callback; nothing recomputes them from
            // cartList.
            @Override
            public void onItemClick(View view, int position, Boolean select, Boolean countChanged, Boolean increased) {
                // position indexes cartList, so it has to match the adapter's row order for that
                // same list.
                CartBean item =cartList.get(position);
                // The count is read at callback time, so an untick subtracts price times the
                // current count. Example: ticked at count 2 adds two prices, a countChanged
                // increase adds a third, and unticking at count 3 subtracts all three.
                int num =item.getCount();//当前商品的个数
                Double itemTotalMoney=0.0D;
                // Example: price 12.5 and count 3 give 37.5 normally, but 12.5 when countChanged. The
                // product is taken in decimal, so 1.15 x 3 is 3.45, not 3.4499999999999997.
                if (countChanged){
                    itemTotalMoney= item.getPrice()*1;
                }else {
                    itemTotalMoney= BigDecimal.valueOf(item.getPrice()).multiply(BigDecimal.valueOf(num)).doubleValue();
                }

                if(select){//如果商品加入结算
                    // With countChanged, only finalMoney moves: it goes up if increased and down
                    // otherwise. totalNum, totalCount and selectedCartList stay unchanged.
                    if (countChanged){
                        if (increased){
                            finalMoney =addPrice(finalMoney,itemTotalMoney);//账单总和累积求和
                        }else {
                            finalMoney = subtractPrice(finalMoney,itemTotalMoney);
                        }
                    }else {
                        totalNum+=1;
                        finalMoney =addPrice(finalMoney,itemTotalMoney);
                        totalCount=num+totalCount;
                        selectedCartList.add(item);
                    }

                }else {//如果商品从结算中退出
                    // Unticking together with a quantity change does nothing at all, not even the
                    // label refresh below.
                    if (countChanged){
                        return;
                    }
                    totalNum-=1;
                    finalMoney =subtractPrice(finalMoney,itemTotalMoney);
                    totalCount=totalCount-num;
                    // remove(Object) drops only the first equal row.
                    selectedCartList.remove(item);

                }
                // With nothing ticked the label shows a fixed 0.00元; otherwise String.valueOf
                // prints the double as it is, so 37.5 shows as 37.5元, not 37.50元.
                if (selectedCartList.size()!=0){
                    tvTotalMoney.setText(String.valueOf(finalMoney)+"元");
                    tvSettlement.setText("结算("+totalNum+")");
                }else {
                    tvTotalMoney.setText("0.00"+"元");
                    tvSettlement.setText("结算("+totalNum+")");
                }

            }
        });
    }

    /**
     * Each operand is floored to two decimals before adding. Going through Double.toString gives
     * the short decimal form, so 0.1 stays 0.1 rather than its binary expansion. Example: 10.005
     * plus 2.339 becomes 10.00 plus 2.33, giving 12.33.
     */
    private Double addPrice(Double finalMoney,Double itemTotalMoney) {
        //保留2位小数，向下取整
        BigDecimal b1 = new BigDecimal(Double.toString(finalMoney)).setScale(2, RoundingMode.FLOOR);
        BigDecimal b2 = new BigDecimal(Double.toString(itemTotalMoney)).setScale(2, RoundingMode.FLOOR);
        return b1.add(b2).doubleValue();
    }
    /**
     * Same flooring as addPrice, then subtraction; the result is not clamped at zero. Example:
     * 37.5 minus 12.5 gives 25.0.
     */
    private Double subtractPrice(Double finalMoney,Double itemTotalMoney) {
        //保留2位小数，向下取整
        BigDecimal b1 = new BigDecimal(Double.toString(finalMoney)).setScale(2, RoundingMode.FLOOR);
        BigDecimal b2 = new BigDecimal(Double.toString(itemTotalMoney)).setScale(2, RoundingMode.FLOOR);

        return b1.subtract(b2).doubleValue();
    }
    /**
     * Both views reach here through the listeners set in CartActivity_ViewBinding.
     */
    @OnClick({R.id.tv_settlement, R.id.iv_delate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delate://删除商品
                delateGoods();
                break;
            case R.id.tv_settlement://去结算
                settlement();
                break;
        }
    }

    /**
     * selectedCartList is declared as an ArrayList, so the cast to Serializable holds; money and
     * count go as strings. finish() closes the cart after launching ConfirmOrderActivity.
     */
    private void settlement() {
        if(selectedCartList.size()!=0){
            Intent intent = new Intent();
            intent.putExtra("cartList",(Serializable) selectedCartList);
            intent.putExtra("totalMoney",String.valueOf(finalMoney));
            intent.putExtra("totalCount",String.valueOf(totalCount));
            intent.setClass(this,ConfirmOrderActivity.class);
            startActivity(intent);
            finish();
        }else {
            showToast("请选择结算商品！");
        }
    }


    /**
     * A new delete listener is made on each call. Ids are joined with a trailing comma, so ids 3
     * and 7 are sent as "3,7,".
     */
    private void delateGoods() {
        delateListener = new SubscriberOnNextListener<DelateCartResponse>() {
            @Override
            public void onNext(DelateCartResponse response) {
                // Local state changes only when Status is "200"; any other status leaves the
                // selection and totals as they were.
                if (response.Status.equals("200")){
                    cartList.removeAll(selectedCartList);
                    cartAdapter.notifyDataSetChanged();
                    finalMoney=0.0;
                    totalCount=0;
                    totalNum=0;
                    selectedCartList.clear();
                    // totalCount is already zero here, so the labels read 结算(0) and 0.0元.
                    tvSettlement.setText("结算("+totalCount+")");
                    tvTotalMoney.setText(String.valueOf(finalMoney)+"元");
                }
            }
        };
        if (selectedCartList.size()!=0){
            StringBuffer allId =new StringBuffer();
            for (int i = 0; i < selectedCartList.size(); i++) {
                allId.append(String.valueOf(selectedCartList.get(i).getId())).append(",");
            }
            RetrofitUtil.getInstance().delateCart(allId.toString(),new ProgressSubscriber<DelateCartResponse>(delateListener,this));
        }else {
            showToast("请选择要删除的商品！");
        }

    }

    /**
     * An empty list shows cl_empty. The selection and totals are left as they are.
     */
    @Override
    public void onNext(CartListResponse<List<CartBean>> response) {
        if (response.ShoppingCart.size()!=0){
            clEmpty.setVisibility(View.GONE);
        }else {
            clEmpty.setVisibility(View.VISIBLE);
        }
        cartList.clear();
        cartList.addAll(response.ShoppingCart);
        cartAdapter.notifyDataSetChanged();
    }
}
