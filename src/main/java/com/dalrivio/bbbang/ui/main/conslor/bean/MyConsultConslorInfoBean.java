/*
 * Response with one counselor profile: name, avatar, education, qualification, post, professional
 * field, consulting style, training experience, two message texts, a grade, working years and
 * total service time.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultConslorInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String consultingStyle;
        private String education;
        /**
         * grade and workingYears are ints and read 0 when missing.
         */
        private int grade;
        private String holdapost;
        /**
         * message and platformMsg are separate texts; neither falls back to the other when null.
         */
        private String message;
        private String name;
        private String platformMsg;
        private String professionalField;
        private String qualification;
        /**
         * A String, so the total is shown as sent and not computed from other fields.
         */
        private String serverTotalTime;
        /**
         * A single String; nothing in this class splits it into separate entries.
         */
        private String trainingExperience;
        private int workingYears;

        public String getAvatar() {
            return avatar;
        }

        public String getConsultingStyle() {
            return consultingStyle;
        }

        public String getEducation() {
            return education;
        }

        public int getGrade() {
            return grade;
        }

        public String getHoldapost() {
            return holdapost;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getPlatformMsg() {
            return platformMsg;
        }

        public String getProfessionalField() {
            return professionalField;
        }

        public String getQualification() {
            return qualification;
        }

        public String getServerTotalTime() {
            return serverTotalTime;
        }

        public String getTrainingExperience() {
            return trainingExperience;
        }

        public int getWorkingYears() {
            return workingYears;
        }
    }
}
