/*
 * Shows notices in a RecyclerView and refreshes them on every resume. initView, which BaseActivity
 * runs during onCreate, looks up the views, wires the adapter over the informs list and builds
 * responseListener. onResume then sends the request through RetrofitUtil, wrapped in a
 * ProgressSubscriber. Because onCreate precedes onResume, the listener always exists when a
 * request goes out, and a successful reply replaces informs in place and toggles the empty view.
 */
package com.dorrerix.cnooc.baileina.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.HomeWorkAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.HomeWorkBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.HomeWorkResponse;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkContentActivity;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists every notice (Type "1"). A row opens HomeWorkContentActivity; teachers (identity "1") also get the entry to ReleaseInformActivity.
 */
public class InformActivity extends BaseActivity {

    RecyclerView rvInform;
    View tvReleaseInform;
    View clEmpty;
    /**
     * This list is shared with the adapter, so it must be changed in place and never reassigned,
     * or updates will not show.
     */
    List<HomeWorkBean> informs = new ArrayList<>();
    HomeWorkAdapter adapter;

    SubscriberOnNextListener<HomeWorkResponse<List<HomeWorkBean>>> responseListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_inform;
    }

    @Override
    public void initView() {
        // Views are looked up by id here rather than through ButterKnife fields.
        rvInform = (RecyclerView) findViewById(R.id.rv_inform);
        tvReleaseInform = findViewById(R.id.tv_release_inform);
        clEmpty = findViewById(R.id.cl_empty);

        // Only identity "1" makes the release entry visible; any other value leaves the visibility
        // set in the layout.
        if (new SPHelper("baleina_sp", this).getStringt("identity").equals("1")) {
            tvReleaseInform.setVisibility(View.VISIBLE);
        }
        tvReleaseInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InformActivity.this, ReleaseInformActivity.class));
            }
        });

        adapter = new HomeWorkAdapter(this, informs);
        rvInform.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvInform.setLayoutManager(new LinearLayoutManager(this));
        rvInform.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeWorkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // HomeWorkBean is Serializable, so the tapped row travels to the next screen as
                // the "homeWorkBean" extra.
                startActivity(new Intent(InformActivity.this,
                        HomeWorkContentActivity.class).putExtra("homeWorkBean", informs.get(position)));
            }
        });

        responseListener = new SubscriberOnNextListener<HomeWorkResponse<List<HomeWorkBean>>>() {
            @Override
            public void onNext(HomeWorkResponse<List<HomeWorkBean>> homeWorkResponse) {
                // Any other status leaves the current list and the empty view untouched.
                if (homeWorkResponse.Status.equals("200")) {
                    informs.clear();
                    informs.addAll(homeWorkResponse.NoticeInfo);
                    adapter.notifyDataSetChanged();
                    // With 0 notices the empty view shows; with 3 notices it is hidden.
                    clEmpty.setVisibility(informs.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    /**
     * Reloaded on every resume, so a notice just released appears on return. Empty dates and paging
     * mean no filter, so every notice is listed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("StartDate", "");
        map.put("EndDate", "");
        map.put("Type", "1");
        map.put("page", "");
        map.put("limit", "");
        // Each call creates a new ProgressSubscriber tied to this activity that wraps
        // responseListener.
        RetrofitUtil.getInstance().getHomeWork(map,
                new ProgressSubscriber<HomeWorkResponse<List<HomeWorkBean>>>(responseListener, this));
    }
}
