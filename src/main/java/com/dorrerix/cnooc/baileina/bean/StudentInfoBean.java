/*
 * Read-only pair of an int SId and a String Name, with getters only.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 学生
 */
public class StudentInfoBean {
    private int SId;
    private String Name;

    public int getSId() {
        return SId;
    }

    public String getName() {
        return Name;
    }
}
