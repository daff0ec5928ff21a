/*
 * Read-only row, Serializable so a list of these can be passed between screens. Name, Image and
 * both content fields are Strings.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;

/**
 * 一节课里一个学生的点评 (SContent 学生, TContent 老师)
 */
public class CommentTwoBean implements Serializable {
    private String Name;
    private String Image;
    private String SContent;
    private String TContent;

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getSContent() {
        return SContent;
    }

    public String getTContent() {
        return TContent;
    }
}
