package com.dorrerix.cnooc.baileina.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.fragments.ApplicationFragment;
import com.dorrerix.cnooc.baileina.fragments.HomeFragment;
import com.dorrerix.cnooc.baileina.fragments.LetterFragment;
import com.dorrerix.cnooc.baileina.fragments.MineFragment;

/**
 * Main screen with four tabs: Home, Application, Letter and Mine. Each tab's fragment is added the
 * first time it is shown, and switching only shows and hides them.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAB_TAG = "main_tab_";

    TextView[] tabs;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_application),
                (TextView) findViewById(R.id.tv_tab_letter),
                (TextView) findViewById(R.id.tv_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                showTab(i);
            }
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return ApplicationFragment.newInstance();
            case 2:
                return LetterFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    /**
     * Shows tab index and hides the others. commitNow brings a new fragment up to the activity's
     * state at once, so no fragment is hidden before its first onResume.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_TAG + i);
            tabs[i].setSelected(i == index);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_main, newTab(i), TAB_TAG + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Fragments such as MineFragment ask for permissions through this activity, so the result
     * arrives here and is handed on to every added tab. Codes with high bits set belong to a
     * fragment's own request, which super has already delivered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode >> 16) != 0) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
            if (fragment != null && fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
