/*
 * Read-only lesson record, Serializable so it can be passed in an Intent extra between screens.
 * Four fields are ints (Id, CLId, AId and DepId) and seven are Strings, including ClassDate and
 * SDate, so dates need parsing before comparison. Code outside the class cannot change any of
 * them, because there are only getters.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.io.Serializable;

/**
 * 一节课 (班级、日期、老师、助教、校区、教室)
 */
public class RollCallBean implements Serializable {
    private int Id;
    private int CLId;
    private String ClassName;
    private String ClassDate;
    private String SDate;
    private String TName;
    private String AName;
    private int AId;
    private String DepName;
    private int DepId;
    private String CRName;

    public int getId() {
        return Id;
    }

    public int getCLId() {
        return CLId;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getClassDate() {
        return ClassDate;
    }

    public String getSDate() {
        return SDate;
    }

    public String getTName() {
        return TName;
    }

    public String getAName() {
        return AName;
    }

    public int getAId() {
        return AId;
    }

    public String getDepName() {
        return DepName;
    }

    public int getDepId() {
        return DepId;
    }

    public String getCRName() {
        return CRName;
    }
}
