/*
 * Shows one comment, either read-only or for entry, depending on the releaseStatus boolean extra.
 * When it is true, the commit button is hidden, the text box is disabled and shows text from the
 * commentTwoBean extra. TContent is preferred, and SContent is used when TContent is empty.
 * Otherwise the box stays editable, and commit rejects an empty entry with a toast.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.bean.CommentTwoBean;

public class CommentThreeActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    CommentTwoBean commentBean;
    Boolean released = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment_three;
    }

    @Override
    public void initView() {
        initData();

    }

    private void initData() {
        // Defaults to false when the extra is absent, which leaves the box editable and the commit
        // button visible.
        released = getIntent().getBooleanExtra("releaseStatus", false);
        commentBean = (CommentTwoBean) getIntent().getSerializableExtra("commentTwoBean");
        // commentBean is only read on this branch, so the commentTwoBean extra must be present
        // whenever releaseStatus is true.
        if (released) {
            tvCommit.setVisibility(View.GONE);
            etContent.setCursorVisible(false);
            etContent.setEnabled(false);
            if(!TextUtils.isEmpty(commentBean.getTContent()))
                etContent.setText(commentBean.getTContent());
            else if(!TextUtils.isEmpty(commentBean.getSContent()))
                etContent.setText(commentBean.getSContent());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能空！");
        }
    }
}
