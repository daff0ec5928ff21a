/*
 * Envelope whose Data payload type is set by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class StatisticResponse<T> extends BaseResponse {
    public T Data;
}
