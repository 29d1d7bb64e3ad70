package com.kd.education.bean.course;

import java.util.List;

/**
 * Reply of wx/room/selectRecentRoom: the lessons on now. DataDTO is also the lesson row of the
 * home tab and of the course detail list.
 */
public class CourseRecentData extends MessageData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        /**
         * 0 live, 2 点播, 3/4 回看.
         */
        private int type;
        private String coursename;
        private String name;
        private String nickName;
        private String startTime;
        private String titleUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitleUrl() {
            return titleUrl;
        }
    }
}
