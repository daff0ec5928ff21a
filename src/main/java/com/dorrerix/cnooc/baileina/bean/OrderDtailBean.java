/*
 * The outer class only groups OrderInfoBean. Because OrderInfoBean is static, it is Serializable
 * on its own even though the outer class is not. Its goods rows reuse
 * ProductOrderBean.APIGoodsInfoModelBean, which is also Serializable, so a whole order can go into
 * an Intent extra.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GetOrderInfo 的回答里的订单
 */
public class OrderDtailBean {
    public static class OrderInfoBean implements Serializable {
        private int Id;
        private String CreateDate;
        private String Price;
        private String State;
        private List<ProductOrderBean.APIGoodsInfoModelBean> APIGoodsInfoModel;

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

        public List<ProductOrderBean.APIGoodsInfoModelBean> getAPIGoodsInfoModel() {
            return APIGoodsInfoModel;
        }
    }
}
