/*
 * Envelope whose NoticeInfo payload InformActivity reads as a List of HomeWorkBean.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class HomeWorkResponse<T> extends BaseResponse {
    public T NoticeInfo;
}
