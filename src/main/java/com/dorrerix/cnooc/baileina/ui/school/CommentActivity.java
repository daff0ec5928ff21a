/*
 * Lists course comments for a date range, ten per page. Two date labels start at today and are
 * changed through one shared year-month-day picker. An end-date change, a pull-to-refresh or a
 * load-more each builds a request from the labels with setMap and sends it through the shared
 * commentListener. Refresh and end-date changes reset page to 1 and clear the shared comments list
 * first, while load-more advances page and keeps the list, so the listener always appends.
 * initView must run initData before disPlayData, because the listeners rely on the adapter and
 * labels that initData sets up.
 */
package com.dorrerix.cnooc.baileina.ui.school;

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
import com.dorrerix.cnooc.baileina.adapter.CommetAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CommentBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.school.CommentResponse;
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

public class CommentActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.sr_comment)
    SmartRefreshLayout srComment;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    /**
     * Range and page of the most recent request; page counts from 1 and is sent as is.
     */
    String startDate = "";
    String endDate = "";
    int page = 1;
    TimePickerView datePicker;
    CommetAdapter adapter;
    Date today;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<CommentBean> comments = new ArrayList<>();
    /**
     * The single response handler for every request; it appends results and ends both the refresh
     * and load-more states.
     */
    SubscriberOnNextListener<CommentResponse<List<CommentBean>>> commentListener;

    /**
     * Attached only to the end-date label. Picking a new end date reloads at once, while a new
     * start date takes effect only on the next end-date change or refresh.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(s!=null)
            {

                // The list is cleared before the request so the response replaces it rather than
                // extending it. The new range starts again at page 1.
                page = 1;
                comments.clear();
                adapter.notifyDataSetChanged();
                startDate = tvStartDate.getText().toString();
                // The end date is taken from the edited text itself; the endDate field keeps its
                // previous value until a refresh or load-more reads the label again.
                RetrofitUtil.getInstance().getCommentList(setMap(startDate, s.toString(), page), new ProgressSubscriber<CommentResponse<List<CommentBean>>>(commentListener, getBaseContext()));
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {

        // initData sets both labels before disPlayData adds the watcher, so writing today's date
        // fires no request; the first page is requested explicitly inside initData instead.
        initData();

        disPlayData();
    }

    private void disPlayData() {
        tvEndDate.addTextChangedListener(searchWatcher);

        srComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                page = 1;
                comments.clear();
                adapter.notifyDataSetChanged();
                // The empty placeholder is hidden up front; the listener shows it again only if
                // the reply is empty and the list is still empty.
                clEmpty.setVisibility(View.GONE);
                RetrofitUtil.getInstance().getCommentList(setMap(startDate, endDate, page), new ProgressSubscriber<CommentResponse<List<CommentBean>>>(commentListener, getBaseContext()));
            }
        });


        srComment.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                // The list is not cleared here, so the rows of the next page are appended below
                // those already shown.
                page++;
                clEmpty.setVisibility(View.GONE);
                RetrofitUtil.getInstance().getCommentList(setMap(startDate, endDate, page), new ProgressSubscriber<CommentResponse<List<CommentBean>>>(commentListener, getBaseContext()));
            }
        });
    }

    private void initData() {

        today = new Date(System.currentTimeMillis());
        tvStartDate.setText(getDate(today));
        tvEndDate.setText(getDate(today));
        startDate = tvStartDate.getText().toString();
        endDate = tvEndDate.getText().toString();
        commentListener = new SubscriberOnNextListener<CommentResponse<List<CommentBean>>>() {
            @Override
            public void onNext(CommentResponse<List<CommentBean>> commentResponse) {
                // A reply whose status is not "200" leaves the list untouched but still reaches
                // the calls that finish the refresh and load-more animations.
                if (commentResponse.Status.equals("200")) {



                        // The placeholder appears only when this reply is empty and nothing was
                        // shown before, so an empty later page during load-more keeps the earlier
                        // rows visible.
                        if (commentResponse.CommentsCourese.size() != 0) {
                            clEmpty.setVisibility(View.GONE);
                        } else if (comments.size() == 0)
                            clEmpty.setVisibility(View.VISIBLE);

                    comments.addAll(commentResponse.CommentsCourese);
                    adapter.notifyDataSetChanged();
                }

                // Both are called whichever gesture started the request, because one listener
                // serves all of them.
                srComment.finishRefresh();
                srComment.finishLoadmore();
            }
        };
        // Initial request from today to today, page 1. It passes this activity as the context,
        // while the later requests pass getBaseContext().
        RetrofitUtil.getInstance().getCommentList(setMap(getDate(today), getDate(today), 1), new ProgressSubscriber<CommentResponse<List<CommentBean>>>(commentListener, this));


        // The adapter wraps the comments list itself, so additions made by the listener appear
        // after notifyDataSetChanged.
        adapter = new CommetAdapter(this, comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(layoutManager);
        rvComment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvComment.setAdapter(adapter);
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                showDate(view);
                break;
            case R.id.tv_end_date:
                showDate(view);
                break;
        }
    }

    /**
     * Builds the request body. page goes in as an int while limit is the string "10", which fixes
     * the page size at ten rows.
     */
    public Map<String, Object> setMap(String startTime, String endTime, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("StartDate", startTime);
        params.put("EndDate", endTime);
        params.put("page", page);
        params.put("limit", "10");
        return params;
    }

    /**
     * Formats with the pattern yyyy-MM-dd, that is a four-digit year and a two-digit month and
     * day; a new formatter is created on each call.
     */
    public String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The type flags enable only year, month and day. The select callback writes into the view
     * that was passed to show, so one picker updates whichever label was tapped, and writing to
     * the end-date label triggers searchWatcher.
     */
    private void newDatePicker() {
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //点击事件 onTimeSelect.
                ((TextView) v).setText(getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Creates the picker on first use and reuses it for both labels afterwards.
     */
    private void showDate(View view) {
        if (datePicker != null) {
            datePicker.show(view);
        } else {
            newDatePicker();
            datePicker.show(view);
        }
    }
}
