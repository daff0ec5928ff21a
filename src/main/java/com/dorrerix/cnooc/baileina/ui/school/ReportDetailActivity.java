/*
 * Shows one report page in a WebView. The "position" extra from ReportActivity chooses a relative
 * path, which is appended to ServiceInterface.BASE_URL. Links inside the page are blocked, so the
 * WebView stays on that report.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.wv_report)
    WebView wvReport;
    private String url;
    private int position;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void initView() {
        // Defaults to 100 when the extra is absent. No case matches 100, so url stays null and
        // nothing is loaded.
        position = getIntent().getIntExtra("position", 100);
        Log.e("position>>>", position + "");

        // Example: position 2 loads BASE_URL + "/Reports/APICourseFee?TId=18". Case 7 sets an
        // empty path, so, like an unknown index, it leaves the page blank.
        switch (position) {
            case 0:
                url = "/Reports/APISumCourseFee?TId=18";
                break;
            case 1:
                url = "/Reports/APISumRefundFee?TId=18";
                break;
            case 2:
                url = "/Reports/APICourseFee?TId=18";
                break;
            case 3:
                url = "/Reports/APISumInComeFee?TId=18";
                break;
            case 4:
                url = "/Reports/APICourseReports?TId=18";
                break;
            case 5:
                url = "/Reports/APIPerformance?TId=18";
                break;
            case 6:
                url = "/Reports/APIPercent?TId=18";
                break;
            case 7:
                url = "";
                break;
        }
        // TextUtils.isEmpty is true for both null and "", which covers the unmatched and the empty
        // cases.
        if (!TextUtils.isEmpty(url)) {
            wvReport.loadUrl(ServiceInterface.BASE_URL + url);
            wvReport.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            wvReport.getSettings().setJavaScriptEnabled(true);
        }
    }
}
