/*
 * Read-only course row exposed through getters. Number and Total are ints, whereas ClassDate,
 * SDate and EDate are Strings, so any date comparison must parse them first.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 待点评的课程：Number 已点评 / Total 学生数
 */
public class CommentBean {
    private int Id;
    private String ClassName;
    private String CRName;
    private int Number;
    private int Total;
    private String ClassDate;
    private String SDate;
    private String EDate;

    public int getId() {
        return Id;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getCRName() {
        return CRName;
    }

    public int getNumber() {
        return Number;
    }

    public int getTotal() {
        return Total;
    }

    public String getClassDate() {
        return ClassDate;
    }

    public String getSDate() {
        return SDate;
    }

    public String getEDate() {
        return EDate;
    }
}
