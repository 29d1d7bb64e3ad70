package com.kd.education.bean.homework;

/**
 * A cell of the question overview (type 1 answered, 2 current, 3 other) or a sex choice (type 1 男,
 * 2 女), built by the app (not a reply).
 */
public class TopicShowBean {
    private int type;
    private String displayName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
