/*
 * Envelope whose DepartmentInfo payload type is set by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class SchoolResponse<T> extends BaseResponse {
    public T DepartmentInfo;
}
