package com.dorrerix.cnooc.baileina.bean;

/**
 * One student's roll-call result as sent in StuAttendance; IsFee/IsAttendance are "0"/"1".
 * Unset fields stay null, so Gson leaves them out.
 */
public class AttendanceBean {
    private String SId;
    private String IsFee;
    private String IsAttendance;

    public void setSId(String SId) {
        this.SId = SId;
    }

    public void setIsFee(String IsFee) {
        this.IsFee = IsFee;
    }

    public void setIsAttendance(String IsAttendance) {
        this.IsAttendance = IsAttendance;
    }
}
