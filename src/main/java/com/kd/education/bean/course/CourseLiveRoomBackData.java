package com.kd.education.bean.course;

import java.util.List;

/**
 * Reply of wx/room/listTranscribe: the recordings of a lesson.
 */
public class CourseLiveRoomBackData extends MessageData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String subject;
        private String speakerinfo;
        /**
         * Milliseconds.
         */
        private long duration;
        private String createdtime;
        private String titleUrl;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getSpeakerinfo() {
            return speakerinfo;
        }

        public long getDuration() {
            return duration;
        }

        public String getCreatedtime() {
            return createdtime;
        }

        public String getTitleUrl() {
            return titleUrl;
        }
    }
}
