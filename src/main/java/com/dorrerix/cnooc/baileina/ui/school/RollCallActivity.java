/*
 * Takes attendance for one class. initData fetches the student list for the classId extra, and the
 * activity itself receives the result in onNext. For each student, onNext builds an AttendanceBean
 * holding SId, IsFee and IsAttendance as "1" or "0" strings. The adapter's item clicks update
 * those beans in place. The commit button serializes them to JSON with Gson and posts them with
 * the classId.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.RollCallAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.AttendanceBean;
import com.dorrerix.cnooc.baileina.bean.StudentBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.model.school.RollCallResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//考勤
public class RollCallActivity extends BaseActivity implements SubscriberOnNextListener<RollCallResponse<List<StudentBean>>> {

    @BindView(R.id.rv_roll_call)
    RecyclerView rvRollCall;
    RollCallAdapter adapter;
    /**
     * Replaced by the intent extra in initData, so it becomes null when the extra is missing.
     */
    private String classId = "";
    /**
     * students and attendances are index-aligned: attendances[i] holds the editable state of
     * students[i].
     */
    List<StudentBean> students = new ArrayList<>();
    List<AttendanceBean> attendances = new ArrayList<>();
    List<String> studentIds = new ArrayList<>();
    SubscriberOnNextListener<BaseResponse> commitListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_roll_call;
    }

    @Override
    public void initView() {
        initData();
        disPlayData();
    }

    private void disPlayData() {
        // The adapter shares the students list, so onNext refills it in place and then notifies
        // the adapter.
        adapter = new RollCallAdapter(this, students);
        rvRollCall.setLayoutManager(new LinearLayoutManager(this));
        rvRollCall.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRollCall.setAdapter(adapter);
        adapter.setOnItemClickListener(new RollCallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int isAttendance, int isFee) {
                // The clicked position indexes attendances directly, which depends on the two
                // lists keeping the same order.
                AttendanceBean attendanceBean = attendances.get(position);
                // Only 0 or 1 are written. Any other value leaves that field as it was; for
                // example, isAttendance 1 with isFee -1 sets IsAttendance to "1" and keeps IsFee.
                if (isAttendance == 1) {
                    attendanceBean.setIsAttendance(String.valueOf(isAttendance));
                } else if (isAttendance == 0) {
                    attendanceBean.setIsAttendance(String.valueOf(isAttendance));
                }
                if (isFee == 1) {
                    attendanceBean.setIsFee(String.valueOf(isFee));
                } else if (isFee == 0) {
                    attendanceBean.setIsFee(String.valueOf(isFee));
                }
            }
        });
    }

    private void initData() {
        classId = getIntent().getStringExtra("classId");
        // The response goes to onNext, which uses the adapter that disPlayData creates right after
        // this call.
        RetrofitUtil.getInstance().getRollCallList(classId, new ProgressSubscriber<RollCallResponse<List<StudentBean>>>(this, this));
        commitListener = new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.Status.equals("200")) {
                    showToast("提交成功");
                }
            }
        };
    }

    /*获取点名列表结果*/
    @Override
    public void onNext(RollCallResponse<List<StudentBean>> response) {
        // Non-"200" responses leave both lists untouched.
        if (response.Status.equals("200")) {
            students.clear();
            students.addAll(response.StudentAttendanceInfo);
            adapter.notifyDataSetChanged();
            // attendances is rebuilt only for a non-empty list.
            if (students.size() != 0) {
                attendances.clear();
                for (int i = 0; i < students.size(); i++) {
                    AttendanceBean attendanceBean = new AttendanceBean();
                    attendanceBean.setSId(String.valueOf(students.get(i).getSId()));
                    // The server's booleans become "1" or "0" strings, the same form the click
                    // handler writes.
                    if (students.get(i).isIsFee()) {
                        attendanceBean.setIsFee(String.valueOf(1));
                    } else {
                        attendanceBean.setIsFee(String.valueOf(0));
                    }
                    if (students.get(i).isIsAttendance()) {
                        attendanceBean.setIsAttendance(String.valueOf(1));
                    } else {
                        attendanceBean.setIsAttendance(String.valueOf(0));
                    }
                    attendances.add(attendanceBean);
                }
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Nothing is sent while attendances is empty.
        if (attendances.size() != 0) {
            Gson gson = new Gson();
            // Produces a JSON array with one object per AttendanceBean, in list order.
            String rollCall = gson.toJson(attendances);
            Log.e("rollCall>>>", classId + ", " + rollCall);
            RetrofitUtil.getInstance().commitRollCall(classId, rollCall, new ProgressSubscriber(commitListener, this));
        }
    }
}
