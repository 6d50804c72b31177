/*
 * Mutable pair of content and name strings; name can be set but has no getter, so only content can
 * be read back.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class DadtZixunBean {

    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }
}
