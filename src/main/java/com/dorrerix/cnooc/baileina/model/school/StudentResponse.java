/*
 * Envelope whose Result payload type is set by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class StudentResponse<T> extends BaseResponse {
    public T Result;
}
