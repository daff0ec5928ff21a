/*
 * Read-only item whose five private fields are exposed only through getters. Price is kept as a
 * String, so any arithmetic needs parsing first.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 关注的商品
 */
public class AttentionBean {
    private int Id;
    private String Name;
    private String Image;
    private String Introduction;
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

    public String getPrice() {
        return Price;
    }
}
