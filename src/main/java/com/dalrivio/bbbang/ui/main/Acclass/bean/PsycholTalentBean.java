/*
 * Holds a response that extends BaseResponse with a long timestamp and a nested DataBean payload.
 * DataBean groups three parallel sections, each pairing a title string and an int type id with a
 * list of EmoCoachPackageBean, and adds a share object and a menu list. Every member is a plain
 * getter or setter with no checks or copies, so any list or object that was never set stays null
 * and callers must test for that.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class PsycholTalentBean extends BaseResponse {

    /**
     * timestamp : 1581066231410
     */

    private DataBean data;
    /**
     * Kept as a long because the sample value in the comment above is outside the int range.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The excCourse, camp and variety field groups each follow the same layout: a title, a type id
     * and a list of packages.
     */
    public static class DataBean {
        /**
         * excCourseTitle : AA
         * excTypeId : 1
         * campTitle : bbbb
         * campTypeId : 2
         * varietyTitle : cccc
         * varietyTypeId : 3
         * menus : [{"menuPic":"菜单图片","menuTitle":"推荐课程","menuDesc":"推荐课程描述","menuId":"menuId1","menuUrl":"route://page/psychology/tag/1?name=推荐课程"},{"menuPic":"菜单图片","menuTitle":"雅思单词","menuDesc":"雅思单词菜单描述","menuId":"menuId1","menuUrl":"route://page/psychology/tag/2?name=雅思单词"}]
         * varietyList : [{"title":"管管的","tags":[{"id":2,"name":"学员学习状态","color":"#1287E7"},{"id":2,"name":"12312","color":"#1287E7"}]}]
         */

        private String excCourseTitle;
        /**
         * Type id that goes with excCourseTitle and excCourseList.
         */
        private int excTypeId;
        private String campTitle;
        /**
         * Type id that goes with campTitle and campList.
         */
        private int campTypeId;
        private String varietyTitle;
        /**
         * Type id that goes with varietyTitle and varietyList.
         */
        private int varietyTypeId;
        private PsyCholShareBean share;
        /**
         * Per the sample above, each menu entry carries a picture, title, description, id and a
         * route string.
         */
        private List<PsyMenuBean> menus;
        private List<EmoCoachPackageBean> excCourseList;
        private List<EmoCoachPackageBean> campList;
        private List<EmoCoachPackageBean> varietyList;

        public String getExcCourseTitle() {
            return excCourseTitle;
        }

        public void setExcCourseTitle(String excCourseTitle) {
            this.excCourseTitle = excCourseTitle;
        }

        public int getExcTypeId() {
            return excTypeId;
        }

        public void setExcTypeId(int excTypeId) {
            this.excTypeId = excTypeId;
        }

        public String getCampTitle() {
            return campTitle;
        }

        public void setCampTitle(String campTitle) {
            this.campTitle = campTitle;
        }

        public int getCampTypeId() {
            return campTypeId;
        }

        public void setCampTypeId(int campTypeId) {
            this.campTypeId = campTypeId;
        }

        public String getVarietyTitle() {
            return varietyTitle;
        }

        public void setVarietyTitle(String varietyTitle) {
            this.varietyTitle = varietyTitle;
        }

        public int getVarietyTypeId() {
            return varietyTypeId;
        }

        public void setVarietyTypeId(int varietyTypeId) {
            this.varietyTypeId = varietyTypeId;
        }

        public PsyCholShareBean getShare() {
            return share;
        }

        public void setShare(PsyCholShareBean share) {
            this.share = share;
        }

        /**
         * Returns the stored list itself, so a caller that changes it also changes this bean.
         */
        public List<PsyMenuBean> getMenus() {
            return menus;
        }

        public void setMenus(List<PsyMenuBean> menus) {
            this.menus = menus;
        }

        public List<EmoCoachPackageBean> getExcCourseList() {
            return excCourseList;
        }

        public void setExcCourseList(List<EmoCoachPackageBean> excCourseList) {
            this.excCourseList = excCourseList;
        }

        public List<EmoCoachPackageBean> getCampList() {
            return campList;
        }

        public void setCampList(List<EmoCoachPackageBean> campList) {
            this.campList = campList;
        }

        public List<EmoCoachPackageBean> getVarietyList() {
            return varietyList;
        }

        public void setVarietyList(List<EmoCoachPackageBean> varietyList) {
            this.varietyList = varietyList;
        }
    }
}
