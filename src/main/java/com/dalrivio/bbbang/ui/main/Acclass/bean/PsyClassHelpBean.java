package com.dalrivio.bbbang.ui.main.Acclass.bean;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable; currently all are primitives or String.
 */
public class PsyClassHelpBean implements Serializable {

    /**
     * courseId : 1
     * catalogName : 目录
     * courseName : 课程名称
     * isLearned : false
     */

    public int courseId;
    public String catalogName;
    public String courseName;
    public boolean isLearned;
    public String learnProgress;
    public int packageId;//课程包ID
}
