package com.kd.education.bean.me;

/**
 * There are no accessors, so only reflective parsing can fill or read these fields.
 */
public class UpdateInfoBean {

    private int code;
    private String message;
}
