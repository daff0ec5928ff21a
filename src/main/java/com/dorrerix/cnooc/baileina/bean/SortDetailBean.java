/*
 * The outer class only groups the static GoodsInfoBean, which SortListBean lists per category.
 * ViewCount and Stock are ints, while Price stays a String, so sorting or summing by price needs
 * parsing first.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 分类下的商品
 */
public class SortDetailBean {
    public static class GoodsInfoBean {
        private int Id;
        private String Name;
        private String Image;
        private String Introduction;
        private int ViewCount;
        private int Stock;
        private String Price;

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

        public int getViewCount() {
            return ViewCount;
        }

        public int getStock() {
            return Stock;
        }

        public String getPrice() {
            return Price;
        }
    }
}
