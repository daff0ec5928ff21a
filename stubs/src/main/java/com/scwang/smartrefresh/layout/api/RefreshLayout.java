// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout, 1.0.x API),
// written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh container as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends a running refresh; does nothing when none runs. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; does nothing when none runs. */
    RefreshLayout finishLoadmore();

    boolean isRefreshing();
}
