/*
 * Generic envelope whose GoodsInfo field takes whatever type T names.
 */
package com.dorrerix.cnooc.baileina.model.goods;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class GoodsResponse<T> extends BaseResponse {
    public T GoodsInfo;
}
