/*
 * Shows a splash layout and then opens either the login screen or the main screen, chosen by the
 * isFirstIn flag in the "baleina_sp" preferences. The flag and the stored user values are reread
 * in every onResume. A single delayed runnable, posted on the handler created in initView, carries
 * out the jump, and onDestroy removes it so no jump starts after the activity is gone. The class
 * also holds a request that loads chat contacts for the stored user and saves them through
 * BaiLeiNaHelper's model.
 */
package com.dorrerix.cnooc.baileina.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.hyphenate.easeui.domain.EaseUser;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.EMGroupBean;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.school.EMResponse;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the jump runnable runs.
     */
    private int SPLASH_DISPLAY_TIME = 2000;

    Handler handler;
    Runnable jumpRunnable;
    Boolean isFirstIn = true;

    String userId = "";
    String identity = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        handler = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPHelper spHelper = new SPHelper("baleina_sp", this);
        // The runnable reads this field when it runs rather than when it is built, so the value
        // from the latest onResume decides the target screen.
        isFirstIn = spHelper.getBoolean("isFirstIn");
        userId = spHelper.getStringt("userId");
        identity = spHelper.getStringt("identity");

        // Rebuilt and posted again on every onResume, after the one still pending from an earlier
        // onResume is removed, so only the runnable held in jumpRunnable is ever pending.
        handler.removeCallbacks(jumpRunnable);
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                // A true flag leads to login and false to the main screen. Either way the splash
                // finishes, so back does not return to it.
                if (isFirstIn){
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        };

        handler.postDelayed(jumpRunnable,SPLASH_DISPLAY_TIME);
    }
    /*获取联系人*/
    private void getEMClientFriendList() {
        // Contacts come from two lists in the reply: students keyed by username and classes keyed
        // by group id, both stored as EaseUser entries in one list. The avatar is BASE_URL
        // followed by the image path, e.g. path "a.png" gives BASE_URL + "a.png".
        RetrofitUtil.getInstance().getEMUserList(userId, new ProgressSubscriber<EMResponse>(new SubscriberOnNextListener<EMResponse>() {
            @Override
            public void onNext(EMResponse emResponse) {
                if (emResponse.Status.equals("200")){
                    Log.e("SplashGETUSERS",emResponse.StudentInfo.size()+"");
                    ArrayList<EaseUser> easeUsers = new ArrayList<>();
                    for (EMUserBean userBean : emResponse.StudentInfo){
                        Log.e("SplashGETUSERS",userBean.getName());
                        EaseUser easeUser = new EaseUser(userBean.getUsername());
                        easeUser.setNickname(userBean.getName());
                        easeUser.setAvatar(ServiceInterface.BASE_URL+userBean.getImage());
                        easeUsers.add(easeUser);
                    }

                    for (EMGroupBean emGroupBean : emResponse.ClassInfo){
                        EaseUser easeUser = new EaseUser(emGroupBean.getGroupid());
                        easeUser.setNickname(emGroupBean.getName());
                        easeUser.setAvatar(ServiceInterface.BASE_URL+emGroupBean.getImage());
                        easeUsers.add(easeUser);
                    }
                    // The list is saved only when the status is "200"; any other reply stores
                    // nothing.
                    BaiLeiNaHelper.getInstance().getModel().saveContactList(easeUsers);
                }
            }
        },this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(jumpRunnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
