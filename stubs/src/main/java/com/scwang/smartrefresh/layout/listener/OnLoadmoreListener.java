// Stand-in for SmartRefreshLayout's OnLoadmoreListener (com.scwang.smartrefresh.layout, 1.0.x API),
// written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** Called when a pull-up at the end of the content starts a load-more. */
    void onLoadmore(RefreshLayout refreshlayout);
}
