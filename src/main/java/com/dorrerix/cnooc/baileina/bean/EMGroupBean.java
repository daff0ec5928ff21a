/*
 * Read-only group entry: Groupid, Name and Image are all Strings, with getters only.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 聊天群 (班级)
 */
public class EMGroupBean {
    private String Groupid;
    private String Name;
    private String Image;

    public String getGroupid() {
        return Groupid;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }
}
