/*
 * Shows one homework record's title, creation date and content, taken from the HomeWorkBean passed
 * in the "homeWorkBean" Serializable extra.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.bean.HomeWorkBean;

public class HomeWorkContentActivity extends BaseActivity {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private HomeWorkBean homeWorkBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_work_content;
    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        // The cast assumes that the extra, if present, is a HomeWorkBean, which is what
        // HomeWorkActivity supplies.
        homeWorkBean = (HomeWorkBean) getIntent().getSerializableExtra("homeWorkBean");
        // With no extra, the three text views keep their layout text.
        if (homeWorkBean != null) {
            tvClass.setText(homeWorkBean.getTitle());
            tvTime.setText(homeWorkBean.getCreateDate());
            tvContent.setText(homeWorkBean.getContent());
        }
    }
}
