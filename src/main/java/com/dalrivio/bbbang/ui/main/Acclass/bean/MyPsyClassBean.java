/*
 * Models a course detail response as a three-level tree: one DataBean for the course, its list of
 * LecturesBean, and each lecture's list of SectionsBean. Each level holds ids, int prices,
 * purchase and test flags, and playback figures. The lower levels repeat ids from above (courseId,
 * lectureId, packageId), and nothing here checks that they match their parent. There is no logic
 * beyond accessors, so values come back as set, unset ints read 0, booleans read false and lists
 * read null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * data stays null until set, so callers must check it before walking lectures and sections.
 */
public class MyPsyClassBean extends BaseResponse {


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, like LecturesBean and SectionsBean, so each can be built on its
     * own. None of the three is declared Serializable.
     */
    public static class DataBean {

        private int id;
        /**
         * pause is an int, not a boolean, and the class attaches no meaning to its values.
         */
        private int pause;
        /**
         * All prices in this file are ints, unlike the double prices in EmoCoachPackageBean. They
         * hold no fractional part, so casting a fractional amount into one truncates it, for
         * example 9.9 becomes 9.
         */
        private int videoPrice;
        /**
         * totalSeconds, lastPlaySecond and playSeconds are independent ints. Nothing here keeps
         * lastPlaySecond or playSeconds within 0..totalSeconds, so any bound must be applied where
         * they are used.
         */
        private int totalSeconds;
        private int packageId;
        /**
         * courseType and groupType are plain ints, and the class defines no constants or checks
         * for them, so any value is accepted.
         */
        private int courseType;
        private int groupType;
        private int coursePrice;
        /**
         * Member pricing is spread over courseVipPrice, courseVipOpenType, courseVipIcon and vip.
         * These are set independently, and no accessor derives one from another.
         */
        private int courseVipPrice;
        private int courseVipOpenType;
        private boolean courseVipIcon;
        /**
         * courseIsBuy here and lectureIsBuy on each lecture are separate purchase flags, and
         * sections have none. A true course flag does not set the lecture flags.
         */
        private boolean courseIsBuy;
        private int lastPlaySecond;
        private int playSeconds;
        /**
         * The course-level draggable is separate from each section's draggable and notDraggable,
         * and the bean leaves reconciling them to its readers.
         */
        private boolean draggable;
        private boolean vip;
        /**
         * getLectures returns this list itself, so edits made through it change the bean, and the
         * same holds for getSections on each lecture.
         */
        private List<LecturesBean> lectures;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPause() {
            return pause;
        }

        public void setPause(int pause) {
            this.pause = pause;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getTotalSeconds() {
            return totalSeconds;
        }

        public void setTotalSeconds(int totalSeconds) {
            this.totalSeconds = totalSeconds;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getCourseVipPrice() {
            return courseVipPrice;
        }

        public void setCourseVipPrice(int courseVipPrice) {
            this.courseVipPrice = courseVipPrice;
        }

        public int getCourseVipOpenType() {
            return courseVipOpenType;
        }

        public void setCourseVipOpenType(int courseVipOpenType) {
            this.courseVipOpenType = courseVipOpenType;
        }

        public boolean isCourseVipIcon() {
            return courseVipIcon;
        }

        public void setCourseVipIcon(boolean courseVipIcon) {
            this.courseVipIcon = courseVipIcon;
        }

        public boolean isCourseIsBuy() {
            return courseIsBuy;
        }

        public void setCourseIsBuy(boolean courseIsBuy) {
            this.courseIsBuy = courseIsBuy;
        }

        public int getLastPlaySecond() {
            return lastPlaySecond;
        }

        public void setLastPlaySecond(int lastPlaySecond) {
            this.lastPlaySecond = lastPlaySecond;
        }

        public int getPlaySeconds() {
            return playSeconds;
        }

        public void setPlaySeconds(int playSeconds) {
            this.playSeconds = playSeconds;
        }

        public boolean isDraggable() {
            return draggable;
        }

        public void setDraggable(boolean draggable) {
            this.draggable = draggable;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public List<LecturesBean> getLectures() {
            return lectures;
        }

        public void setLectures(List<LecturesBean> lectures) {
            this.lectures = lectures;
        }

        /**
         * LecturesBean is one lecture of the course, with its own price, test link and purchase
         * flag. It keeps its sections in the order they were set, and nothing here sorts them by
         * showIndex.
         */
        public static class LecturesBean {

            private int id;
            private String title;
            /**
             * summany keeps this spelling in the field and both accessors, and SectionsBean uses
             * the same name.
             */
            private String summany;
            private int courseId;
            private int showIndex;
            private int status;
            private int lecturePrice;
            /**
             * testconfigId, isShowTest and score are ints at both lecture and section level.
             * Because isShowTest is an int rather than a boolean, callers compare it against a
             * number.
             */
            private int testconfigId;
            private int isShowTest;
            /**
             * score defaults to 0 when unset, the same as a real score of 0.
             */
            private int score;
            private boolean lectureIsBuy;
            private List<SectionsBean> sections;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummany() {
                return summany;
            }

            public void setSummany(String summany) {
                this.summany = summany;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getShowIndex() {
                return showIndex;
            }

            public void setShowIndex(int showIndex) {
                this.showIndex = showIndex;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getLecturePrice() {
                return lecturePrice;
            }

            public void setLecturePrice(int lecturePrice) {
                this.lecturePrice = lecturePrice;
            }

            public int getTestconfigId() {
                return testconfigId;
            }

            public void setTestconfigId(int testconfigId) {
                this.testconfigId = testconfigId;
            }

            public int getIsShowTest() {
                return isShowTest;
            }

            public void setIsShowTest(int isShowTest) {
                this.isShowTest = isShowTest;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public boolean isLectureIsBuy() {
                return lectureIsBuy;
            }

            public void setLectureIsBuy(boolean lectureIsBuy) {
                this.lectureIsBuy = lectureIsBuy;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * SectionsBean is one unit inside a lecture. It links back up through courseId,
             * lectureId and packageId, and out through videoId, testconfigId and liveId, with no
             * check that any of these ids is non-zero.
             */
            public static class SectionsBean {

                private int id;
                private String name;
                private int courseId;
                private int lectureId;
                private int testconfigId;
                private int showIndex;
                private int videoId;
                /**
                 * type is an int with no constants or checks here, so any value is accepted and
                 * passes through unchanged.
                 */
                private int type;
                private int chapterPrice;
                private int liveId;
                /**
                 * notDraggable is an int while draggable on the same section is a boolean. Both
                 * are stored independently, so they can disagree, and the bean does not decide
                 * which wins.
                 */
                private int notDraggable;
                private int packageId;
                /**
                 * teacherId is held per section, so sections of one lecture may carry different
                 * teacher ids.
                 */
                private int teacherId;
                private int isShowTest;
                private int score;
                /**
                 * lastWatchTime, watchComplete and totalSeconds are plain ints set separately, and
                 * watchComplete is not derived from lastWatchTime reaching totalSeconds.
                 */
                private int lastWatchTime;
                private int watchComplete;
                private int totalSeconds;
                private boolean draggable;
                private String summany;
                /**
                 * liveTime is stored as a String and never parsed here, so its format is checked,
                 * if at all, where it is read.
                 */
                private int liveStatus;
                /**
                 * showIndexText is a separate String beside the int showIndex, and setting one
                 * does not update the other.
                 */
                private String showIndexText;
                private String liveTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public int getLectureId() {
                    return lectureId;
                }

                public void setLectureId(int lectureId) {
                    this.lectureId = lectureId;
                }

                public int getTestconfigId() {
                    return testconfigId;
                }

                public void setTestconfigId(int testconfigId) {
                    this.testconfigId = testconfigId;
                }

                public int getShowIndex() {
                    return showIndex;
                }

                public void setShowIndex(int showIndex) {
                    this.showIndex = showIndex;
                }

                public int getVideoId() {
                    return videoId;
                }

                public void setVideoId(int videoId) {
                    this.videoId = videoId;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getChapterPrice() {
                    return chapterPrice;
                }

                public void setChapterPrice(int chapterPrice) {
                    this.chapterPrice = chapterPrice;
                }

                public int getLiveId() {
                    return liveId;
                }

                public void setLiveId(int liveId) {
                    this.liveId = liveId;
                }

                public int getNotDraggable() {
                    return notDraggable;
                }

                public void setNotDraggable(int notDraggable) {
                    this.notDraggable = notDraggable;
                }

                public int getPackageId() {
                    return packageId;
                }

                public void setPackageId(int packageId) {
                    this.packageId = packageId;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public int getIsShowTest() {
                    return isShowTest;
                }

                public void setIsShowTest(int isShowTest) {
                    this.isShowTest = isShowTest;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getLastWatchTime() {
                    return lastWatchTime;
                }

                public void setLastWatchTime(int lastWatchTime) {
                    this.lastWatchTime = lastWatchTime;
                }

                public int getWatchComplete() {
                    return watchComplete;
                }

                public void setWatchComplete(int watchComplete) {
                    this.watchComplete = watchComplete;
                }

                public int getTotalSeconds() {
                    return totalSeconds;
                }

                public void setTotalSeconds(int totalSeconds) {
                    this.totalSeconds = totalSeconds;
                }

                public boolean isDraggable() {
                    return draggable;
                }

                public void setDraggable(boolean draggable) {
                    this.draggable = draggable;
                }

                public String getSummany() {
                    return summany;
                }

                public void setSummany(String summany) {
                    this.summany = summany;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public void setLiveStatus(int liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public String getShowIndexText() {
                    return showIndexText;
                }

                public void setShowIndexText(String showIndexText) {
                    this.showIndexText = showIndexText;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                public void setLiveTime(String liveTime) {
                    this.liveTime = liveTime;
                }
            }
        }
    }
}
