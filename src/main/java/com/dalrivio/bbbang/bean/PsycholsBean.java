/*
 * Plain holder of an int id and a String cover value, each with a getter and setter and no
 * validation.
 */
package com.dalrivio.bbbang.bean;

public class PsycholsBean {


    private int psychol_id;
    private String psychol_cover;

    public int getPsychol_id() {
        return psychol_id;
    }

    public void setPsychol_id(int psychol_id) {
        this.psychol_id = psychol_id;
    }

    public String getPsychol_cover() {
        return psychol_cover;
    }

    public void setPsychol_cover(String psychol_cover) {
        this.psychol_cover = psychol_cover;
    }
}
