/*
 * Lists courses for the id stored as "userId" and opens ArrangeCourseActivity for the tapped
 * course. initData sends that id as "TId", then wires the RecyclerView and its click listener
 * around rollCallList. onNext replaces that list's contents and refreshes the adapter. A tap
 * passes the chosen RollCallBean as the "rollCallBean" extra and closes this screen.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.RollListAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.RollCallBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.CourseResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseActivity extends BaseActivity implements SubscriberOnNextListener<CourseResponse<List<RollCallBean>>> {

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.sr_course)
    SmartRefreshLayout srCourse;
    private String userId = "";

    private RollListAdapter rollListAdapter;


    /**
     * Shared with RollListAdapter, so adapter positions index straight into this list in the click
     * handler.
     */
    List<RollCallBean> rollCallList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        SPHelper helper = new SPHelper("baleina_sp",this);
        userId = helper.getStringt("userId");
            Map<String, Object> params = new HashMap<>();
            params.put("TId", userId);
            // The request is sent before the adapter exists; onNext relies on rollListAdapter
            // being set by the lines below before the response arrives.
            RetrofitUtil.getInstance().getCourseList(params, new ProgressSubscriber<CourseResponse<List<RollCallBean>>>(this, this));

        rollListAdapter = new RollListAdapter(this, rollCallList);
        rvCourse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(rollListAdapter);
        rollListAdapter.setOnItemClickListener(new RollListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                RollCallBean rollCallBean = rollCallList.get(pos);
                startActivity(new Intent(getBaseContext(), ArrangeCourseActivity.class).putExtra("rollCallBean", rollCallBean));
                // finish removes this screen, so going back from ArrangeCourseActivity does not
                // return to this list.
                finish();
            }
        });
    }


    @Override
    public void onNext(CourseResponse<List<RollCallBean>> response) {
        // Unlike CommentTwoActivity, the response's Status is not checked; whatever CourseInfo
        // holds replaces the list.
        rollCallList.clear();
        rollCallList.addAll(response.CourseInfo);
        rollListAdapter.notifyDataSetChanged();

    }
}
