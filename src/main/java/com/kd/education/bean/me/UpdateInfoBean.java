package com.kd.education.bean.me;

import com.kd.education.bean.course.MessageData;

/**
 * Reply of management/studebt: code and message of the envelope.
 */
public class UpdateInfoBean extends MessageData {
}
