// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout, 1.0.x API),
// written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a pull-down starts a refresh. */
    void onRefresh(RefreshLayout refreshlayout);
}
