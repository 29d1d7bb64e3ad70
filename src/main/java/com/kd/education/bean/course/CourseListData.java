package com.kd.education.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of management/courseList: the student's courses. A course is passed to the course detail
 * screen, so ScheduleListDTO is Serializable.
 */
public class CourseListData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ScheduleListDTO> scheduleList;

        public List<ScheduleListDTO> getScheduleList() {
            return scheduleList;
        }

        public static class ScheduleListDTO implements Serializable {
            private int id;
            private String coursename;
            private int chapterCount;
            /**
             * Minutes.
             */
            private int timeSum;

            public int getId() {
                return id;
            }

            public String getCoursename() {
                return coursename;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public int getTimeSum() {
                return timeSum;
            }
        }
    }
}
