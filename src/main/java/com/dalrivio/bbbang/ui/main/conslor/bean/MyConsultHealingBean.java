/*
 * Models a response carrying one DataBean of profile details such as age, avatar, education,
 * gender, marriage, name, personalHobby and professionalField, all text, plus one integer. The
 * outer class adds only the data field to BaseResponse. The nested class is read through getters
 * and has no setters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultHealingBean extends BaseResponse {

    /**
     * Null until assigned, so getData() returns null for a response that carried no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String age;
        private String avatar;
        private String education;
        private String escortStyle;
        private String fertility;
        private String gender;
        private String marriage;
        private String name;
        private String personalHobby;
        private String platformMsg;
        private String professionalField;
        /**
         * The one numeric field here, while age is kept as a String and never parsed. When
         * unassigned it reads 0, the same as an explicit 0.
         */
        private int whenToHotline;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEducation() {
            return education;
        }

        public String getEscortStyle() {
            return escortStyle;
        }

        public String getFertility() {
            return fertility;
        }

        public String getGender() {
            return gender;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getName() {
            return name;
        }

        public String getPersonalHobby() {
            return personalHobby;
        }

        public String getPlatformMsg() {
            return platformMsg;
        }

        public String getProfessionalField() {
            return professionalField;
        }

        public int getWhenToHotline() {
            return whenToHotline;
        }
    }
}
