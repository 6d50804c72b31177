/*
 * Data holder for one assistant: name, avatar, address, experience, the integers haveConsult and
 * whenToHotline, and a nested share block of description, icon, title and url.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

public class AssistantBean {

    private String address;
    private String avatar;
    private int experience;
    private int haveConsult;
    private int id;
    private String name;
    private String platformMsg;
    private String professionalField;
    private AssShareBean share;
    private int whenToHotline;

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getExperience() {
        return experience;
    }

    public int getHaveConsult() {
        return haveConsult;
    }

    /**
     * haveConsult is the only field with a setter, so it is the one value a caller can change
     * after the bean is filled.
     */
    public void setHaveConsult(int haveConsult) {
        this.haveConsult = haveConsult;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    public String getProfessionalField() {
        return professionalField;
    }

    public AssShareBean getShare() {
        return share;
    }

    public int getWhenToHotline() {
        return whenToHotline;
    }

    /**
     * Read-only share data; getShare returns null unless share was filled.
     */
    public static class AssShareBean {

        private String desc;
        private String icon;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
