package com.kd.education.bean.curriculum;

import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of wx/room/home: today's lessons.
 */
public class CurriculumData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<TodayDTO> today;

        public List<TodayDTO> getToday() {
            return today;
        }

        /**
         * A lesson row, same shape as the recent lessons of the course tab.
         */
        public static class TodayDTO extends CourseRecentData.DataDTO {
        }
    }
}
