/*
 * Shows a class-filling statistic. On start it reads the stored identity and student id and sends
 * them as SType and Id to the statistic endpoint. When a reply has status "200" and at least one
 * entry, the first entry is rendered. Its assigned and unassigned counts become a ratio, which is
 * turned into a whole percentage for the progress bar and its label, and both counts are printed
 * as text.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.util.Log;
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

public class ClassStatisticActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.class_progress)
    ProgressBar classProgress;
    @BindView(R.id.tv_progress_rate)
    TextView tvProgressRate;
    @BindView(R.id.tv_filled_class)
    TextView tvFilledClass;
    @BindView(R.id.tv_unfilled_class)
    TextView tvUnfilledClass;
    private String identity;
    private String id;
    private List<StatisticBean> statisticBeans;
    /**
     * Holds the last computed ratio between 0 and 1; the views show only its rounded percentage.
     */
    private Double fillRate;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_class_statistic;
    }

    @Override
    public void initView() {

        SPHelper spHelper = new SPHelper("baleina_sp", this);

        // Both values come from the "baleina_sp" preferences and must be read before initData,
        // which copies them into the request map; the studentId entry is sent as Id whatever the
        // identity is.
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

                        // Only a "200" status is handled, and an empty Data list is skipped so
                        // that display can rely on index 0 existing; in those cases the views keep
                        // their layout defaults.
                        if (statisticResponse.Status.equals("200")){
                            statisticBeans = statisticResponse.Data;
                            Log.e("statisticBeans>>>", ""+statisticBeans.size());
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

        // Only the first entry is used. The counts are turned into strings so the labels show them
        // as received, then parsed back to doubles so the division below is floating point rather
        // than integer.
        String filled = String.valueOf(statisticBeans.get(0).getAttClass());
        String unfilled = String.valueOf(statisticBeans.get(0).getNoClass());
        //填报率(fillRate)=派课数(filled)/(派课数(filled)+未派课数(unfilled));
        double filledDouble = Double.parseDouble(filled);
        double unfilledDouble = Double.parseDouble(unfilled);
        // With 2 filled and 1 unfilled, fillRate is 2/3 ≈ 0.6667, which doubleToInteger turns into
        // 67, so the bar is set to 67 and the label reads "67%".
        fillRate = filledDouble /(filledDouble+unfilledDouble);
        //round: 百分比取整
        int rateInt = doubleToInteger(fillRate);
        classProgress.setProgress(rateInt);
        tvProgressRate.setText((rateInt)+"%");
        tvFilledClass.setText(filled);
        tvUnfilledClass.setText(unfilled);
    }

    /**
     * Converts a ratio to a whole percentage in two steps. DecimalFormat first rounds to two
     * decimals with its default half-even mode, and the result is then scaled by 100, with
     * Math.round absorbing the binary error of that multiplication. For example, 0.125 formats to
     * "0.12" because the digit before the 5 is even, which yields 12. Locale.US fixes the decimal
     * separator as a dot so that Double.parseDouble can read the string back.
     */
    public static int doubleToInteger (double value) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String doubleStr = df.format(value); // 四舍六入、如果是五的话，要看前一位数位奇数还是偶数，如果是偶数则舍弃5，如果是奇数，则入。
        return (int) Math.round(Double.parseDouble(doubleStr) * 100);
    }
}
