/*
 * Models a response whose data is one flat record of answers: contact fields such as address,
 * city, emergencyUser and emergencyMobile, background fields such as edu, job and incom, and
 * relationship and family fields, some with lettered A, B and C variants. Every answer is a String
 * except id and userId, which are ints. The outer class adds only the data field to BaseResponse,
 * and the nested class offers getters with no setters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultInfoAnsowBean extends BaseResponse {

    /**
     * Null when the response carries no data. getData() then returns null, and chaining a getter
     * onto it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String ageScope;
        private String buyWay;
        /**
         * One String despite the plural name. Any list of dates stays inside the text and is not
         * parsed here.
         */
        private String childBirthdays;
        private String city;
        private String coreObject;
        private String counselorTime;
        private String diagnosticExperience;
        private String edu;
        /**
         * Kept as a String, so leading zeros and symbols are preserved. No format check is made.
         */
        private String emergencyMobile;
        private String emergencyUser;
        private String emotion;
        private String emotionAffect;
        private String familySituation;
        /**
         * Defaults to 0 when unset, so 0 cannot be told apart from a missing id. The same holds
         * for userId.
         */
        private int id;
        private String incom;
        private String job;
        /**
         * A base field followed by three lettered variants, each stored and returned on its own.
         * Nothing here links or merges them.
         */
        private String loveExperience;
        private String loveExperienceA;
        private String loveExperienceB;
        private String loveExperienceC;
        /**
         * Follows the same base-plus-A/B/C pattern as loveExperience, as four independent Strings.
         */
        private String marriageExperience;
        private String marriageExperienceA;
        private String marriageExperienceB;
        private String marriageExperienceC;
        /**
         * Only lettered variants exist here, with no unlettered originalFamily field like the one
         * love and marriage experience have.
         */
        private String originalFamilyA;
        private String originalFamilyB;
        private String originalFamilyC;
        private String realName;
        private String reason;
        private String sex;
        private int userId;
        private String wxNickname;

        public String getAddress() {
            return address;
        }

        public String getAgeScope() {
            return ageScope;
        }

        public String getBuyWay() {
            return buyWay;
        }

        public String getChildBirthdays() {
            return childBirthdays;
        }

        public String getCity() {
            return city;
        }

        public String getCoreObject() {
            return coreObject;
        }

        public String getCounselorTime() {
            return counselorTime;
        }

        public String getDiagnosticExperience() {
            return diagnosticExperience;
        }

        public String getEdu() {
            return edu;
        }

        public String getEmergencyMobile() {
            return emergencyMobile;
        }

        public String getEmergencyUser() {
            return emergencyUser;
        }

        public String getEmotion() {
            return emotion;
        }

        public String getEmotionAffect() {
            return emotionAffect;
        }

        public String getFamilySituation() {
            return familySituation;
        }

        public int getId() {
            return id;
        }

        public String getIncom() {
            return incom;
        }

        public String getJob() {
            return job;
        }

        public String getLoveExperience() {
            return loveExperience;
        }

        public String getLoveExperienceA() {
            return loveExperienceA;
        }

        public String getLoveExperienceB() {
            return loveExperienceB;
        }

        public String getLoveExperienceC() {
            return loveExperienceC;
        }

        public String getMarriageExperience() {
            return marriageExperience;
        }

        public String getMarriageExperienceA() {
            return marriageExperienceA;
        }

        public String getMarriageExperienceB() {
            return marriageExperienceB;
        }

        public String getMarriageExperienceC() {
            return marriageExperienceC;
        }

        public String getOriginalFamilyA() {
            return originalFamilyA;
        }

        public String getOriginalFamilyB() {
            return originalFamilyB;
        }

        public String getOriginalFamilyC() {
            return originalFamilyC;
        }

        public String getRealName() {
            return realName;
        }

        public String getReason() {
            return reason;
        }

        public String getSex() {
            return sex;
        }

        public int getUserId() {
            return userId;
        }

        public String getWxNickname() {
            return wxNickname;
        }
    }
}
