/*
 * Shows a paged list of homework records for a date range, fetched through
 * RetrofitUtil.getHomeWork, and opens a record's details when it is tapped. initData reads the
 * stored identity, builds the shared response listener and sends the first request for today.
 * disPlayData then fills both date fields and wires up the list, pull-to-refresh, load-more and
 * the end-date watcher. Every request goes through setMap and the single responseListener, which
 * appends results to homeWorks and stops both refresh animations. page, startDate, endDate and
 * homeWorks are shared state, rewritten by refresh, load-more and date changes.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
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
import com.dorrerix.cnooc.baileina.adapter.HomeWorkAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.HomeWorkBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.HomeWorkResponse;
import com.dorrerix.cnooc.baileina.wigdet.DividerItemDecoration;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rv_home_work)
    RecyclerView rvHomeWork;
    @BindView(R.id.sr_home_work)
    SmartRefreshLayout srHomeWork;
    @BindView(R.id.tv_release_home_work)
    TextView tvReleaseHomeWork;
    @BindView(R.id.cl_no_home_work)
    ConstraintLayout clNoHomeWork;
    /**
     * Built lazily on the first date tap and then reused for both date fields.
     */
    TimePickerView datePicker;
    String startDate = "";
    String endDate = "";
    /**
     * One-based page index sent with each request. Refresh and date changes reset it to 1 and
     * load-more increments it, so a refresh followed by two load-mores asks for page 3.
     */
    int page = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is notified, and
     * it is never replaced.
     */
    List<HomeWorkBean> homeWorks = new ArrayList<>();
    HomeWorkAdapter adapter;
    Date currentDate;
    /**
     * Read from shared preferences; the value "1" reveals the release button.
     */
    String identity = "";

    SubscriberOnNextListener<HomeWorkResponse<List<HomeWorkBean>>> responseListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_work;
    }

    @Override
    public void initView() {
        // initData must run first, because it sets currentDate, which disPlayData formats, and
        // responseListener, which every later request uses.
        initData();
        disPlayData();
    }

    private void disPlayData() {
        tvStartDate.setText(getDate(currentDate));
        tvEndDate.setText(getDate(currentDate));
        // Attached after the initial text, so that text does not send a second request for today.
        tvEndDate.addTextChangedListener(dateWatcher);
        // Both fields were just set from the same date, so the first range sent by refresh or
        // load-more runs from today to today.
        startDate = tvStartDate.getText().toString();
        endDate = tvEndDate.getText().toString();
        adapter = new HomeWorkAdapter(this, homeWorks);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeWork.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        rvHomeWork.setLayoutManager(linearLayoutManager);
        rvHomeWork.setAdapter(adapter);

        srHomeWork.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                // Refresh empties the list before the request, so the response replaces the list
                // rather than extending it.
                homeWorks.clear();
                adapter.notifyDataSetChanged();
                clNoHomeWork.setVisibility(View.GONE);
                page = 1;
                RetrofitUtil.getInstance().getHomeWork(setMap(startDate, endDate, page),
                        new ProgressSubscriber<>(responseListener,
                                getBaseContext()));
            }
        });

        srHomeWork.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                clNoHomeWork.setVisibility(View.GONE);
                // Load-more keeps the existing items and asks for the next page, and the response
                // is appended.
                page++;
                RetrofitUtil.getInstance().getHomeWork(setMap(startDate, endDate, page),
                        new ProgressSubscriber<>(responseListener,
                                getBaseContext()));
            }
        });

        adapter.setOnItemClickListener(new HomeWorkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes homeWorks directly, so this relies on the adapter showing that
                // list in the same order.
                HomeWorkBean homeWorkBean = homeWorks.get(position);
                // The bean travels as a Serializable extra under "homeWorkBean", the key that
                // HomeWorkContentActivity reads.
                startActivity(new Intent(getBaseContext(),
                        HomeWorkContentActivity.class).putExtra("homeWorkBean", homeWorkBean));
            }
        });
    }

    private void initData() {
        confirmIdentity();
        responseListener = new SubscriberOnNextListener<HomeWorkResponse<List<HomeWorkBean>>>() {
            @Override
            public void onNext(HomeWorkResponse<List<HomeWorkBean>> homeWorkResponse) {
                // A response with any other status adds nothing, but the refresh and load-more
                // indicators are still stopped below.
                if (homeWorkResponse.Status.equals("200")) {
                    // There are three cases. If items arrived, the empty view is hidden. If no
                    // items arrived but some are already shown, a toast is shown. If no items
                    // arrived and the list is empty, the empty view is shown.
                    if (homeWorkResponse.NoticeInfo.size() != 0) {
                        clNoHomeWork.setVisibility(View.GONE);
                    } else if (homeWorkResponse.NoticeInfo.size() == 0 &&
                            homeWorks.size() != 0) {
                        showToast("无更多数据!");
                    } else if (homeWorks.size() == 0) {
                        clNoHomeWork.setVisibility(View.VISIBLE);
                    }

                    // Adding an empty NoticeInfo changes nothing, so this runs in every "200"
                    // case.
                    homeWorks.addAll(homeWorkResponse.NoticeInfo);
                    adapter.notifyDataSetChanged();
                }

                // Both finishers are called because the listener cannot tell whether a refresh or
                // a load-more started the request.
                srHomeWork.finishLoadmore();
                srHomeWork.finishRefresh();
            }
        };
        currentDate = new Date(System.currentTimeMillis());
        // The first load uses today for both ends of the range, with page 1.
        RetrofitUtil.getInstance().getHomeWork(setMap(getDate(currentDate),
                getDate(currentDate), page),
                new ProgressSubscriber<>(responseListener, this));
        // Only end-date edits trigger a reload (see disPlayData). A new start date takes effect on
        // the next end-date change or refresh.
    }

    private void confirmIdentity() {
        SPHelper spHelper = new SPHelper("baleina_sp", this);
        identity = spHelper.getStringt("identity");
        // Any other value leaves the release button at its layout visibility.
        if (identity.equals("1")) {
            tvReleaseHomeWork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_release_home_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The start and end fields share one picker, which writes into whichever field was
            // tapped.
            case R.id.tv_start_date:
                showDate(view);
                break;
            case R.id.tv_end_date:
                showDate(view);
                break;
            case R.id.tv_release_home_work:
                startActivity(new Intent(this, ReleaseHoneWorkActivity.class));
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
            // Reloads page 1 with the current start date and the new end date, after emptying the
            // list.
            if (s != null) {
                // Resets to the first page so that the list restarts for the new range.
                page = 1;
                homeWorks.clear();
                adapter.notifyDataSetChanged();
                startDate = tvStartDate.getText().toString();
                // The end date is taken from the edited text s rather than from endDate, which is
                // not updated here.
                RetrofitUtil.getInstance().getHomeWork(
                        setMap(startDate, s.toString(), page),
                        new ProgressSubscriber<>(responseListener, getBaseContext()));
            }
        }
    };

    public String getDate(Date date) {
        // A new formatter is made on each call; it gives a zero-padded yyyy-MM-dd string in the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void newDatePicker() {
        // The selection callback writes the formatted date into the view the picker was shown for,
        // so picking an end date changes tvEndDate and fires dateWatcher. The boolean array turns
        // on only the first three of the six type flags.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {  //选中事件回调
                ((TextView) v).setText(getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void showDate(View view) {
        // show(view) passes the tapped field along so that the selection callback knows which text
        // to change.
        if (datePicker != null) {
            datePicker.show(view);
        } else {
            newDatePicker();
            datePicker.show(view);
        }
    }

    /**
     * Builds the query for getHomeWork from the date range and the page, boxed as an Integer, plus
     * a fixed Type "2" and limit "10", both sent as strings.
     */
    public Map<String, Object> setMap(String startDate, String endDate, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("Type", "2");
        map.put("page", page);
        map.put("limit", "10");
        return map;
    }
}
