/*
 * getCount, getItem and getItemId all read the held list directly; this class keeps no copy or
 * cache of its own.
 */
package com.dorrerix.cnooc.baileina.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：保存调用者的列表引用（调用者原地修改后 notify），子类只实现 getView。
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public ListItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Valid only for positions from 0 up to getCount() minus one.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return position;
    }
}
