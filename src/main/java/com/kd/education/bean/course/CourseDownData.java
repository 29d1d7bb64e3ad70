package com.kd.education.bean.course;

import java.util.List;

/**
 * Reply of wx/roomNotes/list: the courseware files of a lesson.
 */
public class CourseDownData extends MessageData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        /**
         * Bytes.
         */
        private long size;
        private String url;

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }
    }
}
