/*
 * Holds two String values, aChild and bChild, serializably; the getters getAChild and getBChild
 * give the JavaBeans property names AChild and BChild.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.io.Serializable;

public class InfoChildBean implements Serializable {

    private String aChild;
    private String bChild;

    public String getAChild() {
        return aChild;
    }

    public void setAChild(String aChild) {
        this.aChild = aChild;
    }

    public String getBChild() {
        return bChild;
    }

    public void setBChild(String bChild) {
        this.bChild = bChild;
    }
}
