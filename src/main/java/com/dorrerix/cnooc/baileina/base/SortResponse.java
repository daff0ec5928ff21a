/*
 * Response envelope whose CategoryInfo payload type the caller picks through T.
 */
package com.dorrerix.cnooc.baileina.base;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class SortResponse<T> extends BaseResponse {
    public T CategoryInfo;
}
