/*
 * Two read-only Strings, Name and Image, exposed through getters only.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 修改资料后返回的名字和头像
 */
public class UpdateUserBean {
    private String Name;
    private String Image;

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }
}
