/*
 * Lets a user pick students from a list fetched for the stored user id and returns the picks
 * through the event bus. The activity is its own response listener: a response with status "200"
 * replaces the list contents in place. Checkbox clicks from the adapter add or remove entries in a
 * separate selection list, and the finish button posts that selection in a StudentIdEvent and
 * closes the screen.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.StudentAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;
import com.dorrerix.cnooc.baileina.events.StudentIdEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.TeacherResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *选择需要检查的学生
 */
public class StudentListActivity extends BaseActivity implements SubscriberOnNextListener<TeacherResponse<List<StudentInfoBean>>>{

    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    private StudentAdapter studentAdapter;
    private List<StudentInfoBean> studentInfoBeans = new ArrayList<>();
    /**
     * Students currently checked, in the order they were checked; this is what the finish button
     * sends.
     */
    private List<StudentInfoBean> choiceStudents = new ArrayList<>();
    String userId = "";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_student_list;
    }

    @Override
    public void initView() {
        initData();
        disPlayData();

    }

    private void initData() {
        SPHelper helper = new SPHelper("baleina_sp", this);
        userId = helper.getStringt("userId");
        // Passes this activity as the listener, so the response arrives in onNext.
        RetrofitUtil.getInstance().getStudentList(userId,new ProgressSubscriber<>(this,this));
    }

    private void disPlayData() {
        studentAdapter = new StudentAdapter(this,studentInfoBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvStudent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvStudent.setLayoutManager(manager);
        rvStudent.setAdapter(studentAdapter);

        studentAdapter.setOnItemClickListener(new StudentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Boolean isChecked) {
                // Removal relies on the bean's equals, and add does not check whether the bean is
                // already present.
                StudentInfoBean bean = studentInfoBeans.get(postion);
                if (isChecked){
                    choiceStudents.add(bean);
                }else{
                    choiceStudents.remove(bean);
                }
            }
        });
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        // Posts even when nothing is checked, in which case the event carries an empty list.
        eventBus.post(new StudentIdEvent(choiceStudents));
        finish();
    }

    /**
     * Any status other than "200" leaves the displayed list unchanged.
     */
    @Override
    public void onNext(TeacherResponse<List<StudentInfoBean>> response) {
        if (response.Status.equals("200")){
            studentInfoBeans.clear();
            studentInfoBeans.addAll(response.AccountInfo);
            studentAdapter.notifyDataSetChanged();
        }
    }
}
