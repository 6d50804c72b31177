/*
 * Holds three free-text fields (target accomplishment, visit request and teacher message)
 * alongside the same eight score and text pairs found in CounselorGrowthReq, each with a plain
 * getter and setter. Its fields are thus a superset of CounselorGrowthReq's. Copying from that
 * class needs the sixteen shared accessors, and the three extra fields are then set on their own.
 * Nothing is computed, bounded or validated, and unset fields stay null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

/**
 * Neither Serializable nor a subclass of BaseResponse, unlike ConsultToCourseBean and
 * ConslorListBean in this package.
 */
public class CounselorShujuBean {
    /**
     * targetAccomplishment : 目标达成度
     * visitRequest:上门要求
     * teacherMessage: 讲师寄语
     * stressAbilityScore: 压力能力系数
     * stressAbilityExp: 压力能力文案
     * cognitiveAbilityScore: 认知能力系数
     * cognitiveAbilityExp: 认知能力文案
     * communicationSkillsScore: 沟通能力系数
     * communicationSkillsExp: 沟通能力文案
     * selfDevelopmentScore: 自我发展能力系数
     * selfDevelopmentExp: 自我发展能力文案
     * imageManagementAbilityScore:  形象管理能力系数
     * imageManagementAbilityExp:  形象管理能力文案
     * emotionalManagementAbilityScore: 情绪管理能力系数
     * emotionalManagementAbilityExp: 情绪管理能力文案
     * emotionalControlScore:  情绪控制能力系数
     * emotionalControlExp:  情绪控制能力文案
     * mentalGrowthScore: 积极心态系数
     * mentalGrowthExp: 积极心态文案
     */

    private String targetAccomplishment;
    /**
     * Like targetAccomplishment before it, this and teacherMessage are plain text with no score
     * partner.
     */
    private String visitRequest;
    private String teacherMessage;
    /**
     * Scores are strings, so for example "4" and "4.0" are kept as different values, and no
     * rounding or numeric comparison happens in this class.
     */
    private String stressAbilityScore;
    private String stressAbilityExp;
    private String cognitiveAbilityScore;
    private String cognitiveAbilityExp;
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

    /**
     * The three extra accessors come first and list visitRequest before targetAccomplishment,
     * unlike the field order; this does not change behavior.
     */
    public String getVisitRequest() {
        return visitRequest;
    }

    public void setVisitRequest(String visitRequest) {
        this.visitRequest = visitRequest;
    }

    /**
     * Returns the stored string unchanged; the class neither computes nor bounds it, so nothing
     * here makes it a number or a percentage.
     */
    public String getTargetAccomplishment() {
        return targetAccomplishment;
    }

    public void setTargetAccomplishment(String targetAccomplishment) {
        this.targetAccomplishment = targetAccomplishment;
    }

    public String getTeacherMessage() {
        return teacherMessage;
    }

    /**
     * Overwrites any earlier message outright; there is no appending and no history of previous
     * values.
     */
    public void setTeacherMessage(String teacherMessage) {
        this.teacherMessage = teacherMessage;
    }

    /**
     * From here on the sixteen accessors mirror CounselorGrowthReq name for name, so a copy
     * between the two can pair each getter with the same-named setter.
     */
    public String getStressAbilityScore() {
        return stressAbilityScore;
    }

    /**
     * Stores the given string, null included, with no parsing, so a bad score only surfaces in the
     * code that later reads it.
     */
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

    /**
     * Returns null until setMentalGrowthScore is called, like every other getter in this class.
     */
    public String getMentalGrowthScore() {
        return mentalGrowthScore;
    }

    public void setMentalGrowthScore(String mentalGrowthScore) {
        this.mentalGrowthScore = mentalGrowthScore;
    }

    public String getMentalGrowthExp() {
        return mentalGrowthExp;
    }

    /**
     * The last of the setters; calls may come in any order, and the last call for each field wins.
     */
    public void setMentalGrowthExp(String mentalGrowthExp) {
        this.mentalGrowthExp = mentalGrowthExp;
    }
}
