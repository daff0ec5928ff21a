/*
 * Week timetable made of seven parallel lists, one per weekday from Monday to Sunday. All seven
 * hold the same nested MondayBean type, which carries the class name, the dates and the TName and
 * CRName strings.
 */
package com.dorrerix.cnooc.baileina.bean;

import java.util.List;

/**
 * 课表的一项：每一天的课程都用 MondayBean 表示
 */
public class CourseListBean {
    /**
     * Each day's list is null until assigned, and there are no setters. A day absent from the
     * source data therefore stays null, and callers must check before iterating.
     */
    private List<MondayBean> Monday;
    private List<MondayBean> Tuesday;
    private List<MondayBean> Wednesday;
    private List<MondayBean> Thursday;
    private List<MondayBean> Friday;
    private List<MondayBean> Saturday;
    private List<MondayBean> Sunday;

    public List<MondayBean> getMonday() {
        return Monday;
    }

    public List<MondayBean> getTuesday() {
        return Tuesday;
    }

    public List<MondayBean> getWednesday() {
        return Wednesday;
    }

    public List<MondayBean> getThursday() {
        return Thursday;
    }

    public List<MondayBean> getFriday() {
        return Friday;
    }

    public List<MondayBean> getSaturday() {
        return Saturday;
    }

    public List<MondayBean> getSunday() {
        return Sunday;
    }

    /**
     * Static nested type shared by all seven lists; its six fields are Strings, read-only through
     * getters.
     */
    public static class MondayBean {
        private String ClassName;
        private String CRName;
        private String ClassDate;
        private String SDate;
        private String EDate;
        private String TName;

        public String getClassName() {
            return ClassName;
        }

        public String getCRName() {
            return CRName;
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

        public String getTName() {
            return TName;
        }
    }
}
