/*
 * Read-only category holding an Id, a Name and the GoodsInfo list of SortDetailBean.GoodsInfoBean
 * items; the list is null until assigned.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.util.List;

/**
 * 一个分类及其全部商品
 */
public class SortListBean {
    private int Id;
    private String Name;
    private List<SortDetailBean.GoodsInfoBean> GoodsInfo;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<SortDetailBean.GoodsInfoBean> getGoodsInfo() {
        return GoodsInfo;
    }
}
