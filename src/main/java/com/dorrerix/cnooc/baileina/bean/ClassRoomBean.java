/*
 * An Id and a Name, readable through getters only.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 教室
 */
public class ClassRoomBean {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
