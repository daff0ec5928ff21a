/*
 * Shows the comment list for one class whose id arrives as the "clId" intent extra. initView first
 * reads that id and the stored "studentId" and "identity" values and sends the request. It then
 * builds the RecyclerView around the shared comments list. onNext later refills that list in place
 * and notifies the adapter. Identity "1" sends only the class id, identity "0" also sends the
 * student id, and any other identity sends no request, so the list stays empty.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.CommentTwoAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CommentTwoBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.CommentTwoResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentTwoActivity extends BaseActivity implements SubscriberOnNextListener<CommentTwoResponse<List<CommentTwoBean>>> {
    @BindView(R.id.rv_comment_two)
    RecyclerView rvCommentTwo;
    /**
     * Replaced in initData by the "clId" extra, which getStringExtra returns as null when the
     * intent lacks it.
     */
    String classId = "";
    String identity = "";
    String studentId = "";
    CommentTwoAdapter adapter;
    /**
     * The adapter keeps this same list instance, so onNext must change its contents in place
     * rather than assign a new list.
     */
    List<CommentTwoBean> comments = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment_two;
    }

    @Override
    public void initView() {
        initData();
        disPlayData();
    }

    private void disPlayData() {
        adapter = new CommentTwoAdapter(this, this.comments);
        rvCommentTwo.setLayoutManager(new LinearLayoutManager(this));
        rvCommentTwo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommentTwo.setAdapter(adapter);
    }


    private void initData() {
        classId = getIntent().getStringExtra("clId");
        confirmIdentity();
    }

    private void confirmIdentity() {
        SPHelper helper = new SPHelper("baleina_sp", this);
        studentId = helper.getStringt("studentId");
        identity = helper.getStringt("identity");
        // Both branches send CIId; only identity "0" adds SId, which narrows the result to that
        // student.
        if (identity.equals("1")) {
            Map<String, Object> params = new HashMap<>();
            params.put("CIId", classId);
            RetrofitUtil.getInstance().getCommentTwoList(params, new ProgressSubscriber<CommentTwoResponse<List<CommentTwoBean>>>(this, this));
        } else if (identity.equals("0")) {
            Map<String, Object> params = new HashMap<>();
            params.put("CIId", classId);
            params.put("SId", studentId);
            RetrofitUtil.getInstance().getCommentTwoList(params, new ProgressSubscriber<CommentTwoResponse<List<CommentTwoBean>>>(this, this));
        }
    }

    @Override
    public void onNext(CommentTwoResponse<List<CommentTwoBean>> response) {
        // Only status "200" replaces the list with CommentsStu; any other status leaves the
        // earlier comments on screen.
        if (response.Status.equals("200")) {
            comments.clear();
            comments.addAll(response.CommentsStu);
            adapter.notifyDataSetChanged();
        }
    }
}
