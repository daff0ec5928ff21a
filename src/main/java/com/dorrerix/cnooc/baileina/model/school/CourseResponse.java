/*
 * Envelope with only a CourseInfo payload, typed by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class CourseResponse<T> extends BaseResponse {
    public T CourseInfo;
}
