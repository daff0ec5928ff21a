/*
 * Shows the user's followed goods ten at a time in a pull-to-refresh list. One listener handles
 * every reply: a "200" reply appends its items and toggles the empty view, and any reply ends both
 * the refresh and load-more states. Refresh clears the list and restarts at page 1, load-more asks
 * for the next page, and setMap builds the request body for either.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.AttentionAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.AttentionBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionActivity extends BaseActivity {


    @BindView(R.id.rv_attention)
    RecyclerView rvAttention;
    @BindView(R.id.sr_attention)
    SmartRefreshLayout srAttention;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    /**
     * Shared with the adapter, so appending here and then notifying is how new pages appear.
     */
    private List<AttentionBean> attentionBeans = new ArrayList<>();
    private SubscriberOnNextListener<GoodsResponse<List<AttentionBean>>> attentionListener;
    private AttentionAdapter attentionAdapter;
    private String userId = "";
    /**
     * Page last requested, counted from 1; refresh resets it and load-more raises it before
     * sending.
     */
    private int page = 1;
    SPHelper spHelper;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView() {
        initdata();
        refreshData();
    }

    private void refreshData() {
        srAttention.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                clEmpty.setVisibility(View.GONE);
                // Cleared before sending, so the page 1 reply is not appended after the old rows.
                attentionBeans.clear();
                attentionAdapter.notifyDataSetChanged();
                page = 1;
                RetrofitUtil.getInstance().getAttentionList(setMap(page), new ProgressSubscriber<>(attentionListener, getBaseContext()));
            }
        });
        srAttention.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Hidden while loading; the reply shows it again only if the list is still empty.
                clEmpty.setVisibility(View.GONE);
                // After page 2 has loaded, the next load-more sends Page 3.
                page = page + 1;
                RetrofitUtil.getInstance().getAttentionList(setMap(page), new ProgressSubscriber<>(attentionListener, getBaseContext()));
            }
        });
    }

    private void initdata() {

        spHelper = new SPHelper("baleina_sp", this);
        userId = spHelper.getStringt("userId");

        attentionListener = new SubscriberOnNextListener<GoodsResponse<List<AttentionBean>>>() {

            @Override
            public void onNext(GoodsResponse<List<AttentionBean>> attentionBeanList) {
                if (attentionBeanList.Status.equals("200")) {
                    // A non-empty page hides the empty view, while an empty page shows it only if
                    // nothing is listed yet, so an empty load-more after ten rows keeps those rows
                    // visible.
                    if (attentionBeanList.GoodsInfo.size() != 0) {
                        clEmpty.setVisibility(View.GONE);
                    } else {
                        if (attentionBeans.size() == 0){
                            clEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    attentionBeans.addAll(attentionBeanList.GoodsInfo);
                    attentionAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A failed load-more asks for the same page again next time.
                    page--;
                }
                // Both are finished on every reply because this one listener serves refresh and
                // load-more requests alike.
                srAttention.finishRefresh();
                srAttention.finishLoadmore();
            }
        };
        // First load, for page 1; the listener has to be built above because the subscriber takes
        // it.
        RetrofitUtil.getInstance().getAttentionList(setMap(page), new ProgressSubscriber<>(attentionListener, this));
        attentionAdapter = new AttentionAdapter(this, attentionBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAttention.setLayoutManager(manager);
        rvAttention.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAttention.setAdapter(attentionAdapter);

    }

    /**
     * For page 3 the map holds AccountId set to the stored user id, Page 3 as an int and Limit
     * "10" as a string.
     */
    public Map<String, Object> setMap(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("AccountId", userId);
        map.put("Page", page);
        map.put("Limit", "10");
        return map;
    }


}
