/*
 * Common reply fields: Gson fills Status and Msg from the JSON keys of the same names.
 */
package com.dorrerix.cnooc.baileina.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable{

    @SerializedName("Status")
    public String Status;
    @SerializedName("Msg")
    public String Msg;
}
