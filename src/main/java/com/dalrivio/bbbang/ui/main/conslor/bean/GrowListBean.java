/*
 * Holds a growth-report list reply. The outer object adds a long timestamp and one DataBean to
 * whatever BaseResponse carries. DataBean holds an int payNum and a list of GrowthReportListBean,
 * and each report nests one GrowthBean. Data is reached only through the getter chain
 * getData().getGrowthReportList().get(i).getGrowth(). None of the classes validate, copy or
 * compute anything: each setter stores its argument as given and each getter returns the stored
 * value or reference. Any level can be unset, so each step of that chain may yield null and
 * callers must check each link before going deeper.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Top-level reply type. Fields left unset keep Java defaults, so timestamp is 0 and data is null
 * until a setter writes them.
 */
public class GrowListBean extends BaseResponse {

    /**
     * Plain long with no unit or clock enforced here. 0 is both the default and a legal value, so
     * on its own it cannot tell an absent timestamp from a zero one.
     */
    private long timestamp;
    /**
     * Single payload object, null until set. In that case getData() returns null and any chained
     * call on the result throws NullPointerException.
     */
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored reference, so fields set on the returned DataBean change this reply in
     * place.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload holding a count and the report list. It has no link back to the outer object, so one
     * DataBean can be read or replaced without touching the outer fields.
     */
    public static class DataBean {

        /**
         * An int, so it is 0 when never set and limited to the int range. No relation to the list
         * size is enforced; payNum 3 with a two-element list is stored as is.
         */
        private int payNum;
        /**
         * Null when never set, which is distinct from an empty list, so code that iterates it must
         * handle both cases.
         */
        private List<GrowthReportListBean> growthReportList;

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes through it are
         * seen by every other holder of this DataBean.
         */
        public List<GrowthReportListBean> getGrowthReportList() {
            return growthReportList;
        }

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * show up here, and passing null clears it.
         */
        public void setGrowthReportList(List<GrowthReportListBean> growthReportList) {
            this.growthReportList = growthReportList;
        }

        /**
         * One report entry. Its sixteen ability fields come in Score/Exp pairs across eight areas,
         * the same eight pairs found in the nested GrowthBean, next to free-text fields, int ids,
         * a type and a title.
         */
        public static class GrowthReportListBean {

            /**
             * Each Score and Exp field is a String, not a number, so a numeric score arrives as
             * text and must be parsed by the caller. A value such as "85" needs Integer.parseInt,
             * and null or non-numeric text makes that parse throw NumberFormatException.
             */
            private String cognitiveAbilityExp;
            private String cognitiveAbilityScore;
            private String communicationSkillsExp;
            private String communicationSkillsScore;
            /**
             * consultationProcess, resultsAchieved, roomForImprovement, targetAccomplishment,
             * teacherMessage, upgrading and visitRequest are free Strings with no length or format
             * check, and each reads as null when never set.
             */
            private String consultationProcess;
            private String emotionalControlExp;
            private String emotionalControlScore;
            private String emotionalManagementAbilityExp;
            private String emotionalManagementAbilityScore;
            /**
             * Nested object with the same eight Score/Exp pairs as this report. Nothing keeps the
             * two sets in step, so report.getStressAbilityScore() and
             * report.getGrowth().getStressAbilityScore() may differ, or either may be null.
             */
            private GrowthBean growth;
            /**
             * id, type, uid and roomId are primitive ints, so an unset value reads as 0 rather
             * than null; a real 0 and an absent value look the same.
             */
            private int id;
            private String imageManagementAbilityExp;
            private String imageManagementAbilityScore;
            private String mentalGrowthExp;
            private String mentalGrowthScore;
            private String resultsAchieved;
            private String roomForImprovement;
            private String selfDevelopmentExp;
            private String selfDevelopmentScore;
            private String stressAbilityExp;
            private String stressAbilityScore;
            private String targetAccomplishment;
            private String teacherMessage;
            /**
             * No meaning is attached to type values here; any int, including negatives, is stored
             * and returned unchanged.
             */
            private int type;
            private int uid;
            private String upgrading;
            private String visitRequest;
            private int roomId;

            /**
             * Accessors appear in a different order from the field declarations. The order has no
             * effect: each getter returns only its own field and each setter only overwrites it.
             */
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Returns the stored text unchanged; no trimming or defaulting is done, so empty text
             * and null both reach the caller as they were set.
             */
            public String getVisitRequest() {
                return visitRequest;
            }

            public void setVisitRequest(String visitRequest) {
                this.visitRequest = visitRequest;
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
             * Returns the nested object by reference, so setting fields on it changes this
             * report's growth data in place.
             */
            public GrowthBean getGrowth() {
                return growth;
            }

            /**
             * Replaces the nested object wholesale. Passing null drops all sixteen growth values
             * at once, and later getGrowth() calls return null.
             */
            public void setGrowth(GrowthBean growth) {
                this.growth = growth;
            }

            public String getTeacherMessage() {
                return teacherMessage;
            }

            public void setTeacherMessage(String teacherMessage) {
                this.teacherMessage = teacherMessage;
            }

            /**
             * The Score and Exp values for one area are stored independently. Setting one never
             * touches the other, so a report can hold a score with no Exp text, or the reverse.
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

            /**
             * title is declared after the accessors. Java resolves it by name, so its position
             * does not change what getTitle and setTitle read or write.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds only the eight Score/Exp pairs, all Strings, with no ids or text fields, and
             * it keeps no reference back to its report.
             */
            public static class GrowthBean {

                /**
                 * Field names match the outer report's names one for one, so a value can be copied
                 * across with accessors of the same name, e.g.
                 * growth.setMentalGrowthScore(report.getMentalGrowthScore()).
                 */
                private String cognitiveAbilityExp;
                private String cognitiveAbilityScore;
                private String communicationSkillsExp;
                private String communicationSkillsScore;
                private String emotionalControlExp;
                private String emotionalControlScore;
                private String emotionalManagementAbilityExp;
                private String emotionalManagementAbilityScore;
                private String imageManagementAbilityExp;
                private String imageManagementAbilityScore;
                private String mentalGrowthExp;
                private String mentalGrowthScore;
                private String selfDevelopmentExp;
                private String selfDevelopmentScore;
                private String stressAbilityExp;
                private String stressAbilityScore;

                /**
                 * As in the outer class, these accessors only read or overwrite the field; nothing
                 * parses, bounds or defaults the score text.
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
                 * Unset values return null here, not "0", so display code must supply its own
                 * fallback text.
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
}
