package com.kd.education.bean.me;

/**
 * There are no accessors, so only reflective parsing can fill or read these fields.
 */
public class MeUpdatePassWordBean {

    private int code;
    private String message;
}
