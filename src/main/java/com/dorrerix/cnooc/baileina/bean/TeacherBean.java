/*
 * Read-only pair of an int Id and a String Name, with getters only.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 老师
 */
public class TeacherBean {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
