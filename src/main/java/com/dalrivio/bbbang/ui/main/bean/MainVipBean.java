/*
 * Response whose DataBean groups three lists (banners, lives and labelled course groups) and one
 * user object. Each nested type is declared inside this class, and its nested UserInfoBean is a
 * different type from the UserInfoBean that MainUserVipBean imports, so the two aren't
 * interchangeable. No setter exists, so every field keeps its Java default unless filled
 * reflectively. Callers go from getData into a list or into getUser, and then into the element or
 * nested type.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MainVipBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three lists may be null rather than empty, so check each one on its own.
         */
        private List<BannersBean> banners;
        private List<LivesBean> lives;
        private List<MustCoursesBean> mustCourses;
        /**
         * Null when absent, so check it before reading expireTime or userInfo.
         */
        private UserBean user;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<LivesBean> getLives() {
            return lives;
        }

        public List<MustCoursesBean> getMustCourses() {
            return mustCourses;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Has the same fields as HomeBannerBean's banner type except subtype, but is a separate
         * class, so values can't be passed between the two without copying.
         */
        public static class BannersBean {

            private int id;
            private String img;
            private String param;
            private String share_desc;
            private String share_img;
            private String share_title;
            /**
             * A raw int whose values aren't defined here, and it reads 0 when absent.
             */
            private int type;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getParam() {
                return param;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_img() {
                return share_img;
            }

            public String getShare_title() {
                return share_title;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * Matches the live type in ConsultIndexBean except for the added startTime.
         */
        public static class LivesBean {

            private String coverUrl;
            private int liveId;
            /**
             * A raw int that reads 0 when absent.
             */
            private int liveStatus;
            /**
             * Kept as a raw string; nothing here parses it into a time value.
             */
            private String startTime;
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

            public String getStartTime() {
                return startTime;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Groups content entries under one int labelId and a labelName string.
         */
        public static class MustCoursesBean {

            /**
             * May be null rather than empty.
             */
            private List<ContentBean> content;
            private int labelId;
            private String labelName;

            public List<ContentBean> getContent() {
                return content;
            }

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            /**
             * Holds both a courseId and a coursePackageId; either can be 0 when absent, so a
             * caller deciding which one to use can't rely on 0 meaning unset.
             */
            public static class ContentBean {

                private int courseId;
                private int coursePackageId;
                private String cover;
                /**
                 * is_member and sell_type are raw ints whose values aren't defined here, and both
                 * read 0 when absent.
                 */
                private int is_member;
                /**
                 * A double that reads 0.0 when absent.
                 */
                private double price;
                private int pv;
                private int sell_type;
                private String teacher_name;
                private String teacher_title;
                private String title;

                public int getCourseId() {
                    return courseId;
                }

                public int getCoursePackageId() {
                    return coursePackageId;
                }

                public String getCover() {
                    return cover;
                }

                public int getIs_member() {
                    return is_member;
                }

                public double getPrice() {
                    return price;
                }

                public int getPv() {
                    return pv;
                }

                public int getSell_type() {
                    return sell_type;
                }

                public String getTeacher_name() {
                    return teacher_name;
                }

                public String getTeacher_title() {
                    return teacher_title;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * Pairs a long expireTime with this class's own nested UserInfoBean.
         */
        public static class UserBean {

            /**
             * A long that reads 0 when absent.
             */
            private long expireTime;
            private UserInfoBean userInfo;

            public long getExpireTime() {
                return expireTime;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            /**
             * Declared here, so inside MainVipBean the simple name UserInfoBean refers to this
             * nested class, not to the shared user-package class.
             */
            public static class UserInfoBean {

                private String avatar;
                private String nickname;
                /**
                 * wxAvatar and wxName are separate strings from avatar and nickname, and any of
                 * the four may be null on its own.
                 */
                private String wxAvatar;
                private String wxName;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getWxAvatar() {
                    return wxAvatar;
                }

                public String getWxName() {
                    return wxName;
                }
            }
        }
    }
}
