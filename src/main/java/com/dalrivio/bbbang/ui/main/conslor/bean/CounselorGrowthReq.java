/*
 * Holds eight pairs of strings, each a score and its matching text, with one plain getter and
 * setter per field. These are the same sixteen score and text fields as in
 * ConslorListBean.DataBean.ListBean, without that record's ids, title, happening or plan. Values
 * can therefore be copied between the two one accessor pair at a time. No setter checks or
 * converts its input, and an unset field reads as null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled through the setters.
 */
public class CounselorGrowthReq {
    /**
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

    private String stressAbilityScore;
    /**
     * Each Exp field pairs with the Score field declared just before it; the class does not
     * enforce that both halves of a pair are set together.
     */
    private String stressAbilityExp;
    /**
     * Stored as text rather than a number, so a value such as "3.5" keeps its exact written form,
     * and any parsing is left to the code that reads it.
     */
    private String cognitiveAbilityScore;
    private String cognitiveAbilityExp;
    /**
     * The declaration order here puts cognitive second, unlike ListBean, where it comes last;
     * accessors are matched by name, so the order does not matter.
     */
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
     * Returns null if setStressAbilityScore has not been called yet.
     */
    public String getStressAbilityScore() {
        return stressAbilityScore;
    }

    /**
     * Accepts any string, including null or non-numeric text, and stores it without validation.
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

    /**
     * Reads back exactly what the last setCognitiveAbilityScore call stored, with no rounding or
     * trimming.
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

    /**
     * Setters may be called in any order and any number of times; the last call for a field
     * decides its value.
     */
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

    /**
     * Last of the sixteen setters; the mental growth pair is complete only once both this and
     * setMentalGrowthScore have been called.
     */
    public void setMentalGrowthExp(String mentalGrowthExp) {
        this.mentalGrowthExp = mentalGrowthExp;
    }
}
