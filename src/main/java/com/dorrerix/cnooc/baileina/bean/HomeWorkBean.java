/*
 * Read-only notice, Serializable so InformActivity can pass it as an Intent extra to the content
 * screen. CreateDate stays a String.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;

/**
 * 通知或作业
 */
public class HomeWorkBean implements Serializable {
    private int Id;
    private String Title;
    private String CreateDate;
    private String Content;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getContent() {
        return Content;
    }
}
