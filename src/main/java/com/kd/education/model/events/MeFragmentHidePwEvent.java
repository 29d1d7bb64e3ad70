/*
 * Has no fields; the class itself is the whole message to receivers.
 */
package com.kd.education.model.events;

public class MeFragmentHidePwEvent {
    public MeFragmentHidePwEvent() {
    }
}
