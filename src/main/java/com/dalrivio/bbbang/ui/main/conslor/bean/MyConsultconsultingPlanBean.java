/*
 * Holds one response as a timestamp plus a flat DataBean that combines ids, a happening text, a
 * consulting plan text and the same eight ability Score and Exp pairs that MyConsultGrowBean keeps
 * in its nested GrowthBean. Here the pairs sit directly on DataBean, so no extra null check is
 * needed to reach them, but code written for the nested form cannot read this one. Every method is
 * a plain get or set, with no validation and no ordering between calls, so unset fields stay 0 or
 * null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultconsultingPlanBean extends BaseResponse {

    /**
     * Long rather than int, so large values do not overflow.
     */
    private long timestamp;
    /**
     * Null until setData runs; read it only after a null check.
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
     * Static nested with identity equality. Its layout has to be kept in step with the growth bean
     * by hand if abilities are added or renamed there, because nothing ties the two together.
     */
    public static class DataBean {

        /**
         * The three ints default to 0, so an unset uid or roomId looks like a real 0.
         */
        private int id;
        private int uid;
        private int roomId;


        /**
         * A single free-text field, null until set.
         */
        private String happening;


        /**
         * Sixteen String fields for the eight Score and Exp pairs. Scores are text, so numeric use
         * needs parsing and handling of null or bad input; for example, "7" parses to 7, but ""
         * throws NumberFormatException.
         */
        private String cognitiveAbilityScore;
        private String cognitiveAbilityExp;
        private String stressAbilityScore;
        private String stressAbilityExp;
        /**
         * Declared in the middle of the ability pairs, but it is a separate free-text field whose
         * accessors come near the end.
         */
        private String consultingPlan;
        private String imageManagementAbilityScore;
        private String imageManagementAbilityExp;
        private String emotionalManagementAbilityScore;
        private String emotionalManagementAbilityExp;
        private String emotionalControlScore;
        private String emotionalControlExp;
        private String mentalGrowthScore;
        private String mentalGrowthExp;
        private String selfDevelopmentScore;
        private String selfDevelopmentExp;
        private String communicationSkillsScore;
        private String communicationSkillsExp;

        /**
         * Accessors do not follow field order: id first, then happening and the ability pairs,
         * with roomId and uid at the end.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHappening() {
            return happening;
        }

        public void setHappening(String happening) {
            this.happening = happening;
        }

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

        /**
         * Returns the stored string as is, null if never set.
         */
        public String getConsultingPlan() {
            return consultingPlan;
        }

        public void setConsultingPlan(String consultingPlan) {
            this.consultingPlan = consultingPlan;
        }

        /**
         * The roomId and uid accessors come last, after all ability pairs. Adding a field means
         * writing its getter and setter by hand, since nothing here is generated.
         */
        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        /**
         * Returns the raw int, 0 when unset.
         */
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

    }
}
