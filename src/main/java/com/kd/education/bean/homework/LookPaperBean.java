package com.kd.education.bean.homework;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of checkPaper/lookPaper and checkPaper/lookOperator: a submitted paper with its answers
 * and score.
 */
public class LookPaperBean extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<UmsExaminationUrlsDTO> umsExaminationUrls;
        private FenshuDTO fenshu;
        private List<TupianurlDTO> tupianurl;
        private StartAnswerWorkBean.Paper umsExaminationQuestion1;
        private StartAnswerWorkBean.Paper umsExaminationPaper1;

        public List<UmsExaminationUrlsDTO> getUmsExaminationUrls() {
            return umsExaminationUrls;
        }

        public FenshuDTO getFenshu() {
            return fenshu;
        }

        public List<TupianurlDTO> getTupianurl() {
            return tupianurl;
        }

        public StartAnswerWorkBean.Paper getUmsExaminationQuestion1() {
            return umsExaminationQuestion1;
        }

        public StartAnswerWorkBean.Paper getUmsExaminationPaper1() {
            return umsExaminationPaper1;
        }

        /**
         * Score: df obtained, zf full.
         */
        public static class FenshuDTO {
            private String typeName;
            private String df;
            private String zf;

            public String getTypeName() {
                return typeName;
            }

            public String getDf() {
                return df;
            }

            public String getZf() {
                return zf;
            }
        }

        public static class TupianurlDTO {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * A question with the student's answer. Item type 0 (choice rows) for status 1, 2, 3,
         * type 1 (written answer) otherwise.
         */
        public static class UmsExaminationUrlsDTO extends StartAnswerWorkBean.Question implements MultiItemEntity {
            private String statusName;
            private String answer;
            private String ckda;
            private String analysis;
            private String myscore;
            /**
             * Option rows built by the app.
             */
            private transient LookPaperStatus2Bean lookPaperStatus2Beans;

            @Override
            public int getItemType() {
                int status = getStatus();
                return status == 1 || status == 2 || status == 3 ? 0 : 1;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getAnswer() {
                return answer;
            }

            public String getCkda() {
                return ckda;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getMyscore() {
                return myscore;
            }

            public LookPaperStatus2Bean getLookPaperStatus2Beans() {
                return lookPaperStatus2Beans;
            }

            public void setLookPaperStatus2Beans(LookPaperStatus2Bean lookPaperStatus2Beans) {
                this.lookPaperStatus2Beans = lookPaperStatus2Beans;
            }
        }
    }
}
