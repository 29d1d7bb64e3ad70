/*
 * Wraps one phone string, set in the constructor and returned by getPhone.
 */
package com.kd.education.model.events;

public class MeSendCodeEvent {
    private String phone;

    public MeSendCodeEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
