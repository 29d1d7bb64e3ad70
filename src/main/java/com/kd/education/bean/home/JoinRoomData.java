package com.kd.education.bean.home;

import com.kd.education.bean.course.MessageData;

import java.io.Serializable;

/**
 * Reply of wx/room/studentJoin/{roomId}: the live-class credentials (type 0) or the video of the
 * lesson (other types). Passed whole to the player screen, so Serializable.
 */
public class JoinRoomData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * 0 live, 2 点播, 3/4 回看.
         */
        private int type;
        private String site;
        private String roomId;
        private String uid;
        private String uname;
        private String clientToken;
        private String ownerid;
        private String roomName;
        private String teacher;
        private String startTime;
        private String endTime;
        private String intro;
        private String titleUrl;
        private String url;

        public int getType() {
            return type;
        }

        public String getSite() {
            return site;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getClientToken() {
            return clientToken;
        }

        public String getOwnerid() {
            return ownerid;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntro() {
            return intro;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
