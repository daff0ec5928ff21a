/*
 * Shows the user's portrait and display name, with shortcuts to notices, profile, courses, roll
 * call, comments, homework and a report screen, all read from the "baleina_sp" preferences.
 * onResume loads portrait, identity, nickname and phone and fills the views. onHiddenChanged
 * re-reads only identity, through the prefs that onResume stored, so it depends on at least one
 * onResume having run. Clicks on every shortcut view arrive at onViewClicked, which opens one
 * activity per view id.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseFragment;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.InformActivity;
import com.dorrerix.cnooc.baileina.ui.PerfectInfoActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentActivity;
import com.dorrerix.cnooc.baileina.ui.school.CourseListActivity;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkActivity;
import com.dorrerix.cnooc.baileina.ui.school.ReportActivity;
import com.dorrerix.cnooc.baileina.ui.school.RollListActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

public class ApplicationFragment extends BaseFragment {


    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_report_form)
    TextView tvReportForm;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Start as empty strings and are overwritten with stored values on each onResume.
     */
    String portraitUrl = "";
    String nickName = "";
    String phone = "";
    /**
     * Created in onResume and null until then, which is what onHiddenChanged tests before using
     * it.
     */
    SPHelper prefs;
    private String identity;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_application;
    }


    /**
     * The arguments bundle is set but empty, so getArguments() returns a bundle with no entries.
     */
    public static ApplicationFragment newInstance() {
        Bundle b = new Bundle();
        ApplicationFragment fragment = new ApplicationFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preferences are re-read on every resume, so values saved while another screen was in
        // front appear on return.
        prefs = new SPHelper("baleina_sp", getContext());
        portraitUrl = prefs.getStringt("portrait");
        identity = prefs.getStringt("identity");
        String userPhone = prefs.getStringt("phone");

        Log.e("identity>>", identity);
        Log.e("identity>>", userPhone);

        nickName = prefs.getStringt("nickName");
        phone = prefs.getStringt("phone");
        // A non-null nickname wins even when it is empty; only a null nickname falls back to the
        // phone number.
        if (nickName != null) {
            tvName.setText(nickName);
        } else {
            tvName.setText(phone);
        }
        // the report form entry is only shown for identity "2"
        if (identity.equals("2")) {
            tvReportForm.setVisibility(View.VISIBLE);
        } else {
            tvReportForm.setVisibility(View.GONE);
        }
        // The stored portrait value is turned into a full image URL by
        // ServiceInterface.getImageUrl before Glide loads it.
        Glide.with(this).load(ServiceInterface.getImageUrl(portraitUrl)).into(ivPortrait);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Uses the prefs created in onResume. Identity is re-read when the fragment is shown or
        // hidden so the report entry matches the current identity. Hidden before its first
        // onResume (by a rebuilt main screen), it has no prefs or view yet; that onResume sets it.
        if (prefs == null) {
            return;
        }
        identity = prefs.getStringt("identity");
        if (identity.equals("2")) {
            tvReportForm.setVisibility(View.VISIBLE);
        } else {
            tvReportForm.setVisibility(View.GONE);
        }
    }

    /**
     * Ids not handled by the switch are ignored; the report entry can only be clicked while it is
     * VISIBLE, because Android does not deliver clicks to GONE views.
     */
    @OnClick({R.id.iv_portrait, R.id.tv_notice, R.id.tv_report_form, R.id.tv_course_list, R.id.tv_roll_name, R.id.tv_comment, R.id.tv_home_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                startActivity(new Intent(getContext(), InformActivity.class));
                break;
            case R.id.iv_portrait:
                startActivity(new Intent(getActivity(), PerfectInfoActivity.class));
                break;
            case R.id.tv_report_form:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.tv_course_list:
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
            case R.id.tv_roll_name:
                startActivity(new Intent(getContext(), RollListActivity.class));
                break;
            case R.id.tv_comment:
                startActivity(new Intent(getContext(), CommentActivity.class));
                break;
            case R.id.tv_home_work:
                startActivity(new Intent(getContext(), HomeWorkActivity.class));
                break;
        }
    }
}
