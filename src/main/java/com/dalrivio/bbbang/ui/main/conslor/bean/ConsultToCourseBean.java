/*
 * Carries a channel source string and two int ids as public, serializable fields.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.io.Serializable;

public class ConsultToCourseBean implements Serializable {
    public String channelSource;
    public int courseId;
    public int packageId;
}
