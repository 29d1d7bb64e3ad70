package com.kd.education.bean.course;

import java.io.Serializable;

/**
 * Reply envelope of the server (code 200 is success, message says what went wrong). Reply of
 * sendSms/getCode, sendSms/messaging, sendSms/changePassword and management/addTheCourse, and the
 * base of every other reply bean, which adds its own data. Serializable because LoginData and
 * JoinRoomData are passed between screens.
 */
public class MessageData implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
