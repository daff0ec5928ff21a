/*
 * Envelope whose AccountInfo payload type is set by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class TeacherResponse<T> extends BaseResponse {
    public T AccountInfo;
}
