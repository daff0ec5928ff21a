/*
 * Adds nothing to BaseResponse; it only gives this call a distinct type.
 */
package com.dorrerix.cnooc.baileina.model.cart;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class AddCartResponse extends BaseResponse {
}
