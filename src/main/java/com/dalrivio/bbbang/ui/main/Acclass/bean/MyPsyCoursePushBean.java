/*
 * Four integer ids with plain accessors. Unlike its neighbours it does not extend BaseResponse, so
 * it carries none of the shared response fields.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class MyPsyCoursePushBean {

    /**
     * The snake_case field names are mirrored in the accessor names, and every id reads 0 until
     * set.
     */
    private int course_id;
    private int course_package_id;
    private int class_id;
    private int task_id;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_package_id() {
        return course_package_id;
    }

    public void setCourse_package_id(int course_package_id) {
        this.course_package_id = course_package_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
