/*
 * Shows a fixed list of seven report entries, each drawn with the same logo image. Tapping one
 * opens ReportDetailActivity with the tapped index, and that index alone decides which report is
 * loaded there.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.ReportAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

// 各种报表
public class ReportActivity extends BaseActivity {
    @BindView(R.id.rv_report)
    ListView lvReport;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    ReportAdapter adapter;
    List<Integer> items = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // Exactly seven entries, covering indexes 0 to 6, which are the cases ReportDetailActivity
        // maps to report paths.
        for (int i = 0; i < 7; i++) {
            items.add(R.mipmap.logo);
        }
        adapter = new ReportAdapter(this, items);
        lvReport.setAdapter(adapter);
        lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index is the only data passed on, under the key "position".
                startActivity(new Intent(getBaseContext(), ReportDetailActivity.class).putExtra("position", i));
            }
        });
    }
}
