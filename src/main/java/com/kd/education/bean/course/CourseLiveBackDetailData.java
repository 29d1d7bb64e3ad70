package com.kd.education.bean.course;

import com.kd.education.bean.home.JoinRoomData;

/**
 * Reply of wx/room/join: the playback credentials of a recording.
 */
public class CourseLiveBackDetailData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The room credentials (site, uid, uname, ownerid) as in JoinRoomData, plus the playback
     * password.
     */
    public static class DataDTO extends JoinRoomData.DataDTO {
        private String authcode;

        public String getAuthcode() {
            return authcode;
        }
    }
}
