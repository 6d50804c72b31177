/*
 * Read-only holder for four integer ids of a task record. Nothing here sets the fields, so each
 * reads 0 unless it is filled by reflection.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class SeniorStudentBean {

    private int taskId;
    private int type;
    private int userId;
    private int userTaskId;

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTaskId() {
        return userTaskId;
    }
}
