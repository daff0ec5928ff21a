/*
 * Product detail with read-only identity fields and two writable String fields, Price and
 * Quantities. GoodsAttributes lists the variants, each with a Name, a Price and an int Stock.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情；Quantities 是本地填写的购买数量
 */
public class ProductBean implements Serializable {
    private int Id;
    private String Name;
    private String Image;
    private String Price;
    private String Quantities;
    private List<GoodsAttributesBean> GoodsAttributes;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getPrice() {
        return Price;
    }

    /**
     * Price is a String, so a value taken from a GoodsAttributesBean can be copied in without
     * conversion.
     */
    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getQuantities() {
        return Quantities;
    }

    public void setQuantities(String Quantities) {
        this.Quantities = Quantities;
    }

    public List<GoodsAttributesBean> getGoodsAttributes() {
        return GoodsAttributes;
    }

    /**
     * Also Serializable, because serializing a ProductBean serializes its attribute list too.
     */
    public static class GoodsAttributesBean implements Serializable {
        private String Name;
        private String Price;
        private int Stock;

        public String getName() {
            return Name;
        }

        public String getPrice() {
            return Price;
        }

        public int getStock() {
            return Stock;
        }
    }
}
