/*
 * Holds one address as read-only values, since the fields are private and have only getters. It is
 * Serializable, so it can travel in an Intent extra or inside an AddressEvent.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;

/**
 * 收货地址 (GetUserAddressList 的 UserAddress 一项)
 */
public class AddressBean implements Serializable {
    private int Id;
    private int UserId;
    private String Name;
    private String Phone;
    private String Address;
    private boolean IsDefault;

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAddress() {
        return Address;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }
}
