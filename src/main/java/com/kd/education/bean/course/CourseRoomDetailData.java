package com.kd.education.bean.course;

/**
 * Reply of management/roomList: one course with its description.
 */
public class CourseRoomDetailData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private UmsCourseSchedule1DTO umsCourseSchedule1;

        public UmsCourseSchedule1DTO getUmsCourseSchedule1() {
            return umsCourseSchedule1;
        }

        /**
         * The course as in the course list, plus its description and manager.
         */
        public static class UmsCourseSchedule1DTO extends CourseListData.DataDTO.ScheduleListDTO {
            private String introduce;
            private String managementName;

            public String getIntroduce() {
                return introduce;
            }

            public String getManagementName() {
                return managementName;
            }
        }
    }
}
