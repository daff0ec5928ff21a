/*
 * Same shape as LoginResponse: an AccountInfo field typed by T.
 */
package com.dorrerix.cnooc.baileina.model.login;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class UpdateResponse<T> extends BaseResponse {
    public T AccountInfo;
}
