/*
 * Read-only account record: the ints Id and SId and the Strings Name, Phone, Image and SType,
 * exposed through getters with no setters.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 登录返回的账号信息
 */
public class UserBean {
    private int Id;
    private String Name;
    private String Phone;
    private String Image;
    private String SType;
    private int SId;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getImage() {
        return Image;
    }

    public String getSType() {
        return SType;
    }

    public int getSId() {
        return SId;
    }
}
