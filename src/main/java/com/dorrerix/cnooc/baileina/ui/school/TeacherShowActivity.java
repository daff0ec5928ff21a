/*
 * Shows a teacher presentation page in a WebView, chosen by the role stored in preferences. With
 * role "1" the stored studentId value goes straight into the page's TId parameter; with any other
 * role the server is asked for the teachers linked to that id, and the first one's id is used.
 * Links tapped inside the page are not followed.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.TeacherBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.school.TeacherResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  教师展播
 */

public class TeacherShowActivity extends BaseActivity {

    @BindView(R.id.wv_show)
    WebView wvShow;
    private String identity;
    private String studentId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_show;
    }

    @Override
    public void initView() {
        SPHelper helper = new SPHelper("baleina_sp",this);
        identity = helper.getStringt("identity");
        studentId = helper.getStringt("studentId");
        Log.e("identity>>>",identity);
        Log.e("Sid>>>",studentId);
        initdata();

    }


    private void initdata() {

        // Role "1" needs no lookup, so the page loads at once.
        if (identity.equals("1")) {
            wvShow.loadUrl(ServiceInterface.BASE_URL + "/Account/TeacherShow?TId=" + studentId);
        }else{
            // Lookup body keyed SId, holding the stored studentId value.
            Map<String,Object> map = new HashMap<>();
            map.put("SId",studentId);
            RetrofitUtil.getInstance().getTeacherBySId(map, new ProgressSubscriber<>(new SubscriberOnNextListener<TeacherResponse<List<TeacherBean>>>() {
                @Override
                public void onNext(TeacherResponse<List<TeacherBean>> listTeacherResponse) {
                    if (listTeacherResponse.Status.equals("200") && listTeacherResponse.AccountInfo.size() != 0){
                        // Uses the first returned entry. An empty list or a status other than "200"
                        // loads nothing.
                        wvShow.loadUrl(ServiceInterface.BASE_URL + "/Account/TeacherShow?TId=" + listTeacherResponse.AccountInfo.get(0).getId());
                    }
                }
            },this));
        }


        // Returning true tells the WebView the navigation is handled, and since nothing else loads
        // it, tapped links stay on the current page.
        wvShow.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // JavaScript is enabled so the loaded page's scripts can run.
        wvShow.getSettings().setJavaScriptEnabled(true);
    }
}
