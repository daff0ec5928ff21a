/*
 * Envelope whose StudentAttendanceInfo payload type is set by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class RollCallResponse<T> extends BaseResponse {
    public T StudentAttendanceInfo;
}
