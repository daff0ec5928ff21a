/*
 * Lists the stored user's orders whose State is "0" in rvUnfilledOrder. initData reads the user id
 * from the "baleina_sp" preferences, sends the order request with this activity as listener, and
 * attaches the adapter to orderList. onNext refills orderList in place on a "200" status and
 * refreshes the adapter.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.UnfilledOrderAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.order.OrderResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnfilledOrderActivity extends BaseActivity implements SubscriberOnNextListener<OrderResponse<List<ProductOrderBean>>> {


    @BindView(R.id.rv_unfilled_order)
    RecyclerView rvUnfilledOrder;
    UnfilledOrderAdapter unfilledOrderAdapter;
    private String userId = "";
    /**
     * Filled in place and never reassigned, since the adapter was built with this list.
     */
    List<ProductOrderBean> orderList = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_unfilled_order;
    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        userId = new SPHelper("baleina_sp", this).getStringt("userId");
        Map<String, Object> modelMap = new HashMap<>();
        modelMap.put("AccountId", userId);
        modelMap.put("page", "");
        modelMap.put("limit", "");
        modelMap.put("State", "0");
        RetrofitUtil.getInstance().getOrderList(modelMap, new ProgressSubscriber<>(this, this));
        unfilledOrderAdapter = new UnfilledOrderAdapter(this, orderList);
        rvUnfilledOrder.setLayoutManager(new LinearLayoutManager(this));
        rvUnfilledOrder.setAdapter(unfilledOrderAdapter);
    }

    @Override
    public void onNext(OrderResponse<List<ProductOrderBean>> productOrderBeanOrderResponse) {
        // Any other status leaves the current list on screen.
        if (productOrderBeanOrderResponse.Status.equals("200")) {
            orderList.clear();
            orderList.addAll(productOrderBeanOrderResponse.OrderInfo);
            unfilledOrderAdapter.notifyDataSetChanged();
        }
    }
}
