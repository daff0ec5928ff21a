/*
 * Not generic: both payloads are fixed lists, StudentInfo of EMUserBean and ClassInfo of
 * EMGroupBean, and either one is null if unset.
 */
package com.dorrerix.cnooc.baileina.model.school;

import com.dorrerix.cnooc.baileina.bean.EMGroupBean;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.model.BaseResponse;

import java.util.List;

/**
 * 聊天联系人：学生 (StudentInfo) 和班级群 (ClassInfo)
 */
public class EMResponse extends BaseResponse {
    public List<EMUserBean> StudentInfo;
    public List<EMGroupBean> ClassInfo;
}
