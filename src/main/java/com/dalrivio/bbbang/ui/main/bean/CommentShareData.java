/*
 * Groups four share cards for the index pages of counselors, membership, hotline and tests. Each
 * card is a separate nested class of the same shape (description, icon, title and link), so code
 * reading them cannot treat them as one type. Unlike the other response classes here it does not
 * extend BaseResponse, so it describes the data part alone. Any card missing from the source stays
 * null.
 */
package com.dalrivio.bbbang.ui.main.bean;

public class CommentShareData {

    /**
     * Share card for the counselor index page.
     */
    private CounselorIndexBean counselorIndex;
    /**
     * Membership card, whose getter is named getHomeVip.
     */
    private HomeShareBean homeVip;
    private HotlineIndexBean hotlineIndex;
    private TestQIndexBean testQIndex;

    public CounselorIndexBean getCounselorIndex() {
        return counselorIndex;
    }

    public HomeShareBean getHomeVip() {
        return homeVip;
    }

    public HotlineIndexBean getHotlineIndex() {
        return hotlineIndex;
    }

    public TestQIndexBean getTestQIndex() {
        return testQIndex;
    }

    /**
     * Same four fields as the other three cards, but a distinct type.
     */
    public static class CounselorIndexBean {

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

    public static class HomeShareBean {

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

    public static class HotlineIndexBean {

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

    public static class TestQIndexBean {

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
