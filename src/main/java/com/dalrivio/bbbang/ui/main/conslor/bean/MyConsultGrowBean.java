/*
 * Holds one response as a timestamp plus a DataBean record, which in turn holds a GrowthBean; each
 * level is a plain holder of private fields behind get/set pairs, with no validation, copying or
 * derived values. Ownership runs one way: the outer object holds data, data holds growth, and
 * nothing points back up. No method calls another and no call order is required. Every setter just
 * assigns, so any field not yet set keeps its Java default: 0 for the ints and the long, and null
 * for strings and nested beans.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultGrowBean extends BaseResponse {

    /**
     * Stored as a long, so values above 2,147,483,647 fit here, where an int would overflow.
     */
    private long timestamp;
    /**
     * Stays null until setData is called, so a chain such as getData().getGrowth() throws
     * NullPointerException on an object that was never filled.
     */
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built on its own with new MyConsultGrowBean.DataBean(),
     * without an outer instance. Neither equals nor hashCode is overridden, so two beans with
     * identical contents still compare unequal.
     */
    public static class DataBean {

        /**
         * The four ints default to 0 when unset, so a 0 id cannot be told apart from a missing
         * one.
         */
        private int id;
        private int uid;
        private int roomId;
        private int type;
        /**
         * Free-text fields with no length or content rules; the setters take null and empty
         * strings as they come.
         */
        private String teacherMessage;
        private String consultationProcess;
        /**
         * Second level of nesting, null until setGrowth is called; it is held directly, not
         * copied.
         */
        private GrowthBean growth;

        public String getVisitRequest() {
            return visitRequest;
        }

        public void setVisitRequest(String visitRequest) {
            this.visitRequest = visitRequest;
        }

        /**
         * Declared after its own accessors. Java lets a field be declared anywhere in the class
         * body, and with no initializers here, the position changes neither behaviour nor
         * defaults.
         */
        private String visitRequest;

        public String getTeacherMessage() {
            return teacherMessage;
        }

        public void setTeacherMessage(String teacherMessage) {
            this.teacherMessage = teacherMessage;
        }

        public String getTargetAccomplishment() {
            return targetAccomplishment;
        }

        public void setTargetAccomplishment(String targetAccomplishment) {
            this.targetAccomplishment = targetAccomplishment;
        }

        public String getConsultationProcess() {
            return consultationProcess;
        }

        public void setConsultationProcess(String consultationProcess) {
            this.consultationProcess = consultationProcess;
        }

        public String getResultsAchieved() {
            return resultsAchieved;
        }

        public void setResultsAchieved(String resultsAchieved) {
            this.resultsAchieved = resultsAchieved;
        }

        /**
         * Like visitRequest, these two fields sit between accessor groups. Moving them is
         * harmless, but renaming one means updating its getter and setter by hand.
         */
        private String targetAccomplishment;
        private String resultsAchieved;

        public String getRoomForImprovement() {
            return roomForImprovement;
        }

        public void setRoomForImprovement(String roomForImprovement) {
            this.roomForImprovement = roomForImprovement;
        }

        public String getUpgrading() {
            return upgrading;
        }

        public void setUpgrading(String upgrading) {
            this.upgrading = upgrading;
        }

        /**
         * The last of the scattered String fields, for eight String fields in all on DataBean
         * alongside four ints and growth.
         */
        private String roomForImprovement;
        private String upgrading;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        /**
         * Any int is accepted, since the setter checks no range or set of allowed values. Code
         * that branches on type must deal with unexpected numbers itself.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public GrowthBean getGrowth() {
            return growth;
        }

        public void setGrowth(GrowthBean growth) {
            this.growth = growth;
        }

        /**
         * Holds eight abilities, each as a Score and Exp pair of Strings, so it has sixteen
         * fields. It is also static nested and uses identity equality.
         */
        public static class GrowthBean {

            /**
             * Scores are Strings, not numbers, so code that compares or sums them must parse them
             * first and handle null or non-numeric text. For example, Integer.parseInt(null)
             * throws NumberFormatException.
             */
            private String communicationSkillsScore;
            private String communicationSkillsExp;
            private String cognitiveAbilityScore;
            private String cognitiveAbilityExp;
            private String stressAbilityScore;
            private String stressAbilityExp;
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

            /**
             * The accessors follow a different order from the fields, starting with stress rather
             * than communication. Order has no effect in Java, so search by name when editing a
             * pair.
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
            /**
             * The cognitive pair comes last among the accessors, though it is declared second;
             * adding a ninth ability needs its two fields and all four methods.
             */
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
        }
    }
}
