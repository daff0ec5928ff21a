/*
 * Envelope whose SType field the caller types through T.
 */
package com.dorrerix.cnooc.baileina.model.login;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class IdentityResponse<T> extends BaseResponse {
    public T SType;
}
