/*
 * Envelope whose AccountInfo payload type is chosen by T.
 */
package com.dorrerix.cnooc.baileina.model.login;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class LoginResponse<T> extends BaseResponse {
    public T AccountInfo;
}
