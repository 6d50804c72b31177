/*
 * Models the response for an emotional coach index page: BaseResponse plus a timestamp and one
 * DataBean payload. DataBean splits the page into sections, three of which (theory, technology,
 * utilities) each pair a title, an int type id and a list of EmoCoachPackageBean. The rest add a
 * dynamics list, a featured student list, menus, share data and one promotion. Every accessor
 * stores or returns the reference as is, with no copying, defaults or checks, so a missing section
 * simply reads as null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * data is null until set, so readers must check it before reaching any section.
 */
public class EmotionalCoachIndexBean extends BaseResponse {


    private long timestamp;

    private DataBean data;

    /**
     * timestamp is held as a long with no unit conversion and is returned exactly as stored.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer
     * EmotionalCoachIndexBean. Unlike EmoCoachPackageBean, neither it nor its nested classes are
     * declared Serializable.
     */
    public static class DataBean {

        private String studentTitle;
        /**
         * Each type id sits beside its own title and list, such as theoryTypeId with theoryTitle
         * and theoryList. Nothing here links them, so adding or renaming a section means changing
         * all three fields and their accessors together.
         */
        private int theoryTypeId;
        private int technologyTypeId;
        private int utilitiesTypeId;
        private PsyCholShareBean share;
        private String theoryTitle;
        private String utilitiesTitle;
        private String dynamicTitle;
        private String technologyTitle;


        /**
         * Only a getter exists for promotion, so outside code cannot assign it through a method,
         * and it stays null unless the field is written directly.
         */
        private PromotionBean promotion;
        private List<PsyMenuBean> menus;
        /**
         * The list getters hand back the stored list itself, so adding to or removing from a
         * returned list changes this bean's contents.
         */
        private List<EmoCoachPackageBean> theoryList;
        private List<EmoCoachPackageBean> technologyList;
        private List<EmoCoachPackageBean> utilitiesList;
        /**
         * schoolDynamicList pairs with dynamicTitle and fineStudentList with studentTitle. Titles
         * and lists are set separately and may disagree, for example a title present with a null
         * list.
         */
        private List<EmotionalNewBean> schoolDynamicList;
        private List<FineStudentListBean> fineStudentList;

        public PromotionBean getPromotion() {
            return promotion;
        }
        public String getDynamicTitle() {
            return dynamicTitle;
        }

        public void setDynamicTitle(String dynamicTitle) {
            this.dynamicTitle = dynamicTitle;
        }

        public String getTheoryTitle() {
            return theoryTitle;
        }

        public void setTheoryTitle(String theoryTitle) {
            this.theoryTitle = theoryTitle;
        }

        public int getTheoryTypeId() {
            return theoryTypeId;
        }

        public void setTheoryTypeId(int theoryTypeId) {
            this.theoryTypeId = theoryTypeId;
        }

        public String getTechnologyTitle() {
            return technologyTitle;
        }

        public void setTechnologyTitle(String technologyTitle) {
            this.technologyTitle = technologyTitle;
        }

        public int getTechnologyTypeId() {
            return technologyTypeId;
        }

        public void setTechnologyTypeId(int technologyTypeId) {
            this.technologyTypeId = technologyTypeId;
        }

        public String getUtilitiesTitle() {
            return utilitiesTitle;
        }

        public void setUtilitiesTitle(String utilitiesTitle) {
            this.utilitiesTitle = utilitiesTitle;
        }

        public int getUtilitiesTypeId() {
            return utilitiesTypeId;
        }

        public void setUtilitiesTypeId(int utilitiesTypeId) {
            this.utilitiesTypeId = utilitiesTypeId;
        }

        public String getStudentTitle() {
            return studentTitle;
        }

        public void setStudentTitle(String studentTitle) {
            this.studentTitle = studentTitle;
        }

        public PsyCholShareBean getShare() {
            return share;
        }

        public void setShare(PsyCholShareBean share) {
            this.share = share;
        }


        public List<PsyMenuBean> getMenus() {
            return menus;
        }

        public void setMenus(List<PsyMenuBean> menus) {
            this.menus = menus;
        }

        public List<EmotionalNewBean> getSchoolDynamicList() {
            return schoolDynamicList;
        }

        public void setSchoolDynamicList(List<EmotionalNewBean> schoolDynamicList) {
            this.schoolDynamicList = schoolDynamicList;
        }


        public List<EmoCoachPackageBean> getTheoryList() {
            return theoryList;
        }

        public void setTheoryList(List<EmoCoachPackageBean> theoryList) {
            this.theoryList = theoryList;
        }

        public List<EmoCoachPackageBean> getTechnologyList() {
            return technologyList;
        }

        public void setTechnologyList(List<EmoCoachPackageBean> technologyList) {
            this.technologyList = technologyList;
        }

        public List<EmoCoachPackageBean> getUtilitiesList() {
            return utilitiesList;
        }

        public void setUtilitiesList(List<EmoCoachPackageBean> utilitiesList) {
            this.utilitiesList = utilitiesList;
        }

        public List<FineStudentListBean> getFineStudentList() {
            return fineStudentList;
        }

        public void setFineStudentList(List<FineStudentListBean> fineStudentList) {
            this.fineStudentList = fineStudentList;
        }

        /**
         * PromotionBean carries a webUrl, numeric ids (cpkId, courseId) and a type string. Nothing
         * in this class chooses among them, so any choice is made by the code that reads it, and
         * unset ids read as 0.
         */
        public static class PromotionBean {

            private int cpkId;
            private String webUrl;
            private String type;
            private String poster;
            private int courseId;

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public int getCpkId() {
                return cpkId;
            }

            public void setCpkId(int cpkId) {
                this.cpkId = cpkId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }
        }

        /**
         * Describes one featured student profile as an int id and seven free-text strings. None of
         * them is checked or trimmed, so any may be null or empty.
         */
        public static class FineStudentListBean {

            private int id;
            private String nickname;
            private String jobTag;
            private String personalExperience;
            private String cover;
            private String message;
            private String expertise;
            private String style;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getJobTag() {
                return jobTag;
            }

            public void setJobTag(String jobTag) {
                this.jobTag = jobTag;
            }

            public String getPersonalExperience() {
                return personalExperience;
            }

            public void setPersonalExperience(String personalExperience) {
                this.personalExperience = personalExperience;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getExpertise() {
                return expertise;
            }

            public void setExpertise(String expertise) {
                this.expertise = expertise;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }
        }
    }
}
