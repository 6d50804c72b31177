/*
 * Pairs a title with an integer index, both set by the constructor and kept as public fields.
 */
package com.dalrivio.bbbang.ui.members.bean;

import java.io.Serializable;

public class CourseTypePositionBean implements Serializable {

    public String title;
    public int index;

    public CourseTypePositionBean(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
