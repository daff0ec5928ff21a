/*
 * Envelope whose UserAddress payload type the caller fixes through T.
 */
package com.dorrerix.cnooc.baileina.model.address;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class AddressResponse<T> extends BaseResponse {
    public T UserAddress;
}
