/*
 * Lists the signed-in user's orders with State "1", fetched ten per page through getOrderList,
 * with pull-to-refresh and load-more. initData reads userId from the "baleina_sp" preferences,
 * creates the shared listener, requests the first page and attaches an adapter over orderBeans.
 * reFreshData then wires refresh, which clears the list and returns to page 1, and load-more,
 * which advances page. The listener appends results only on a "200" status and stops both loading
 * indicators.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.FilledOrderAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.order.OrderResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilledOrderActivity extends BaseActivity {
    @BindView(R.id.rv_filled_order)
    RecyclerView rvFilledOrder;
    @BindView(R.id.sr_filled_order)
    SmartRefreshLayout srFilledOrder;

    FilledOrderAdapter orderAdapter;

    SubscriberOnNextListener<OrderResponse<List<ProductOrderBean>>> orderListener;
    List<ProductOrderBean> orderBeans = new ArrayList<>();

    private int page = 1;
    /**
     * Sent as AccountId by setMap, so it must be loaded before the first request. Until then it is
     * the empty string.
     */
    private String userId = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_filled_order;
    }

    @Override
    public void initView() {
        initData();
        reFreshData();
    }

    private void reFreshData() {
        srFilledOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                orderBeans.clear();
                orderAdapter.notifyDataSetChanged();
                page = 1;
                RetrofitUtil.getInstance().getOrderList(setMap(page), new ProgressSubscriber<>(orderListener, getBaseContext()));
            }
        });
        srFilledOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page++;
                RetrofitUtil.getInstance().getOrderList(setMap(page), new ProgressSubscriber<>(orderListener, getBaseContext()));
            }
        });
    }

    private void initData() {
        // Read before the request at the end of initData, so the first page is already fetched
        // with the stored account id.
        userId = new SPHelper("baleina_sp", this).getStringt("userId");
        orderListener = new SubscriberOnNextListener<OrderResponse<List<ProductOrderBean>>>() {
            @Override
            public void onNext(OrderResponse<List<ProductOrderBean>> listOrderResponse) {
                // On any status other than "200" the list is left unchanged, but the indicators
                // below are still finished.
                if (listOrderResponse.Status.equals("200")) {
                    if (listOrderResponse.OrderInfo.size() != 0) {
                        orderBeans.addAll(listOrderResponse.OrderInfo);
                        orderAdapter.notifyDataSetChanged();
                    } else if (listOrderResponse.OrderInfo.size() == 0 && orderBeans.size() != 0) {
                        showToast("无更多数据");
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                srFilledOrder.finishLoadmore();
                srFilledOrder.finishRefresh();
            }
        };

        // page is still 1 here, so this fetches the first page.
        RetrofitUtil.getInstance().getOrderList(setMap(page), new ProgressSubscriber<>(orderListener, this));
        orderAdapter = new FilledOrderAdapter(this, orderBeans);
        rvFilledOrder.setLayoutManager(new LinearLayoutManager(this));
        rvFilledOrder.setAdapter(orderAdapter);
    }

    /**
     * Unlike DiscountActivity, this uses lower-case "page" and "limit" keys. setMap(3) gives
     * AccountId userId, page 3, limit "10", State "1".
     */
    public Map<String, Object> setMap(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("AccountId", userId);
        map.put("page", page);
        map.put("limit", "10");
        map.put("State", "1");
        return map;
    }
}
