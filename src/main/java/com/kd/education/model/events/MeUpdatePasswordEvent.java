/*
 * A mutable holder for the input of a password change, posted as an event. There is no constructor
 * taking values, so each field is filled by its setter; a string never set stays null, and an
 * event never given setType reads as type 0.
 */
package com.kd.education.model.events;

/**
 * Posted by the password forms: type 0 with an SMS code and mobile, type 1 with the old password.
 */
public class MeUpdatePasswordEvent {
    private int type;
    private String newCode;
    private String pass;
    private String code;
    private String mobile;
    private String password;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
