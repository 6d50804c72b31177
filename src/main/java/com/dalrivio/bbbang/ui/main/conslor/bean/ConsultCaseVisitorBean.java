/*
 * Response with one visitor's case header: names and contact fields, demographic fields, the
 * counselor, teacher and recorder names, and start and end times, all exposed through read-only
 * getters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ConsultCaseVisitorBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here also appears with the same name in MyConsultCaseBean.DataBean, but the
     * types are unrelated, so copying between them must go field by field.
     */
    public static class DataBean {

        /**
         * Every field is a String, including age, so nothing is parsed or range-checked; callers
         * get the raw text or null.
         */
        private String age;
        private String city;
        private String counselorNickname;
        private String education;
        private String emotionalState;
        /**
         * Times are stored as text in whatever format the server sends, and nothing checks that
         * start comes before end.
         */
        private String endTime;
        private String profession;
        private String recorder;
        private String startTime;
        private String teacherName;
        private String urgentMobile;
        private String visitingName;
        private String weChatName;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getCounselorNickname() {
            return counselorNickname;
        }

        public String getEducation() {
            return education;
        }

        public String getEmotionalState() {
            return emotionalState;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProfession() {
            return profession;
        }

        public String getRecorder() {
            return recorder;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getUrgentMobile() {
            return urgentMobile;
        }

        public String getVisitingName() {
            return visitingName;
        }

        public String getWeChatName() {
            return weChatName;
        }
    }
}
