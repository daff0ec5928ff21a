/*
 * Adds three String week fields and a CourseInfo payload typed by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class CourseListResponse<T> extends BaseResponse {
    public String WeekIndex;
    public String BeforeWeek;
    public String AfterWeek;
    public T CourseInfo;
}
