/*
 * One cart row whose fields are read-only except Count, which setCount lets quantity edits change.
 * select starts false, and only setSelectChange changes it.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;

/**
 * 购物车一行；select 是本地的选中状态，不来自服务器
 */
public class CartBean implements Serializable {
    private int Id;
    private String Name;
    private String Image;
    private String Introduction;
    private int Count;
    private double Price;
    private int TotalCourse;
    private boolean select;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public double getPrice() {
        return Price;
    }

    public int getTotalCourse() {
        return TotalCourse;
    }

    public boolean getSelect() {
        return select;
    }

    /** 切换选中状态 */
    public void setSelectChange() {
        // Toggles rather than sets: false becomes true and a second call turns it back to false,
        // so callers must know the current state before calling it.
        select = !select;
    }
}
