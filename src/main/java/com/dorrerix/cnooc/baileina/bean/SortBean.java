/*
 * The outer class only holds the static nested CategoryInfoBean, a read-only Id and Name pair.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 商品分类
 */
public class SortBean {
    public static class CategoryInfoBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
