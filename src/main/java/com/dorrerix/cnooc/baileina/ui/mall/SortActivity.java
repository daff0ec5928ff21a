/*
 * Shows a category list in listView and the goods of the selected category in rvSort. initData
 * sets up both adapters over the two backing lists and asks for the categories; when they come,
 * the first category's goods are requested at once. Tapping a category marks it selected and
 * requests its goods, and each goods reply replaces the whole list. Both lists are filled in place
 * and their adapters told to refresh.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.SortListAdapter;
import com.dorrerix.cnooc.baileina.adapter.SortProductAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SortResponse;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.SortBean;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    private SortListAdapter sortListAdapter;
    private SortProductAdapter sortProductAdapter;

    /**
     * Last tapped category id as text; defaultCategoryId is the first category's id from the
     * latest category reply.
     */
    protected String selectedCategoryId = "";
    protected String defaultCategoryId = "";
    /**
     * Filled with clear and addAll and never reassigned, since the adapters were created with
     * these objects.
     */
    private List<SortBean.CategoryInfoBean> sortListBeans = new ArrayList<>();
    private List<SortDetailBean.GoodsInfoBean> goodsInfoBeans = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_supply;
    }

    @Override
    public void initView() {
        initData();
        displayData();
    }

    private void initData() {
        sortListAdapter = new SortListAdapter(this, sortListBeans);
        sortProductAdapter = new SortProductAdapter(this, goodsInfoBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSort.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvSort.setLayoutManager(linearLayoutManager);

        categoryListListener = new SubscriberOnNextListener<SortResponse<List<SortBean.CategoryInfoBean>>>() {
            @Override
            public void onNext(SortResponse<List<SortBean.CategoryInfoBean>> sortResponse) {
                // A null reply or an empty category list shows a toast and sends no goods request,
                // leaving the goods list as it was.
                if (sortResponse != null && sortResponse.CategoryInfo.size() != 0) {
                    sortListBeans.clear();
                    sortListBeans.addAll(sortResponse.CategoryInfo);
                    sortListAdapter.notifyDataSetChanged();
                    // Ids are ints in the bean and sent as text, e.g. 7 becomes "7".
                    defaultCategoryId = Integer.toString(sortListBeans.get(0).getId());
                    // The first category is the selected one, so its goods are listed once it is known.
                    RetrofitUtil.getInstance().getSortDtail(setMap(defaultCategoryId), new ProgressSubscriber<>(goodsListListener, getBaseContext()));
                } else {
                    showToast("暂无数据");
                }
            }
        };

        goodsListListener = new SubscriberOnNextListener<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>>() {
            @Override
            public void onNext(GoodsResponse<List<SortDetailBean.GoodsInfoBean>> sortDetailBeanGoodsResponse) {
                // No status check is made here, so any reply that reaches this listener replaces
                // the goods shown.
                goodsInfoBeans.clear();
                goodsInfoBeans.addAll(sortDetailBeanGoodsResponse.GoodsInfo);
                sortProductAdapter.notifyDataSetChanged();
            }
        };
        // Both listeners are set above before this request starts, so the category reply can
        // always chain the goods request.
        RetrofitUtil.getInstance().getSort(1, new ProgressSubscriber<>(this.categoryListListener, this));
    }

    private void displayData() {
        listView.setAdapter(sortListAdapter);
        rvSort.setAdapter(sortProductAdapter);
        // Row 0 is marked selected before any data arrives, matching the first category whose
        // goods the category listener loads.
        sortListAdapter.setDefSelect(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap, even on the row already selected, sends a new goods request.
                sortListAdapter.setDefSelect(position);
                selectedCategoryId = Integer.toString(sortListBeans.get(position).getId());
                RetrofitUtil.getInstance().getSortDtail(setMap(selectedCategoryId), new ProgressSubscriber<>(goodsListListener, getBaseContext()));
            }
        });
    }

    SubscriberOnNextListener<SortResponse<List<SortBean.CategoryInfoBean>>> categoryListListener;
    SubscriberOnNextListener<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>> goodsListListener;

    /**
     * Builds the goods query for one category; Page, Limit and IsFeatured are sent as empty
     * strings.
     */
    public Map<String, Object> setMap(String categoryId) {
        Map<String, Object> modelMap = new HashMap<>();
        modelMap.put("CategoryId", categoryId);
        modelMap.put("Page", "");
        modelMap.put("Limit", "");
        modelMap.put("IsFeatured", "");
        return modelMap;
    }
}
