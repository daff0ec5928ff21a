/*
 * Holds two server base URLs and builds image URLs by putting BASE_URL in front of a relative
 * path; a null or empty path yields an empty string.
 */
package com.dorrerix.cnooc.baileina.interfaces;

import android.text.TextUtils;

public class ServiceInterface {
    public static String BASE_URL = "http://203.0.113.10:8084/";
    // 商品详情页所在的服务器
    public static String PAGE_URL = "http://203.0.113.10:8085/";

    public static final String getImageUrl(String path) {
        if (!TextUtils.isEmpty(path)) {
            return BASE_URL + path;
        }
        return "";
    }
}
