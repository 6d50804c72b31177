/*
 * Holds one response payload as a tree of read-only objects: the outer class adds a single data
 * field to BaseResponse, and DataBean groups four lists, two nested objects and one string. No
 * constructor or setter writes any field, so each value stays at its Java default (null for
 * objects, strings and lists, 0 for ints) unless something fills it reflectively, such as a mapper
 * that matches field names. Callers reach each value by chaining getters from getData down through
 * the nested types.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ConsultIndexBean extends BaseResponse {

    /**
     * Stays null when the payload is absent, so callers must null-check getData before calling any
     * nested getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the payload; a list may be null rather than empty when its key is missing, so an
     * emptiness check alone can throw.
     */
    public static class DataBean {

        private List<GoldConsultantBean> goldConsultant;
        private IntrVideoBean intrVideo;
        private LiveBean live;
        private List<MenusBean> menus;
        /**
         * A single string, unlike the neighbouring fields, which hold lists or nested objects.
         */
        private String serveQrcode;
        private List<ServesBean> serves;

        public List<GoldConsultantBean> getGoldConsultant() {
            return goldConsultant;
        }

        public IntrVideoBean getIntrVideo() {
            return intrVideo;
        }

        public LiveBean getLive() {
            return live;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public String getServeQrcode() {
            return serveQrcode;
        }

        public List<ServesBean> getServes() {
            return serves;
        }

        public static class GoldConsultantBean {

            private String age;
            private String avatar;
            private String nickname;
            private String serveType;
            /**
             * An int rather than an Integer, so a missing value reads as 0 and can't be told apart
             * from a real 0.
             */
            private int teacherId;

            public String getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServeType() {
                return serveType;
            }

            public int getTeacherId() {
                return teacherId;
            }
        }

        public static class IntrVideoBean {

            private String cover;
            private String playUrl;

            public String getCover() {
                return cover;
            }

            public String getPlayUrl() {
                return playUrl;
            }
        }

        public static class LiveBean {

            private String coverUrl;
            private int liveId;
            /**
             * A raw int; what each value means is not set here, and an absent value reads as 0.
             */
            private int liveStatus;
            private String subtitle;
            private String title;

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getLiveId() {
                return liveId;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class MenusBean {

            private String cover;
            /**
             * Defaults to 0 when missing, like every other int field in these beans.
             */
            private int id;
            private String jumpType;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ServesBean {

            private String avatar;
            private int id;
            private String title;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
