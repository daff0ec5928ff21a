/*
 * Read-only order holding Id, CreateDate, a String Price and State, plus a list of
 * APIGoodsInfoModelBean lines that OrderDtailBean.OrderInfoBean also uses.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单及其商品行
 */
public class ProductOrderBean implements Serializable {
    private int Id;
    private String CreateDate;
    /**
     * Kept as a String, so totals must be parsed before any arithmetic.
     */
    private String Price;
    private String State;
    private List<APIGoodsInfoModelBean> APIGoodsInfoModel;

    public int getId() {
        return Id;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getPrice() {
        return Price;
    }

    public String getState() {
        return State;
    }

    public List<APIGoodsInfoModelBean> getAPIGoodsInfoModel() {
        return APIGoodsInfoModel;
    }

    /**
     * Serializable so that serializing an order also covers its lines. Price is a String, while
     * Count and TotalCourse are ints.
     */
    public static class APIGoodsInfoModelBean implements Serializable {
        private String Name;
        private String Image;
        private String Price;
        private int Count;
        private int TotalCourse;

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }

        public String getPrice() {
            return Price;
        }

        public int getCount() {
            return Count;
        }

        public int getTotalCourse() {
            return TotalCourse;
        }
    }
}
