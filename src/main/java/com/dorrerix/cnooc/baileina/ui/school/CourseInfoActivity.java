/*
 * Displays one RollCallBean passed as the "courseInfo" serializable extra. initView reads the
 * bean, and disPlayData copies seven of its getters into the matching TextViews. When the extra is
 * absent the cast yields null, and every label keeps the text from the layout.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.bean.RollCallBean;

public class CourseInfoActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_tutor)
    TextView tvTutor;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_class_room)
    TextView tvClassRoom;
    RollCallBean rollCallBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_course_info;
    }

    @Override
    public void initView() {
        // The key is "courseInfo"; callers must use this exact key or the screen shows no data.
        rollCallBean = (RollCallBean) getIntent().getSerializableExtra("courseInfo");
        disPlayData();
    }

    private void disPlayData() {
        if (rollCallBean != null) {
            tvDate.setText(rollCallBean.getClassDate());
            tvClass.setText(rollCallBean.getClassName());
            tvTeacher.setText(rollCallBean.getTName());
            tvArea.setText(rollCallBean.getDepName());
            tvTutor.setText(rollCallBean.getAName());
            tvStartTime.setText(rollCallBean.getSDate());
            tvClassRoom.setText(rollCallBean.getCRName());

        }
    }
}
