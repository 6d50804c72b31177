/*
 * Holder for one home page item. Its fields are a live block, a member-exclusive block, newest
 * courses, an advert, labels, a titled list, BiggaPackageBean entries and a counselor cover, and
 * any of them may be unset. No field says which ones a given item fills, so a reader must test
 * each for null. HelpBean has no fields of its own and only encloses a course list entry.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.BiggaPackageBean;

import java.util.List;

public class MainItemContentBean {
    private HomeLiveBean live;
    private HomeMemberExclusiveBean memberExclusive;
    private List<NewestBean> newest;
    private MainAdvBean adv;
    private List<LabelsBean> label;
    private List<ListBean> list;
    private List<BiggaPackageBean> bigga;
    private String counselorCover;

    public HomeLiveBean getLive() {
        return live;
    }

    public HomeMemberExclusiveBean getMemberExclusive() {
        return memberExclusive;
    }

    public List<NewestBean> getNewest() {
        return newest;
    }

    public MainAdvBean getAdv() {
        return adv;
    }

    public List<LabelsBean> getLabel() {
        return label;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<BiggaPackageBean> getBigga() {
        return bigga;
    }

    public String getCounselorCover() {
        return counselorCover;
    }

    public static class ListBean {
        private String name;
        private String subtitle;
        /**
         * type is a String here, unlike the int type codes in other entries, so compare it as
         * text.
         */
        private String type;

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getType() {
            return type;
        }
    }

    public static class HomeLiveBean {
        /**
         * liveStatus, reservationStatus and viewPermission are ints with no constants here.
         * startTime and subscribeNum are Strings, so they must be parsed before any arithmetic or
         * comparison.
         */
        private int liveStatus;
        private String startTime;
        private int reservationStatus;
        private String indexPromoteImg;
        private String liveTitle;
        private String subscribeNum;
        private int viewPermission;
        private int liveId;

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getReservationStatus() {
            return reservationStatus;
        }

        /**
         * reservationStatus is the only HomeLiveBean field with a setter, so a caller can change
         * it in place. A later getReservationStatus on the same object returns the new value,
         * while separately built objects keep their own.
         */
        public void setReservationStatus(int reservationStatus) {
            this.reservationStatus = reservationStatus;
        }

        public String getIndexPromoteImg() {
            return indexPromoteImg;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public int getViewPermission() {
            return viewPermission;
        }

        public int getLiveId() {
            return liveId;
        }
    }

    public static class HomeMemberExclusiveBean {
        private CourseBean course;
        /**
         * course and coursePackage are separate fields, and either or both may be null.
         */
        private CoursePackageBean coursePackage;

        public CourseBean getCourse() {
            return course;
        }

        public CoursePackageBean getCoursePackage() {
            return coursePackage;
        }

        public static class CourseBean {
            private String title;
            private String cover;
            private int id;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }
        }

        public static class CoursePackageBean {
            private String title;
            private String cover;
            private int id;
            /**
             * CoursePackageBean holds both id and coursePackageId as ints. They are stored apart,
             * and nothing here keeps them equal.
             */
            private int coursePackageId;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public int getCoursePackageId() {
                return coursePackageId;
            }
        }
    }

    public static class HelpBean {
        public static class CourseListBean {
            private String videoCover;
            private String title;
            /**
             * formatLength is a String, not a number, so any duration arithmetic needs parsing
             * first.
             */
            private String formatLength;
            private int courseId;

            public String getVideoCover() {
                return videoCover;
            }

            public String getTitle() {
                return title;
            }

            public String getFormatLength() {
                return formatLength;
            }

            public int getCourseId() {
                return courseId;
            }
        }
    }
}
