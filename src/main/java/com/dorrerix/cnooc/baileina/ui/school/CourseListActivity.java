/*
 * Shows a weekly timetable: a ListView of seven weekday names beside a RecyclerView of one day's
 * courses, with buttons that step to the previous or next week. initView fixes today's date, the
 * labels and weekTitles, then requests the week containing today as "NowDate". The shared listener
 * courseListLisenter fills seven per-day lists, appends them to dayBeans and shows today's list.
 * Tapping a weekday swaps the adapter's data to that day's list. The week buttons reuse the same
 * listener with the server's BeforeWeek or AfterWeek date, so lastWeek and nextWeek stay empty
 * until a first "200" response.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.CourseListAdapter;
import com.dorrerix.cnooc.baileina.adapter.WeekAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CourseListBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.CourseListResponse;
import com.dorrerix.cnooc.baileina.utils.WeekUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListActivity extends BaseActivity {

    @BindView(R.id.lv_week)
    ListView lvWeek;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_weeks)
    TextView tvWeeks;
    @BindView(R.id.tv_day)
    TextView tvDay;
    private SubscriberOnNextListener<CourseListResponse<List<CourseListBean>>> courseListLisenter;
    private CourseListAdapter courseListAdapter;
    /**
     * Hold BeforeWeek and AfterWeek from the last "200" response; the week buttons send them as
     * NowDate and parse them with dateFormat.
     */
    private String lastWeek = "";
    private String nextWeek = "";
    private List<CourseListBean.MondayBean> mondayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> tuesdayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> wednesdayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> thursdayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> fridayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> saturdayBeans = new ArrayList<>();
    private List<CourseListBean.MondayBean> sundayBeans = new ArrayList<>();
    /**
     * Read by WEEK position (0 is Monday): onNext appends the day lists in that order, and both
     * today's view and the weekday tap index into it.
     */
    List<List<CourseListBean.MondayBean>> dayBeans = new ArrayList<>();
    public static final int WEEKDAYS = 7;
    public static String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    List<String> weekNames = new ArrayList<>();
    WeekAdapter weekAdapter;
    String weekIndex = "";
    Date today;
    String todayName = "";
    /**
     * Assigned only in getDate, which initData calls, so getNextData and getLastData depend on
     * initData having run before they parse.
     */
    DateFormat dateFormat;
    DateFormat dayFormat;
    WeekUtil weekUtil;
    /**
     * Date labels from WeekUtil for each weekday of the week on screen, indexed like WEEK.
     */
    List<String> weekTitles;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initView() {
        today = new Date(System.currentTimeMillis());
        initTime();
        weekUtil = new WeekUtil();
        weekTitles = weekUtil.getTitles(today);
        initData();
        // disPlayData needs weekNames and todayName, which initTime sets first.
        disPlayData();
    }

    private void initTime() {
        for (String week : WEEK) {
            weekNames.add(week);
        }
        // todayName is always a WEEK entry here, so indexOf finds it; a Wednesday, for example,
        // gives index 2.
        todayName = DateToWeek(today);
        dayFormat = new SimpleDateFormat("MM月dd日");
        tvDay.setText(todayName + " " + dayFormat.format(today));
    }

    private void disPlayData() {
        weekAdapter = new WeekAdapter(this, weekNames);
        weekAdapter.setDefSelect(weekNames.indexOf(todayName));
        lvWeek.setAdapter(weekAdapter);
        lvWeek.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the first successful response dayBeans is empty and the tap changes
                // nothing.
                if (dayBeans.size() == 0) {
                    return;
                }
                // The ListView shows weekNames in WEEK order, so position matches dayBeans and
                // weekTitles; position 4, for example, is Friday.
                List<CourseListBean.MondayBean> dayCourses = dayBeans.get(position);
                weekAdapter.setDefSelect(position);
                tvDay.setText(weekNames.get(position) + " " + weekTitles.get(position));
                // courseListAdapter stays null until the first "200" response creates it.
                if (courseListAdapter != null) {
                    courseListAdapter.setData(dayCourses);
                    courseListAdapter.notifyDataSetChanged();
                }
                if (dayCourses.size() == 0) {
                    clEmpty.setVisibility(View.VISIBLE);
                } else {
                    clEmpty.setVisibility(View.GONE);
                }
            }
        });


    }

    private void initData() {

        courseListLisenter = new SubscriberOnNextListener<CourseListResponse<List<CourseListBean>>>() {
            @Override
            public void onNext(CourseListResponse<List<CourseListBean>> response) {
                if (response.Status.equals("200")) {

                    weekIndex = response.WeekIndex;
                    lastWeek = response.BeforeWeek;
                    nextWeek = response.AfterWeek;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvWeeks.setText("第 " + weekIndex + " 周");
                        }
                    });
                    // Empties each day list already in dayBeans so the addAll calls below start
                    // from empty.
                    for (List<CourseListBean.MondayBean> list : dayBeans) {
                        list.clear();
                    }
                    // CourseInfo is read by position, entry 0 for Monday through entry 6 for
                    // Sunday, each through its own day getter; fewer than seven entries throws
                    // IndexOutOfBoundsException.
                    mondayBeans.addAll(response.CourseInfo.get(0).getMonday());
                    dayBeans.add(mondayBeans);
                    tuesdayBeans.addAll(response.CourseInfo.get(1).getTuesday());
                    dayBeans.add(tuesdayBeans);
                    wednesdayBeans.addAll(response.CourseInfo.get(2).getWednesday());
                    dayBeans.add(wednesdayBeans);
                    thursdayBeans.addAll(response.CourseInfo.get(3).getThursday());
                    dayBeans.add(thursdayBeans);
                    fridayBeans.addAll(response.CourseInfo.get(4).getFriday());
                    dayBeans.add(fridayBeans);
                    saturdayBeans.addAll(response.CourseInfo.get(5).getSaturday());
                    dayBeans.add(saturdayBeans);
                    sundayBeans.addAll(response.CourseInfo.get(6).getSunday());
                    dayBeans.add(sundayBeans);

                    if (dayBeans.get(weekNames.indexOf(todayName)).size() == 0) {
                        clEmpty.setVisibility(View.VISIBLE);
                    } else {
                        clEmpty.setVisibility(View.GONE);
                    }

                    // A new adapter around today's list is built on every "200" response, so after
                    // a week change the list shows today's weekday again, matching the selection
                    // the week buttons reset.
                    courseListAdapter = new CourseListAdapter(getBaseContext(), dayBeans.get(weekNames.indexOf(todayName)));
                    LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvCourse.setLayoutManager(manager);
                    // The count check stops repeated responses from stacking another divider each
                    // time.
                    if (rvCourse.getItemDecorationCount() == 0) {
                        rvCourse.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getBaseContext(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                    }
                    rvCourse.setAdapter(courseListAdapter);
                    courseListAdapter.notifyDataSetChanged();

                }
            }
        };
        // getDate formats today as yyyy-MM-dd and also creates the dateFormat the week buttons
        // parse with.
        RetrofitUtil.getInstance().getCourseSchedule(setMap(getDate(today)), new ProgressSubscriber<>(courseListLisenter, this));
    }

    public String getDate(Date date) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    TimePickerView timePicker;

    private void newDatePicker() {
        // Only the year, month and day columns are enabled; the chosen date is written as
        // yyyy-MM-dd into the view the picker was shown for.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }


    /**
     * Creates the picker on first use and reuses the same instance afterwards.
     */
    private void showDate(View v) {
        if (timePicker != null) {
            timePicker.show(v);
        } else {
            newDatePicker();
            timePicker.show(v);
        }
    }

    public Map<String, Object> setMap(String mDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("NowDate", mDate);
        return params;
    }

    public static String DateToWeek(Date datetime) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(datetime);
        int w = cal.get(Calendar.DAY_OF_WEEK); // 获得当前日期是一个星期的第几天
        String week = null;
        // Example: Sunday gives w = 1 and (1 + 5) % 7 = 6, the last WEEK entry; Monday gives w = 2
        // and index 0. Outside 1..7 the method returns null.
        if (w >= 1 && w <= WEEKDAYS) {
            // Calendar counts Sunday as 1, WEEK starts with Monday
            week = WEEK[(w + 5) % WEEKDAYS];
        }
        return week;
    }

    @OnClick({R.id.tv_last_week, R.id.tv_next_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last_week:
                getLastData();
                break;
            case R.id.tv_next_week:
                getNextData();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the week starting from the server's AfterWeek date, then rebuilds weekTitles and
     * the date label from it. The selection returns to today's weekday name. If nextWeek is not
     * yyyy-MM-dd, the ParseException is logged and weekTitles keeps the shown week's labels.
     */
    private void getNextData() {
        // The request goes out before the date is parsed, so the list follows the server even when
        // the labels cannot be rebuilt.
        RetrofitUtil.getInstance().getCourseSchedule(setMap(nextWeek), new ProgressSubscriber<>(courseListLisenter, this));
        try {
            Date nextDay = dateFormat.parse(nextWeek);
            weekTitles.clear();
            weekTitles = weekUtil.getTitles(nextDay);
            // The label pairs today's weekday name with the AfterWeek date itself, not with that
            // weekday's date in the new week.
            tvDay.setText(todayName + " " + dayFormat.format(nextDay));
            weekAdapter.setDefSelect(weekNames.indexOf(todayName));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getNextData using the BeforeWeek date. On a parse failure weekTitles likewise stays
     * as it was.
     */
    private void getLastData() {
        RetrofitUtil.getInstance().getCourseSchedule(setMap(lastWeek), new ProgressSubscriber<>(courseListLisenter, this));

        try {
            Date lastDay = dateFormat.parse(lastWeek);
            weekTitles.clear();
            weekTitles = weekUtil.getTitles(lastDay);
            // As in getNextData, the label shows the BeforeWeek date next to today's weekday name.
            tvDay.setText(todayName + " " + dayFormat.format(lastDay));
            weekAdapter.setDefSelect(weekNames.indexOf(todayName));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
