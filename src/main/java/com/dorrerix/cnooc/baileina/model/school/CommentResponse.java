/*
 * Envelope whose CommentsCourese payload is typed by T.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.model.BaseResponse;

public class CommentResponse<T> extends BaseResponse {
    public T CommentsCourese;
}
