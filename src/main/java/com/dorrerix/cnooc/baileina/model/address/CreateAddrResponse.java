/*
 * Adds one String field, UserAddressId, to the fields inherited from BaseResponse.
 */
package com.dorrerix.cnooc.baileina.model.address;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class CreateAddrResponse extends BaseResponse {
    public String UserAddressId;
}
