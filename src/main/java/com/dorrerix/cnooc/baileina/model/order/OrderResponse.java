/*
 * Envelope that adds an OrderInfo field whose type T supplies.
 */
package com.dorrerix.cnooc.baileina.model.order;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class OrderResponse<T> extends BaseResponse {
    public T OrderInfo;
}
