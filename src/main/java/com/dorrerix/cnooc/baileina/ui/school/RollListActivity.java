/*
 * Shows a list of roll-call courses for a date range that starts and ends on today, and lets the
 * user change either bound with one shared year-month-day picker. Every fetch goes through the
 * same listener, which refills the list in place and toggles the empty-state layout. Setting the
 * end-date text sends a new fetch through a text watcher, while a refresh event reloads today's
 * range. The stored identity decides whether the arrange-course entry is shown and which screen an
 * item click opens.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.RollListAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.RollCallBean;
import com.dorrerix.cnooc.baileina.events.RefreshEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.CourseResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 点名列表
 */

public class RollListActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rv_roll_call)
    RecyclerView rvRollCall;
    @BindView(R.id.tv_arrange_course)
    TextView tvArrangeCourse;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    /**
     * Role code read from shared preferences; "1" and "0" pick different click targets, and any
     * other value makes item clicks do nothing.
     */
    String identity = "";
    /**
     * Time the screen was initialised; both the first request and every refresh event use this day
     * as start and end.
     */
    Date date;
    String startDate ="",selectedDate="";
    RollListAdapter adapter;
    TimePickerView timePicker;
    /**
     * Backing list handed to the adapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    List<RollCallBean> rollCallBeans = new ArrayList<>();
    /**
     * Single listener shared by the initial, date-change and refresh requests.
     */
    SubscriberOnNextListener<CourseResponse<List<RollCallBean>>> listener;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_roll_list;
    }

    @Override
    public void initView() {
        initData();
        disPlayData();
    }

    /**
     * Both bounds begin as the same day. The watcher is attached after the text is set, so filling
     * in the initial end date does not send a second request.
     */
    private void disPlayData() {
        tvStartDate.setText(getDate(date));
        tvEndDate.setText(getDate(date));
        tvEndDate.addTextChangedListener(dateWatcher);
    }

    private void initData() {
        // Runs first so identity is set before any item click can read it.
        confirmIdentity();
        date = new Date(System.currentTimeMillis());
        listener = new SubscriberOnNextListener<CourseResponse<List<RollCallBean>>>() {
            @Override
            public void onNext(CourseResponse<List<RollCallBean>> response) {
                // An empty result shows the empty-state layout; any entries hide it.
                if (response.CourseInfo.size() != 0) {
                    clEmpty.setVisibility(View.GONE);
                }else {
                    clEmpty.setVisibility(View.VISIBLE);
                }
                rollCallBeans.clear();
                rollCallBeans.addAll(response.CourseInfo);
                adapter.notifyDataSetChanged();
            }
        };
        // The first request asks for a single day, from today to today.
        RetrofitUtil.getInstance().getRollCallList(setMap(getDate(date), getDate(date))
                , new ProgressSubscriber<CourseResponse<List<RollCallBean>>>(listener, this));
        adapter = new RollListAdapter(this, rollCallBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRollCall.setLayoutManager(manager);
        rvRollCall.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRollCall.setAdapter(adapter);
        // Identity "1" opens roll call with the course id as a string (RollCallActivity sends it as
        // CIId); "0" opens course info with the whole bean.
        adapter.setOnItemClickListener(new RollListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                RollCallBean bean = rollCallBeans.get(postion);
                if (identity.equals("1")) {
                    String classId = String.valueOf(bean.getId());
                    startActivity(new Intent(getBaseContext(), RollCallActivity.class)
                            .putExtra("classId", classId));
                } else if (identity.equals("0")) {
                    if (bean != null){
                        startActivity(new Intent(getBaseContext(), CourseInfoActivity.class)
                                .putExtra("courseInfo", bean));
                    }
                }
            }
        });
    }

    /**
     * Reads the role from the "baleina_sp" preferences; only role "1" reveals the arrange-course
     * button, otherwise it keeps its layout visibility.
     */
    private void confirmIdentity() {
        SPHelper helper = new SPHelper("baleina_sp", this);
        identity = helper.getStringt("identity");
        if (identity.equals("1")) {
            tvArrangeCourse.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_arrange_course})
    public void onViewClicked(View view) {
        // Both date fields open the same picker, which writes the chosen date back into whichever
        // field was tapped.
        switch (view.getId()) {
            case R.id.tv_start_date:
                showDate(view);
                break;
            case R.id.tv_end_date:
                showDate(view);
                break;
            case R.id.tv_arrange_course:
                startActivity(new Intent(this, CourseActivity.class));
                break;
        }
    }

    TextWatcher dateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pairs the new end date with the start date currently shown, so a changed start date
            // is only sent once the end date changes.
            if (s != null) {
                startDate = tvStartDate.getText().toString();
                RetrofitUtil.getInstance().getRollCallList(setMap(startDate, s.toString())
                        , new ProgressSubscriber<CourseResponse<List<RollCallBean>>>(listener, getBaseContext()));
            }
        }
    };

    /**
     * Request body for the roll-call list, keyed StartDate and EndDate, both as yyyy-MM-dd
     * strings.
     */
    public Map<String, Object> setMap(String start, String end) {
        Map<String, Object> map = new HashMap<>();
        map.put("StartDate", start);
        map.put("EndDate", end);
        return map;
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Reloads only when the event asks for it, and always with today's single-day range rather
        // than the dates on screen.
        if (event.getRefrah()) {
            RetrofitUtil.getInstance().getRollCallList(setMap(getDate(date), getDate(date))
                    , new ProgressSubscriber<CourseResponse<List<RollCallBean>>>(listener, this));
        }
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * device's default time zone.
     */
    private String getDate(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the picker with only year, month and day columns; the selected date is formatted by
     * getDate and written into the view the picker was shown for.
     */
    private void newDatePicker() {
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Creates the picker on first use and reuses it for both date fields afterwards.
     */
    private void showDate(View view) {
        if (timePicker != null) {
            timePicker.show(view);
        } else {
            newDatePicker();
            timePicker.show(view);
        }
    }
}
