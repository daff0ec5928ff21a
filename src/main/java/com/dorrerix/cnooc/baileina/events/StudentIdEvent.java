/*
 * Event carrying a list of StudentInfoBean objects; the constructor and the setter store the given
 * list reference directly, so the list is not copied.
 */
package com.dorrerix.cnooc.baileina.events;

import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;

import java.util.List;

/**
 * Des：用户收到学生信息的广播
 */

public class StudentIdEvent {
    private List<StudentInfoBean> students;

    public StudentIdEvent(List<StudentInfoBean> students) {
        this.students = students;
    }

    public List<StudentInfoBean> getStudents() {
        return students;
    }

    public void setStudents(List<StudentInfoBean> students) {
        this.students = students;

    }
}
