/*
 * Data holder for a camp or course package listing: counters, titles, covers, pricing, purchase
 * and membership flags, teacher details and display settings. Most fields use snake_case names
 * matching the sample keys above, while campStopped, weChatAccount and newtips use other
 * spellings. Two nested objects hang off it: a joinWechatBean with the group-joining text and
 * image, and a CoursePackagePrice. It contains only getters and setters, with no checks or derived
 * values.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

public class CampPackageBean {

    /**
     * pv : 675544
     * has_convert : 1
     * id : 504
     * title : 早期开悟者
     * subtitle : 意识创造物质
     * sell_type : 0
     * price : 1.0E-6
     * coin : 0.0
     * has_free_course : 0
     */

    private int pv;
    private int has_convert;
    private int id;
    private String title;
    private String subtitle;
    private String cover;
    private String cover169;
    private int sell_type;
    /**
     * price and coin are floats, so a small value such as the sample's 1.0E-6 is held only
     * approximately.
     */
    private float price;
    private float coin;
    private int has_free_course;
    /**
     * has_buy and is_member are int flags whose allowed values are not defined in this class.
     */
    private int has_buy;
    private int is_member;
    private String study_tip;
    /**
     * The list getters return the stored reference itself, so changing the returned list changes
     * this bean; the lists stay null until a setter assigns them.
     */
    private List<String> label;
    private List<String> study_avatar;
    private String teacher_name;
    private String teacher_avatar;
    private String teacher_title;
    private int total_period;
    private int total_course;
    /**
     * As a boolean it uses the isNewtips() getter, following the JavaBean boolean convention,
     * rather than getNewtips().
     */
    private boolean newtips;
    /**
     * Held as an int; this class attaches no meaning to particular values.
     */
    private int campStopped;
    private int show_in;
    private int type;
    /**
     * Kept separately from join_wechat.wechat_account; nothing here keeps the two in step.
     */
    private String weChatAccount;
    public String getWeChatAccount() {
        return weChatAccount;
    }

    public void setWeChatAccount(String weChatAccount) {
        this.weChatAccount = weChatAccount;
    }
    /**
     * Stays null unless a setter assigns it, so callers must check it before reading the nested
     * fields.
     */
    private joinWechatBean join_wechat;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Refers to a CoursePackagePrice that is held separately from the flat price and coin fields
     * above; nothing here derives either from the other.
     */
    private CoursePackagePrice course_package_price;

    public int getCampStopped() {
        return campStopped;
    }

    public void setCampStopped(int campStopped) {
        this.campStopped = campStopped;
    }

    public int getShow_in() {
        return show_in;
    }

    public void setShow_in(int show_in) {
        this.show_in = show_in;
    }

    public String getCover169() {
        return cover169;
    }

    public void setCover169(String cover169) {
        this.cover169 = cover169;
    }

    public joinWechatBean getJoin_wechat() {
        return join_wechat;
    }

    public void setJoin_wechat(joinWechatBean join_wechat) {
        this.join_wechat = join_wechat;
    }

    public CoursePackagePrice getCourse_package_price() {
        return course_package_price;
    }

    public void setCourse_package_price(CoursePackagePrice course_package_price) {
        this.course_package_price = course_package_price;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getHas_convert() {
        return has_convert;
    }

    public void setHas_convert(int has_convert) {
        this.has_convert = has_convert;
    }

    public int getHas_free_course() {
        return has_free_course;
    }

    public void setHas_free_course(int has_free_course) {
        this.has_free_course = has_free_course;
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

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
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

    public String getStudy_tip() {
        return study_tip;
    }

    public void setStudy_tip(String study_tip) {
        this.study_tip = study_tip;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getStudy_avatar() {
        return study_avatar;
    }

    public void setStudy_avatar(List<String> study_avatar) {
        this.study_avatar = study_avatar;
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

    public boolean isNewtips() {
        return newtips;
    }

    public void setNewtips(boolean newtips) {
        this.newtips = newtips;
    }

    /**
     * Static nested holder with three strings, an account, a content text and an image; being
     * static, it can be created without a CampPackageBean instance.
     */
    public static class joinWechatBean {
        /**
         * content : 扫码加入 早中晚知识社群
         */

        private String wechat_account;
        private String content;
        private String wechat_img;

        public  String getWechat_account() {
            return wechat_account;
        }

        public void setWechat_account(String wechat_account) {
            this.wechat_account = wechat_account;
        }

        public  String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public  String getWechat_img() {
            return wechat_img;
        }

        public void setWechat_img(String wechat_img) {
            this.wechat_img = wechat_img;
        }
    }
}
