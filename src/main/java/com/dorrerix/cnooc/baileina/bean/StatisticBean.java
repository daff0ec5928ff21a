/*
 * Six read-only int counts in three pairs. The class computes no totals, so a sum such as Att plus
 * NoAtt (8 + 2 = 10) is left to callers.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 统计：出勤/缺勤，已上/未上课，已点评/未点评
 */
public class StatisticBean {
    private int Att;
    private int NoAtt;
    private int AttClass;
    private int NoClass;
    private int Comment;
    private int NoComment;

    public int getAtt() {
        return Att;
    }

    public int getNoAtt() {
        return NoAtt;
    }

    public int getAttClass() {
        return AttClass;
    }

    public int getNoClass() {
        return NoClass;
    }

    public int getComment() {
        return Comment;
    }

    public int getNoComment() {
        return NoComment;
    }
}
