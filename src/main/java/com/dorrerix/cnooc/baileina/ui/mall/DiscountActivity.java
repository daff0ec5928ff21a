/*
 * Shows a paged, vertical list of limited-time discounted goods, fetched ten at a time through
 * RetrofitUtil.getSortDtail with the IsLimitTime flag set. initView first builds the shared
 * response listener, requests page 1 and attaches the adapter over productBeans, then registers
 * the pull-to-refresh and load-more handlers. Refresh resets page to 1 and empties the list, while
 * load-more advances page. Both reuse the same listener, which appends each response and toggles
 * the empty view. The page counter and productBeans are state shared by the handlers and the
 * listener.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.DiscountAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时特价商品
 */
public class DiscountActivity extends BaseActivity {
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;

    private DiscountAdapter discountAdapter;
    /**
     * Handed to DiscountAdapter in initdata and afterwards only cleared or appended, never
     * reassigned, so the adapter and this activity work on the same list instance.
     */
    private List<SortDetailBean.GoodsInfoBean> productBeans = new ArrayList<>();
    private SubscriberOnNextListener<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>> productListListener;
    @BindView(R.id.sr_discount)
    SmartRefreshLayout srDiscount;

    /**
     * One-based page number sent as "Page". It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int page = 1;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discount;
    }

    @Override
    public void initView() {
        // initdata must run first because it creates productListListener and discountAdapter, and
        // the handlers registered by refreshdata use both when they fire.
        initdata();
        refreshdata();
    }

    private void refreshdata() {
        srDiscount.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the request, so stale rows
                // are not shown while page 1 reloads. The empty view stays hidden until the
                // response decides.
                page = 1;
                productBeans.clear();
                discountAdapter.notifyDataSetChanged();
                clEmpty.setVisibility(View.GONE);
                RetrofitUtil.getInstance().getSortDtail(setMap(page), new ProgressSubscriber<>(productListListener, getBaseContext()));
            }
        });
        srDiscount.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first page a load-more sends Page
                // 2, then Page 3, and so on.
                page++;
                clEmpty.setVisibility(View.GONE);
                RetrofitUtil.getInstance().getSortDtail(setMap(page), new ProgressSubscriber<>(productListListener, getBaseContext()));
            }
        });
    }

    private void initdata() {
        productListListener = new SubscriberOnNextListener<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>>() {
            @Override
            public void onNext(GoodsResponse<List<SortDetailBean.GoodsInfoBean>> listGoodsResponse) {
                // A non-empty page hides the empty view. An empty page shows it only if nothing
                // has been loaded yet, so an empty third page after 20 items leaves the list on
                // screen.
                if (listGoodsResponse.GoodsInfo.size() != 0) {
                    clEmpty.setVisibility(View.GONE);
                } else if (productBeans.size() == 0) {
                    clEmpty.setVisibility(View.VISIBLE);
                }
                productBeans.addAll(listGoodsResponse.GoodsInfo);
                discountAdapter.notifyDataSetChanged();
                // finishRefresh is called only while a refresh is running, but finishLoadmore is
                // called after every response.
                if (srDiscount.isRefreshing()) {
                    srDiscount.finishRefresh();
                }
                srDiscount.finishLoadmore();
            }
        };
        RetrofitUtil.getInstance().getSortDtail(setMap(1), new ProgressSubscriber<>(productListListener, this));
        discountAdapter = new DiscountAdapter(this, productBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvDiscount.setLayoutManager(layoutManager);
        rvDiscount.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvDiscount.setAdapter(discountAdapter);
    }

    /**
     * Builds the request parameters, with Page as an Integer and the other values as strings;
     * setMap(2) gives IsLimitTime "1", Page 2, Limit "10". The parameter shadows the page field.
     */
    public Map<String, Object> setMap(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("IsLimitTime", "1");
        map.put("Page", page);
        map.put("Limit", "10");
        return map;
    }
}
