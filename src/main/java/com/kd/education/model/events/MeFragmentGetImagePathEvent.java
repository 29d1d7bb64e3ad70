/*
 * An empty marker type with no fields, so only its class carries meaning.
 */
package com.kd.education.model.events;

/**
 * 得到最新修改的图像路径事件
 */
public class MeFragmentGetImagePathEvent {

    public MeFragmentGetImagePathEvent() {

    }
}
