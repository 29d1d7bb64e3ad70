package com.kd.education.bean.me;

import com.kd.education.bean.course.MessageData;

/**
 * Reply of sendSms/passwod: code and message of the envelope.
 */
public class MeUpdatePassWordBean extends MessageData {
}
