/*
 * Adds a single String field, Sign, to BaseResponse.
 */
package com.dorrerix.cnooc.baileina.model.order;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class SignResponse extends BaseResponse {
    public String Sign;
}
