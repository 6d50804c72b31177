/*
 * Models a response carrying a timestamp and a DataBean, which holds a payNum count and a list of
 * ListBean records. Each record has ids, a title, a happening text, a consulting plan, and eight
 * pairs of score and text strings. Data runs from the outer bean to DataBean, then to the list,
 * then to each record, and every level has only plain getters and setters. No setter checks,
 * converts or defaults its input, so an unset int reads as 0 and an unset reference reads as null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Inherits whatever BaseResponse defines; this class adds only the timestamp and the data holder
 * on top of it.
 */
public class ConslorListBean extends BaseResponse {

    /**
     * Declared long rather than int, so values past the int limit of 2147483647 still fit without
     * overflow.
     */
    private long timestamp;
    /**
     * Null until setData is called, so a caller reading getData().getList() must check each step
     * for null before going deeper.
     */
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and filled on its own, without an instance of the
     * outer bean.
     */
    public static class DataBean {

        /**
         * Set separately from the list; nothing here derives it from list.size(), so the two can
         * differ.
         */
        private int payNum;
        /**
         * Null until setList runs; a null list and an empty list are distinct states that callers
         * must handle separately.
         */
        private List<ListBean> list;

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public List<ListBean> getList() {
            // Returns the stored reference itself, not a copy, so changes a caller makes to the
            // returned list are seen by this bean.
            return list;
        }

        /**
         * Keeps the passed list as is, without copying, so later changes the caller makes to that
         * list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the list; its eight Score and Exp pairs match by name the pairs held in
         * CounselorGrowthReq and CounselorShujuBean, so values can be copied across field by
         * field.
         */
        public static class ListBean {

            /**
             * These ints default to 0 when never set, so this class alone cannot tell an id of 0
             * from a missing one.
             */
            private int id;
            private int uid;
            private int roomId;
            private String title;
            private String happening;
            /**
             * Scores are kept as strings, so a caller that needs a number must parse them and
             * handle null or non-numeric text itself; for example, "85" parses with
             * Integer.parseInt but "abc" throws NumberFormatException.
             */
            private String stressAbilityScore;
            private String stressAbilityExp;
            private String communicationSkillsScore;
            private String communicationSkillsExp;
            private String selfDevelopmentScore;
            private String selfDevelopmentExp;
            private String imageManagementAbilityScore;
            private String imageManagementAbilityExp;
            private String emotionalManagementAbilityScore;
            private String emotionalManagementAbilityExp;
            private String emotionalControlScore;
            private String emotionalControlExp;
            private String mentalGrowthScore;
            private String mentalGrowthExp;
            private String cognitiveAbilityScore;
            private String cognitiveAbilityExp;
            /**
             * A single free-text field with no score partner, unlike the paired fields above it.
             */
            private String consultingPlan;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The roomId accessors come before the uid accessors although the fields are declared
             * the other way round; the order has no effect on behavior.
             */
            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHappening() {
                return happening;
            }

            public void setHappening(String happening) {
                this.happening = happening;
            }

            /**
             * Each accessor in this record is a bare read or write of its own field, with no side
             * effects on any other field.
             */
            public String getStressAbilityScore() {
                return stressAbilityScore;
            }

            public void setStressAbilityScore(String stressAbilityScore) {
                this.stressAbilityScore = stressAbilityScore;
            }

            public String getStressAbilityExp() {
                return stressAbilityExp;
            }

            public void setStressAbilityExp(String stressAbilityExp) {
                this.stressAbilityExp = stressAbilityExp;
            }

            public String getCommunicationSkillsScore() {
                return communicationSkillsScore;
            }

            public void setCommunicationSkillsScore(String communicationSkillsScore) {
                this.communicationSkillsScore = communicationSkillsScore;
            }

            public String getCommunicationSkillsExp() {
                return communicationSkillsExp;
            }

            public void setCommunicationSkillsExp(String communicationSkillsExp) {
                this.communicationSkillsExp = communicationSkillsExp;
            }

            public String getSelfDevelopmentScore() {
                return selfDevelopmentScore;
            }

            public void setSelfDevelopmentScore(String selfDevelopmentScore) {
                this.selfDevelopmentScore = selfDevelopmentScore;
            }

            public String getSelfDevelopmentExp() {
                return selfDevelopmentExp;
            }

            public void setSelfDevelopmentExp(String selfDevelopmentExp) {
                this.selfDevelopmentExp = selfDevelopmentExp;
            }

            public String getImageManagementAbilityScore() {
                return imageManagementAbilityScore;
            }

            public void setImageManagementAbilityScore(String imageManagementAbilityScore) {
                this.imageManagementAbilityScore = imageManagementAbilityScore;
            }

            public String getImageManagementAbilityExp() {
                return imageManagementAbilityExp;
            }

            public void setImageManagementAbilityExp(String imageManagementAbilityExp) {
                this.imageManagementAbilityExp = imageManagementAbilityExp;
            }

            public String getEmotionalManagementAbilityScore() {
                return emotionalManagementAbilityScore;
            }

            public void setEmotionalManagementAbilityScore(String emotionalManagementAbilityScore) {
                this.emotionalManagementAbilityScore = emotionalManagementAbilityScore;
            }

            public String getEmotionalManagementAbilityExp() {
                return emotionalManagementAbilityExp;
            }

            public void setEmotionalManagementAbilityExp(String emotionalManagementAbilityExp) {
                this.emotionalManagementAbilityExp = emotionalManagementAbilityExp;
            }

            public String getEmotionalControlScore() {
                return emotionalControlScore;
            }

            public void setEmotionalControlScore(String emotionalControlScore) {
                this.emotionalControlScore = emotionalControlScore;
            }

            public String getEmotionalControlExp() {
                return emotionalControlExp;
            }

            public void setEmotionalControlExp(String emotionalControlExp) {
                this.emotionalControlExp = emotionalControlExp;
            }

            public String getMentalGrowthScore() {
                return mentalGrowthScore;
            }

            public void setMentalGrowthScore(String mentalGrowthScore) {
                this.mentalGrowthScore = mentalGrowthScore;
            }

            public String getMentalGrowthExp() {
                return mentalGrowthExp;
            }

            public void setMentalGrowthExp(String mentalGrowthExp) {
                this.mentalGrowthExp = mentalGrowthExp;
            }

            public String getCognitiveAbilityScore() {
                return cognitiveAbilityScore;
            }

            public void setCognitiveAbilityScore(String cognitiveAbilityScore) {
                this.cognitiveAbilityScore = cognitiveAbilityScore;
            }

            public String getCognitiveAbilityExp() {
                return cognitiveAbilityExp;
            }

            public void setCognitiveAbilityExp(String cognitiveAbilityExp) {
                this.cognitiveAbilityExp = cognitiveAbilityExp;
            }

            public String getConsultingPlan() {
                return consultingPlan;
            }

            /**
             * Like every setter here, a later call overwrites the earlier value; nothing keeps the
             * previous text.
             */
            public void setConsultingPlan(String consultingPlan) {
                this.consultingPlan = consultingPlan;
            }
        }
    }
}
