/*
 * Response with one full case record. It has the visitor header fields (name, contact,
 * demographics, counselor, teacher, recorder, start and end times) and free-text sections for
 * background, assessment and plan. Unlike most responses here, the outer response and nearly every
 * DataBean field have setters, so a record can be edited locally and then used as a whole. Only id
 * and uid lack setters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultCaseBean extends BaseResponse {

    private DataBean data;

    /**
     * getData and setData work on the same reference, so a change made through getData().setX is
     * seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole record reference; the old DataBean is not merged with the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The header fields match ConsultCaseVisitorBean.DataBean by name, but the types are
     * unrelated, so copying between them has to go field by field.
     */
    public static class DataBean {

        /**
         * Every text field is a String, including age, so no format or range is enforced, and null
         * and empty values pass through unchanged.
         */
        private String age;
        /**
         * basicInfo, conceptual, familyCondition, life, reality, selfFunc, societyFunc, target and
         * teacherProgram are free-text sections with no length or content rules in this class.
         */
        private String basicInfo;
        private String city;
        private String conceptual;
        private String counselorNickname;
        private String education;
        private String emotionalState;
        private String endTime;
        private String familyCondition;
        /**
         * id has no setter, so an edited record keeps the id it arrived with, and a DataBean built
         * with new has id 0.
         */
        private int id;
        private String life;
        private String profession;
        private String reality;
        private String recorder;
        private String selfFunc;
        private String societyFunc;
        /**
         * startTime and endTime are independent strings; nothing here checks that the start comes
         * before the end.
         */
        private String startTime;
        private String target;
        private String teacherName;
        private String teacherProgram;
        /**
         * uid likewise has no setter and stays 0 on a newly built DataBean.
         */
        private int uid;
        /**
         * Stored as plain text; no phone-number format is checked.
         */
        private String urgentMobile;
        private String visitingName;
        private String weChatName;

        public String getAge() {
            return age;
        }

        /**
         * Each setter stores the value as given, with no trimming, validation or null check.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public String getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(String basicInfo) {
            this.basicInfo = basicInfo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConceptual() {
            return conceptual;
        }

        public void setConceptual(String conceptual) {
            this.conceptual = conceptual;
        }

        public String getCounselorNickname() {
            return counselorNickname;
        }

        public void setCounselorNickname(String counselorNickname) {
            this.counselorNickname = counselorNickname;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEmotionalState() {
            return emotionalState;
        }

        public void setEmotionalState(String emotionalState) {
            this.emotionalState = emotionalState;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFamilyCondition() {
            return familyCondition;
        }

        public void setFamilyCondition(String familyCondition) {
            this.familyCondition = familyCondition;
        }

        public int getId() {
            return id;
        }

        public String getLife() {
            return life;
        }

        public void setLife(String life) {
            this.life = life;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getReality() {
            return reality;
        }

        public void setReality(String reality) {
            this.reality = reality;
        }

        public String getRecorder() {
            return recorder;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public String getSelfFunc() {
            return selfFunc;
        }

        public void setSelfFunc(String selfFunc) {
            this.selfFunc = selfFunc;
        }

        public String getSocietyFunc() {
            return societyFunc;
        }

        public void setSocietyFunc(String societyFunc) {
            this.societyFunc = societyFunc;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherProgram() {
            return teacherProgram;
        }

        public void setTeacherProgram(String teacherProgram) {
            this.teacherProgram = teacherProgram;
        }

        public int getUid() {
            return uid;
        }

        public String getUrgentMobile() {
            return urgentMobile;
        }

        public void setUrgentMobile(String urgentMobile) {
            this.urgentMobile = urgentMobile;
        }

        public String getVisitingName() {
            return visitingName;
        }

        public void setVisitingName(String visitingName) {
            this.visitingName = visitingName;
        }

        public String getWeChatName() {
            return weChatName;
        }

        public void setWeChatName(String weChatName) {
            this.weChatName = weChatName;
        }
    }
}
