/*
 * Envelope whose CommentsStu payload is typed by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class CommentTwoResponse<T> extends BaseResponse {
    public T CommentsStu;
}
