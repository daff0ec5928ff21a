package com.dorrerix.cnooc.baileina.events;

import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;

import java.util.List;

/**
 * Des：用户收到学生信息的广播
 */

public class StudentIdEvent {
    private List<StudentInfoBean> studentIds;

    /**
     * Keeps the list it is given rather than a copy, so later changes by the sender show through
     * to receivers.
     */
    public StudentIdEvent(List<StudentInfoBean> studentIds) {
        this.studentIds = studentIds;
    }

    public List<StudentInfoBean> getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(List<StudentInfoBean> studentIds) {
        this.studentIds = studentIds;

    }
}
