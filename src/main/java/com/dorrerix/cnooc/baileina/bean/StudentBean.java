/*
 * Read-only row with an int SId, a Name and two booleans, read through isIsFee and isIsAttendance.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 点名表里的学生
 */
public class StudentBean {
    private int SId;
    private String Name;
    private boolean IsFee;
    private boolean IsAttendance;

    public int getSId() {
        return SId;
    }

    public String getName() {
        return Name;
    }

    public boolean isIsFee() {
        return IsFee;
    }

    public boolean isIsAttendance() {
        return IsAttendance;
    }
}
