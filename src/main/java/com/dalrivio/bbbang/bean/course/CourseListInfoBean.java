/*
 * Models a course-listing response as plain mutable objects. The outer class adds one data payload
 * to what it inherits from BaseResponse. DataBean carries the listing's text, prices, counters,
 * flags and child lists, and any field left unset keeps the Java default of null, 0, 0.0 or false.
 * Only three DataBean methods have logic: haveAuth turns sell_type, has_buy and is_member into an
 * access decision, getShowDetail uses it to pick full or trial detail text, and getRealPrice
 * prefers a package price over the plain price.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

@SuppressWarnings("ALL")
public class CourseListInfoBean extends BaseResponse {

    /**
     * Whole payload; null until setData is called, so callers must check getData before reaching
     * any DataBean method.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes to that DataBean object are visible
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for one listing. Setters assign their argument directly and getters return the
     * stored value, so a list field hands out the same List the setter received and changes made
     * through either side are shared.
     */
    public static class DataBean {
        /**
         * Stays null rather than empty when never set, so loops over getCourse_list need a null
         * check.
         */
        private List<CourseListsBean> course_list;

        private String app_share_link;
        private String cover;
        /**
         * Full detail text, returned by getShowDetail only while haveAuth is true.
         */
        private String detail;
        /**
         * Trial detail text, returned by getShowDetail whenever haveAuth is false, including on a
         * fresh bean where sell_type is still 0.
         */
        private String try_detail;
        private String page_title;
        /**
         * Counter fields like this one default to 0 when the payload leaves them out, so a zero
         * cannot be told apart from a missing value.
         */
        private int pay_num;
        private int pv;
        private String share_title;
        private String share_desc;
        private String share_logo;
        /**
         * Selling-mode code read by haveAuth; only 1, 2, 6, 7 and 8 can grant access there, and
         * any other value denies it.
         */
        private int sell_type;
        private String subtitle;
        private String teacher_avatar;
        private String teacher_intro;
        private String teacher_name;
        private String teacher_title;
        /**
         * Counts as bought only when exactly 1; 0, 2 or any other number is treated as not bought
         * in haveAuth.
         */
        private int has_buy;
        /**
         * Counts as a member only when exactly 1; haveAuth reads it for sell_type 6 and 8 only.
         */
        private int is_member;
        /**
         * Held as an int while the prices are doubles; getRealPrice does not subtract it from
         * either price.
         */
        private int coupon_amount;
        /**
         * Plain price; getRealPrice returns it only while course_package_price is null.
         */
        private double price;
        private double coin;
        private int total_period;
        private int total_course;
        /**
         * Stored by reference and null when unset, like the other list fields.
         */
        private List<String> label;
        private String free_course_title;
        private int has_free_course;
        private boolean has_comment;
        private String title;
        private int uv;
        private packageAppointment course_package_appointment;
        private String study_tip;
        /**
         * When non-null, its price replaces price in getRealPrice, even if that package price is
         * 0.
         */
        private CoursePackagePrice course_package_price;
        /**
         * join_wechat and join_wechat_group share the JoinWechat type but are set and read
         * independently; neither falls back to the other.
         */
        private JoinWechat join_wechat;
        private JoinWechat join_wechat_group;
        private boolean newtips;
        private int course_package_type;
        private String default_member_name;
        /**
         * Separate from price and not consulted by getRealPrice or haveAuth.
         */
        private double memberPrice;
        private String fitCrowd;
        private int studyNum;
        private int id;
        private int teacher_id;
        private int seriesBuyId;
        private List<liveInfoDetailListBean> liveInfoDetailList;
        private String introduceText;
        private int campStopped;
        private int isCollect;
        private List<FragmentsBean> fragments;
        /**
         * Kept as a raw String; no method of this class parses it, so any format check falls to
         * callers.
         */
        private String startTime;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public List<FragmentsBean> getFragments() {
            return fragments;
        }

        public void setFragments(List<FragmentsBean> fragments) {
            this.fragments = fragments;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getFitCrowd() {
            return fitCrowd;
        }

        public void setFitCrowd(String fitCrowd) {
            this.fitCrowd = fitCrowd;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public int getSeriesBuyId() {
            return seriesBuyId;
        }

        public void setSeriesBuyId(int seriesBuyId) {
            this.seriesBuyId = seriesBuyId;
        }

        public List<liveInfoDetailListBean> getLiveInfoDetailList() {
            return liveInfoDetailList;
        }

        public void setLiveInfoDetailList(List<liveInfoDetailListBean> liveInfoDetailList) {
            this.liveInfoDetailList = liveInfoDetailList;
        }

        public String getIntroduceText() {
            return introduceText;
        }

        public void setIntroduceText(String introduceText) {
            this.introduceText = introduceText;
        }

        public int getCampStopped() {
            return campStopped;
        }

        public void setCampStopped(int campStopped) {
            this.campStopped = campStopped;
        }


        public packageAppointment getCourse_package_appointment() {
            return course_package_appointment;
        }

        public void setCourse_package_appointment(packageAppointment course_package_appointment) {
            this.course_package_appointment = course_package_appointment;
        }

        public String getStudy_tip() {
            return study_tip;
        }

        public void setStudy_tip(String study_tip) {
            this.study_tip = study_tip;
        }

        public CoursePackagePrice getCourse_package_price() {
            return course_package_price;
        }

        public void setCourse_package_price(CoursePackagePrice course_package_price) {
            this.course_package_price = course_package_price;
        }

        public JoinWechat getJoin_wechat() {
            return join_wechat;
        }

        public void setJoin_wechat(JoinWechat join_wechat) {
            this.join_wechat = join_wechat;
        }

        public JoinWechat getJoin_wechat_group() {
            return join_wechat_group;
        }

        public void setJoin_wechat_group(JoinWechat join_wechat_group) {
            this.join_wechat_group = join_wechat_group;
        }

        public boolean isNewtips() {
            return newtips;
        }

        public void setNewtips(boolean newtips) {
            this.newtips = newtips;
        }

        public int getCourse_package_type() {
            return course_package_type;
        }

        public void setCourse_package_type(int course_package_type) {
            this.course_package_type = course_package_type;
        }

        public String getDefault_member_name() {
            return default_member_name;
        }

        public void setDefault_member_name(String default_member_name) {
            this.default_member_name = default_member_name;
        }

        public int getHas_free_course() {
            return has_free_course;
        }

        public void setHas_free_course(int has_free_course) {
            this.has_free_course = has_free_course;
        }

        public boolean isHas_comment() {
            return has_comment;
        }

        public void setHas_comment(boolean has_comment) {
            this.has_comment = has_comment;
        }

        public int getTotal_period() {
            return total_period;
        }

        public void setTotal_period(int total_period) {
            this.total_period = total_period;
        }

        public int getTotal_course() {
            return total_course;
        }

        public void setTotal_course(int total_course) {
            this.total_course = total_course;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public String getTeacher_title() {
            return teacher_title;
        }

        public void setTeacher_title(String teacher_title) {
            this.teacher_title = teacher_title;
        }

        public String getTeacher_intro() {
            return teacher_intro;
        }

        public void setTeacher_intro(String teacher_intro) {
            this.teacher_intro = teacher_intro;
        }

        public int getSell_type() {
            return sell_type;
        }

        public void setSell_type(int sell_type) {
            this.sell_type = sell_type;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Reads course_package_price on each call instead of caching it, so the setter changes the
         * result at once: price 99.0 with a package priced 79.0 gives 79.0, and setting the
         * package back to null gives 99.0 again.
         */
        public double getRealPrice(){
            return getCourse_package_price() != null?getCourse_package_price().getPrice():getPrice();
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCoin() {
            return coin;
        }

        /**
         * The float argument is widened to double on assignment, so the stored value keeps only
         * float precision; 0.1f, for example, becomes about 0.10000000149.
         */
        public void setCoin(float coin) {
            this.coin = coin;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * Re-evaluates haveAuth on every call, so changing sell_type, has_buy or is_member
         * switches the returned text immediately; the chosen field may itself be null.
         */
        public String getShowDetail(){
            return haveAuth() ?detail:try_detail;
        }

        /**
         * Checks the sell_type rules in order and returns at the first match. With sell_type 8,
         * has_buy 0 and is_member 1 it reaches the last rule and returns true; with sell_type 6
         * and is_member 0 it passes every rule and returns false.
         */
        public boolean haveAuth(){
            // Mode 2 grants access with no purchase or membership check.
            if(sell_type == 2){
                return true;
            }
            // Mode 6 needs membership only; has_buy is ignored, so a purchase alone does not grant
            // access in this mode.
            if(is_member == 1 && sell_type== 6){
                return true;
            }
            // Mode 1 needs has_buy equal to 1 and ignores membership.
            if(sell_type== 1 && has_buy==1){
                return true;
            }
            // Mode 7 applies the same purchase-only rule as mode 1.
            if(sell_type == 7 && has_buy == 1){
                return true;
            }
            // Mode 8 is the only mode where either a purchase or a membership is enough.
            if(sell_type == 8){
                return has_buy == 1 || is_member == 1;
            }
            // Any other sell_type, including the default 0, denies access.
            return false;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTry_detail() {
            return try_detail;
        }

        public void setTry_detail(String try_detail) {
            this.try_detail = try_detail;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getPage_title() {
            return page_title;
        }

        public void setPage_title(String page_title) {
            this.page_title = page_title;
        }

        public int getPay_num() {
            return pay_num;
        }

        public void setPay_num(int pay_num) {
            this.pay_num = pay_num;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getUv() {
            return uv;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }

        public int getHas_buy() {
            return has_buy;
        }

        public void setHas_buy(int has_buy) {
            this.has_buy = has_buy;
        }

        public int getIs_member() {
            return is_member;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public String getApp_share_link() {
            return app_share_link;
        }

        public void setApp_share_link(String app_share_link) {
            this.app_share_link = app_share_link;
        }

        public int getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(int coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getFree_course_title() {
            return free_course_title;
        }

        public void setFree_course_title(String free_course_title) {
            this.free_course_title = free_course_title;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<CourseListsBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListsBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * Holds two int flags read only through their getters; no method of this class interprets
         * their values.
         */
        public static class packageAppointment{
            // 能否约课
            private int appointment;
            // 是否已经约课
            private int has_appointment;

            public int getAppointment() {
                return appointment;
            }

            public void setAppointment(int appointment) {
                this.appointment = appointment;
            }

            public int getHas_appointment() {
                return has_appointment;
            }

            public void setHas_appointment(int has_appointment) {
                this.has_appointment = has_appointment;
            }
        }


        /**
         * Shape shared by join_wechat and join_wechat_group: three independent strings with no
         * derived behaviour, each null when absent.
         */
        public static class JoinWechat {
            private String wechat_img;
            private String wechat_account;
            private String content;

            public String getWechat_img() {
                return wechat_img;
            }

            public void setWechat_img(String wechat_img) {
                this.wechat_img = wechat_img;
            }

            public String getWechat_account() {
                return wechat_account;
            }

            public void setWechat_account(String wechat_account) {
                this.wechat_account = wechat_account;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One entry of course_list. Its id, cover, title and pv are separate from the DataBean
         * fields of the same names. is_free, subtype and length are stored as raw ints for callers
         * to interpret.
         */
        public static class CourseListsBean {
            private int is_free;
            private int subtype;
            private String cover;
            private int id;
            private String title;
            private int length;
            private int pv;

            public int getIs_free() {
                return is_free;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public int getSubtype() {
                return subtype;
            }

            public void setSubtype(int subtype) {
                this.subtype = subtype;
            }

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getPv() {
                return pv;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }
        }

        /**
         * One entry of liveInfoDetailList; status is a raw int code and timeFrame is an unparsed
         * string.
         */
        public static class liveInfoDetailListBean{

            private int liveId;
            private int status;
            private String title;
            private String timeFrame;

            public int getLiveId() {
                return liveId;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTimeFrame() {
                return timeFrame;
            }

            public void setTimeFrame(String timeFrame) {
                this.timeFrame = timeFrame;
            }
        }

        /**
         * One entry of fragments, pairing a play URL string with a cover string; either stays null
         * when absent.
         */
        public static class FragmentsBean {
            private String playUrl;
            private String cover;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }
        }
    }
}
