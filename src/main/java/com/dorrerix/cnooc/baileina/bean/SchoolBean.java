/*
 * Read-only Id and Name pair exposed through getters.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 校区
 */
public class SchoolBean {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
