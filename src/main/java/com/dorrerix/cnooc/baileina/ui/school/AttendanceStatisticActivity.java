/*
 * Shows the attendance statistics for the stored identity and id. initView reads both from
 * preferences and sends them to the server. On status "200" with a non-empty list, the first
 * entry's attended and absent counts are shown, along with a rate that doubleToInteger turns into
 * a whole percent for the progress bar and its label.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 考勤统计界面
 */
public class AttendanceStatisticActivity extends BaseActivity {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.attendance_progress)
    ProgressBar attendanceProgress;
    @BindView(R.id.tv_progress_rate)
    TextView tvProgressRate;
    @BindView(R.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R.id.tv_unAttendance)
    TextView tvUnAttedance;

    /**
     * Fraction from 0 to 1, or 0 when both counts are zero.
     */
    private Double attendanceRate;

    private String identity;
    private String id;

    private List<StatisticBean> statisticBeans;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_attendance_statistic;
    }

    @Override
    public void initView() {
        SPHelper helper = new SPHelper("baleina_sp", this);
        // identity and studentId are sent as SType and Id.
        identity = helper.getStringt("identity");
        id = helper.getStringt("studentId");
        initData();
    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("SType",identity);
        params.put("Id",id);
        RetrofitUtil.getInstance().getStatistic(params, new ProgressSubscriber<>(new SubscriberOnNextListener<StatisticResponse<List<StatisticBean>>>() {
            @Override
            public void onNext(StatisticResponse<List<StatisticBean>> listStatisticResponse) {

                // A non-200 status or an empty list leaves every label as the layout set it.
                if(listStatisticResponse.Status.equals("200")){
                    statisticBeans = listStatisticResponse.Data;
                    if (statisticBeans.size()!=0){
                        display(statisticBeans);
                    }
                }
            }
        },this));
    }

    private void display(List<StatisticBean> statisticBeans) {
        // Only the first entry is read; any further entries are ignored.
        String attendance = String.valueOf(statisticBeans.get(0).getAtt());
        String unAttendance = String.valueOf(statisticBeans.get(0).getNoAtt());
        double doubleAttendance = Double.parseDouble(attendance);
        double doubleUnattendance = Double.parseDouble(unAttendance);
        // Attendance fraction, e.g. 18 attended and 2 absent gives 0.9, and none of either gives 0.
        attendanceRate = doubleUnattendance+doubleAttendance == 0 ? 0 : doubleAttendance/(doubleUnattendance+doubleAttendance);
        //转化double类型的小数
        int attendanceInt = doubleToInteger(attendanceRate);
        // The bar and the label both show the same whole-number percent, for example 90 for a rate
        // of 0.9.
        attendanceProgress.setProgress(attendanceInt);
        tvProgressRate.setText(attendanceInt+"%");
        tvAttendance.setText(attendance);
        tvUnAttedance.setText(unAttendance);

    }

    /**
     * Turns a fraction into a whole percent. It rounds to two decimals, multiplies by 100, and
     * keeps the digits before the dot. For example, 0.9 gives "0.90", then 90.00, then "90.0" and
     * 90, and 0.6666 gives "0.67", then "67.0" and 67.
     */
    public static int doubleToInteger(double d) {

        // 将double格式化为指定小数位的String，这里保留两位小数
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // The US symbols make the decimal separator a dot whatever the device locale, which the
        // BigDecimal constructor on the next step needs; a comma would make it throw.
        String doubleStr = df.format(d);

        // String转BigDecimal
        BigDecimal bd = new BigDecimal(doubleStr);

        //扩大100倍
        BigDecimal percent =   bd.multiply(BigDecimal.TEN.pow(2));

        // Double.toString writes a value in this 0 to 100 range with a dot, such as "0.0" or
        // "67.0", so the search below finds one.
        String percentText = Double.toString(percent.doubleValue());

        int dotIndex  = percentText.indexOf(".");

        // Keeps only the integer part; the two-decimal rounding has already been applied.
        return  Integer.parseInt(percentText.substring(0, dotIndex));

    }
}
