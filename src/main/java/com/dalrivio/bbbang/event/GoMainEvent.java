/*
 * The four constructors fill different subsets of the fields, and a field a constructor skips
 * keeps its default: null target and zero ids. The three-int constructor takes courseId before
 * packageId, while the five-argument one ends with packageId and then courseId, so the argument
 * order differs between them.
 */
package com.dalrivio.bbbang.event;

/**
 * Asks MainActivity to switch tab; for the VIP tab a target and course or package id may open
 * the purchase popup.
 */
public class GoMainEvent {
    private int type;
    private String target;
    private int pid;
    private int packageId;
    private int courseId;

    public GoMainEvent(int type) {
        this.type = type;
    }

    public GoMainEvent(int type, String target) {
        this.type = type;
        this.target = target;
    }

    public GoMainEvent(int type, int courseId, int packageId) {
        this.type = type;
        this.courseId = courseId;
        this.packageId = packageId;
    }

    public GoMainEvent(int type, String target, int pid, int packageId, int courseId) {
        this.type = type;
        this.target = target;
        this.pid = pid;
        this.packageId = packageId;
        this.courseId = courseId;
    }

    public int getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public int getPid() {
        return pid;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getCourseId() {
        return courseId;
    }
}
