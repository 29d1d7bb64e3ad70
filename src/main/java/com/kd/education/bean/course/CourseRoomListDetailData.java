package com.kd.education.bean.course;

import java.util.List;

/**
 * Reply of wx/room/list: one page of a course's lessons.
 */
public class CourseRoomListDetailData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int pageNum;
        private int total;
        private List<ListDTO> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * A lesson row, same shape as the recent lessons of the course tab.
         */
        public static class ListDTO extends CourseRecentData.DataDTO {
        }
    }
}
