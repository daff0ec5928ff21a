/*
 * A ListView that measures to the full height of all its rows, so a scrolling parent or a
 * RecyclerView row can hold it; the list then never scrolls on its own.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在滚动容器（或 RecyclerView 行）里的 ListView：按全部内容的高度测量，自身不滚动。
 */
public class OrderProductListView extends ListView {

    public OrderProductListView(Context context) {
        super(context);
    }

    public OrderProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row. The value is shifted right by
        // 2 because a MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
