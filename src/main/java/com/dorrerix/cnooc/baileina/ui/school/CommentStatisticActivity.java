/*
 * Shows a comment statistic. It sends the stored identity and student id as SType and Id to the
 * same statistic request as the class statistic screen. When a "200" reply carries at least one
 * entry, it renders the first one. The commented and uncommented counts become a ratio, which is
 * shown as a whole percentage on the progress bar and its label, next to the two counts as text.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.StatisticBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.StatisticResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommentStatisticActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.comment_progress)
    ProgressBar commentProgress;
    @BindView(R.id.tv_progress_rate)
    TextView tvProgressRate;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_unComment)
    TextView tvUnComment;
    private String identity;
    private String id;
    private List<StatisticBean> statisticBeans;
    private Double commentRate;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment_statistic;
    }

    @Override
    public void initView() {
        // Both values are read from the "baleina_sp" preferences before initData builds the
        // request map from them.
        SPHelper spHelper = new SPHelper("baleina_sp", this);

        identity=spHelper.getStringt("identity");
        id=spHelper.getStringt("studentId");
        initData();
    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("SType",identity);
        params.put("Id",id);

        RetrofitUtil.getInstance().getStatistic(params, new ProgressSubscriber<>(
                new SubscriberOnNextListener<StatisticResponse<List<StatisticBean>>>() {
                    @Override
                    public void onNext(StatisticResponse<List<StatisticBean>> statisticResponse) {

                        // Non-"200" replies and an empty Data list are ignored, so display is only
                        // reached when index 0 exists.
                        if (statisticResponse.Status.equals("200")){
                            statisticBeans = statisticResponse.Data;
                            //display
                            if (statisticBeans.size()!=0){
                                display(statisticBeans);
                            }
                        }
                    }
                }, this
        ));
    }

    private void display(List<StatisticBean> statisticBeans) {


        // Only the first entry is used; the strings are shown as received and parsed to doubles so
        // the ratio is not computed with integer division.
        String comment = String.valueOf(statisticBeans.get(0).getComment());
        String unComment = String.valueOf(statisticBeans.get(0).getNoComment());
        //评论率(commentRate)=已评论(comment)/(已评论(comment)+未评论(unComment));
        double commentDouble = Double.parseDouble(comment);
        double uncommentDouble = Double.parseDouble(unComment);
        // With 3 commented and 5 uncommented, commentRate is 0.375. Half-even formatting to two
        // decimals gives "0.38", because the digit before the 5 is odd, and the method returns 38.
        commentRate = commentDouble /(commentDouble+uncommentDouble);
        //round: 百分比取整
        int rateInt = doubleToInteger(commentRate);
        commentProgress.setProgress(rateInt);
        tvProgressRate.setText((rateInt)+"%");
        tvComment.setText(comment);
        tvUnComment.setText(unComment);
    }

    /**
     * Rounds the same way as in the class statistic screen. It rounds half-even to two decimals
     * through DecimalFormat with a US dot separator, then multiplies by 100 and uses Math.round to
     * remove floating error. For example, 0.625 becomes "0.62" and then 62.
     */
    public static int doubleToInteger (double value) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String doubleStr = df.format(value); // 四舍六入、如果是五的话，要看前一位数位奇数还是偶数，如果是偶数则舍弃5，如果是奇数，则入。
        return (int) Math.round(Double.parseDouble(doubleStr) * 100);
    }
}
