/*
 * Holds a large set of strings, mostly as pairs of a value field and a same-named Desc field, plus
 * lists and small nested beans for a share card, question-and-answer groups, branded advantages,
 * seniors and gold-medal teachers. Every top-level field has a plain getter and setter with no
 * checks, defaults or copying, so each returns exactly what was last set, or null if never set.
 * The outer class and each nested class implement Serializable, so the whole tree can pass through
 * Java serialization together.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that id, and copies serialized before the change then fail
 * to deserialize with InvalidClassException.
 */
public class PsyClassBean implements Serializable {


    /**
     * Most fields from here down come as X and XDesc pairs. Each half is read and written on its
     * own, and nothing in this class keeps a value and its Desc in step.
     */
    private String benchmarkStudentTitle;
    private String benchmarkStudentTitleDesc;
    /**
     * ShareDataBean must stay Serializable, or serializing this bean with a non-null share throws
     * NotSerializableException. The same holds for every nested bean type and for whatever list
     * objects are stored in the list fields.
     */
    private ShareDataBean share;
    private String studentIntroduction;
    private String studentIntroductionDesc;
    private String headFigure;
    private String headFigureDesc;
    private String video;
    private String videoDesc;
    private String videoImg;
    /**
     * The capitalised names QA, QATitle, QATitleDesc and QADesc are used as they stand, and their
     * accessors keep the same capitals, e.g. getQA and getQATitleDesc.
     */
    private List<QABean> QA;
    /**
     * Unlike the other list fields, which hold nested beans, this one holds plain strings.
     */
    private List<String> activityStyle;
    private String activityStyleTitle;
    private String activityStyleTitleDesc;
    private String occupationalBackground;
    private String occupationalBackgroundDesc;
    /**
     * alumni, alumniTitle and alumniContent each have their own Desc field, giving six separate
     * strings that change only through their own setters.
     */
    private String alumni;
    private String alumniDesc;
    private String alumniTitle;
    private String alumniTitleDesc;
    private String alumniContent;
    private String alumniContentDesc;
    private String courseOutline;
    private String courseOutlineDesc;
    private String studentShow;
    private String studentShowDesc;
    private String introAnimationTitle;
    private String introAnimationTitleDesc;
    /**
     * The list brandedAdvantagesList and the String brandedAdvantages further down are separate
     * fields with separate Desc partners. Setting one never touches the other.
     */
    private List<BrandedAdvantagesListBean> brandedAdvantagesList;
    private String brandedAdvantagesListDesc;
    /**
     * seniorList and goldMedalTeacher's list both hold name/img entries, but each uses its own
     * nested type.
     */
    private List<SeniorListBean> seniorList;
    private String seniorListDesc;
    /**
     * QATitle, QATitleDesc and QADesc are independent of the QA list, so emptying or replacing the
     * list leaves them unchanged.
     */
    private String QATitle;
    private String QATitleDesc;
    private String QADesc;
    private String practicePath;
    private String practicePathDesc;
    /**
     * goldMedalTeacher carries its own desc, list and button strings with their Desc partners, all
     * separate from the goldMedalTeacherDesc field declared next.
     */
    private GoldMedalTeacherBean goldMedalTeacher;
    private String goldMedalTeacherDesc;
    private String groupReportDiscount;
    private String groupReportDiscountDesc;
    private String brandedAdvantages;
    private String brandedAdvantagesDesc;
    private String brandAdvantageIntroduction;
    private String brandAdvantageIntroductionDesc;
    private String admissionProcess;
    private String admissionProcessDesc;
    private String waysOfRegistration;
    private String waysOfRegistrationDesc;
    /**
     * Stored as a String like the rest. Nothing here loads or checks what it refers to.
     */
    private String weComQrcode;
    private String weComQrcodeDesc;
    /**
     * Among the plain String fields, only clickToRegister, videoImg and startTime lack a Desc
     * partner.
     */
    private String clickToRegister;
    private String projectOverview;
    private String projectOverviewDesc;
    /**
     * projectOverview and supervisionPlan are the last pairs declared. The accessors below follow
     * a different order from the declarations, which has no effect on behaviour.
     */
    private String supervisionPlan;
    private String supervisionPlanDesc;
    /**
     * Kept as raw text. This class never parses it, so an unexpected format only shows up where a
     * caller reads and interprets it.
     */
    private String startTime;


    public ShareDataBean getShare() {
        return share;
    }

    public void setShare(ShareDataBean share) {
        this.share = share;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getClickToRegister() {
        return clickToRegister;
    }

    public void setClickToRegister(String clickToRegister) {
        this.clickToRegister = clickToRegister;
    }

    public String getHeadFigure() {
        return headFigure;
    }

    public void setHeadFigure(String headFigure) {
        this.headFigure = headFigure;
    }

    public String getHeadFigureDesc() {
        return headFigureDesc;
    }

    public void setHeadFigureDesc(String headFigureDesc) {
        this.headFigureDesc = headFigureDesc;
    }

    public String getProjectOverview() {
        return projectOverview;
    }

    public void setProjectOverview(String projectOverview) {
        this.projectOverview = projectOverview;
    }

    public String getProjectOverviewDesc() {
        return projectOverviewDesc;
    }

    public void setProjectOverviewDesc(String projectOverviewDesc) {
        this.projectOverviewDesc = projectOverviewDesc;
    }

    public String getSupervisionPlan() {
        return supervisionPlan;
    }

    public void setSupervisionPlan(String supervisionPlan) {
        this.supervisionPlan = supervisionPlan;
    }

    public String getSupervisionPlanDesc() {
        return supervisionPlanDesc;
    }

    public void setSupervisionPlanDesc(String supervisionPlanDesc) {
        this.supervisionPlanDesc = supervisionPlanDesc;
    }

    public String getOccupationalBackground() {
        return occupationalBackground;
    }

    public void setOccupationalBackground(String occupationalBackground) {
        this.occupationalBackground = occupationalBackground;
    }

    public String getOccupationalBackgroundDesc() {
        return occupationalBackgroundDesc;
    }

    public void setOccupationalBackgroundDesc(String occupationalBackgroundDesc) {
        this.occupationalBackgroundDesc = occupationalBackgroundDesc;
    }

    public String getCourseOutlineDesc() {
        return courseOutlineDesc;
    }

    public void setCourseOutlineDesc(String courseOutlineDesc) {
        this.courseOutlineDesc = courseOutlineDesc;
    }

    public String getCourseOutline() {
        return courseOutline;
    }

    public void setCourseOutline(String courseOutline) {
        this.courseOutline = courseOutline;
    }

    public String getPracticePath() {
        return practicePath;
    }

    public void setPracticePath(String practicePath) {
        this.practicePath = practicePath;
    }

    public String getPracticePathDesc() {
        return practicePathDesc;
    }

    public void setPracticePathDesc(String practicePathDesc) {
        this.practicePathDesc = practicePathDesc;
    }

    public GoldMedalTeacherBean getGoldMedalTeacher() {
        return goldMedalTeacher;
    }

    public void setGoldMedalTeacher(GoldMedalTeacherBean goldMedalTeacher) {
        this.goldMedalTeacher = goldMedalTeacher;
    }

    public String getSeniorListDesc() {
        return seniorListDesc;
    }

    public void setSeniorListDesc(String seniorListDesc) {
        this.seniorListDesc = seniorListDesc;
    }

    public String getGoldMedalTeacherDesc() {
        return goldMedalTeacherDesc;
    }

    public void setGoldMedalTeacherDesc(String goldMedalTeacherDesc) {
        this.goldMedalTeacherDesc = goldMedalTeacherDesc;
    }

    public String getGroupReportDiscountDesc() {
        return groupReportDiscountDesc;
    }

    public void setGroupReportDiscountDesc(String groupReportDiscountDesc) {
        this.groupReportDiscountDesc = groupReportDiscountDesc;
    }

    public String getGroupReportDiscount() {
        return groupReportDiscount;
    }

    public void setGroupReportDiscount(String groupReportDiscount) {
        this.groupReportDiscount = groupReportDiscount;
    }

    public String getAdmissionProcessDesc() {
        return admissionProcessDesc;
    }

    public void setAdmissionProcessDesc(String admissionProcessDesc) {
        this.admissionProcessDesc = admissionProcessDesc;
    }

    public String getAdmissionProcess() {
        return admissionProcess;
    }

    public void setAdmissionProcess(String admissionProcess) {
        this.admissionProcess = admissionProcess;
    }

    public String getBrandedAdvantages() {
        return brandedAdvantages;
    }

    public void setBrandedAdvantages(String brandedAdvantages) {
        this.brandedAdvantages = brandedAdvantages;
    }

    public String getBrandedAdvantagesDesc() {
        return brandedAdvantagesDesc;
    }

    public void setBrandedAdvantagesDesc(String brandedAdvantagesDesc) {
        this.brandedAdvantagesDesc = brandedAdvantagesDesc;
    }

    public String getBrandAdvantageIntroductionDesc() {
        return brandAdvantageIntroductionDesc;
    }

    public void setBrandAdvantageIntroductionDesc(String brandAdvantageIntroductionDesc) {
        this.brandAdvantageIntroductionDesc = brandAdvantageIntroductionDesc;
    }

    public String getBrandAdvantageIntroduction() {
        return brandAdvantageIntroduction;
    }

    public void setBrandAdvantageIntroduction(String brandAdvantageIntroduction) {
        this.brandAdvantageIntroduction = brandAdvantageIntroduction;
    }

    public String getStudentShow() {
        return studentShow;
    }

    public void setStudentShow(String studentShow) {
        this.studentShow = studentShow;
    }

    public String getStudentShowDesc() {
        return studentShowDesc;
    }

    public void setStudentShowDesc(String studentShowDesc) {
        this.studentShowDesc = studentShowDesc;
    }

    public String getAlumni() {
        return alumni;
    }

    public void setAlumni(String alumni) {
        this.alumni = alumni;
    }

    public String getAlumniDesc() {
        return alumniDesc;
    }

    public void setAlumniDesc(String alumniDesc) {
        this.alumniDesc = alumniDesc;
    }

    public String getAlumniTitle() {
        return alumniTitle;
    }

    public void setAlumniTitle(String alumniTitle) {
        this.alumniTitle = alumniTitle;
    }

    public String getAlumniTitleDesc() {
        return alumniTitleDesc;
    }

    public void setAlumniTitleDesc(String alumniTitleDesc) {
        this.alumniTitleDesc = alumniTitleDesc;
    }

    public String getAlumniContentDesc() {
        return alumniContentDesc;
    }

    public void setAlumniContentDesc(String alumniContentDesc) {
        this.alumniContentDesc = alumniContentDesc;
    }

    public String getAlumniContent() {
        return alumniContent;
    }

    public void setAlumniContent(String alumniContent) {
        this.alumniContent = alumniContent;
    }

    public String getStudentIntroductionDesc() {
        return studentIntroductionDesc;
    }

    public void setStudentIntroductionDesc(String studentIntroductionDesc) {
        this.studentIntroductionDesc = studentIntroductionDesc;
    }

    public String getStudentIntroduction() {
        return studentIntroduction;
    }

    public void setStudentIntroduction(String studentIntroduction) {
        this.studentIntroduction = studentIntroduction;
    }

    public String getBenchmarkStudentTitleDesc() {
        return benchmarkStudentTitleDesc;
    }

    public void setBenchmarkStudentTitleDesc(String benchmarkStudentTitleDesc) {
        this.benchmarkStudentTitleDesc = benchmarkStudentTitleDesc;
    }

    public String getBenchmarkStudentTitle() {
        return benchmarkStudentTitle;
    }

    public void setBenchmarkStudentTitle(String benchmarkStudentTitle) {
        this.benchmarkStudentTitle = benchmarkStudentTitle;
    }

    public String getActivityStyleTitleDesc() {
        return activityStyleTitleDesc;
    }

    public void setActivityStyleTitleDesc(String activityStyleTitleDesc) {
        this.activityStyleTitleDesc = activityStyleTitleDesc;
    }

    public String getActivityStyleTitle() {
        return activityStyleTitle;
    }

    public void setActivityStyleTitle(String activityStyleTitle) {
        this.activityStyleTitle = activityStyleTitle;
    }

    public String getIntroAnimationTitleDesc() {
        return introAnimationTitleDesc;
    }

    public void setIntroAnimationTitleDesc(String introAnimationTitleDesc) {
        this.introAnimationTitleDesc = introAnimationTitleDesc;
    }

    public String getIntroAnimationTitle() {
        return introAnimationTitle;
    }

    public void setIntroAnimationTitle(String introAnimationTitle) {
        this.introAnimationTitle = introAnimationTitle;
    }

    public String getQADesc() {
        return QADesc;
    }

    public void setQADesc(String QADesc) {
        this.QADesc = QADesc;
    }

    public String getQATitle() {
        return QATitle;
    }

    public void setQATitle(String QATitle) {
        this.QATitle = QATitle;
    }

    public String getQATitleDesc() {
        return QATitleDesc;
    }

    public void setQATitleDesc(String QATitleDesc) {
        this.QATitleDesc = QATitleDesc;
    }

    public String getBrandedAdvantagesListDesc() {
        return brandedAdvantagesListDesc;
    }

    public void setBrandedAdvantagesListDesc(String brandedAdvantagesListDesc) {
        this.brandedAdvantagesListDesc = brandedAdvantagesListDesc;
    }

    public String getWaysOfRegistration() {
        return waysOfRegistration;
    }

    public void setWaysOfRegistration(String waysOfRegistration) {
        this.waysOfRegistration = waysOfRegistration;
    }

    public String getWaysOfRegistrationDesc() {
        return waysOfRegistrationDesc;
    }

    public void setWaysOfRegistrationDesc(String waysOfRegistrationDesc) {
        this.waysOfRegistrationDesc = waysOfRegistrationDesc;
    }

    public String getWeComQrcode() {
        return weComQrcode;
    }

    public void setWeComQrcode(String weComQrcode) {
        this.weComQrcode = weComQrcode;
    }

    public String getWeComQrcodeDesc() {
        return weComQrcodeDesc;
    }

    public void setWeComQrcodeDesc(String weComQrcodeDesc) {
        this.weComQrcodeDesc = weComQrcodeDesc;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public List<SeniorListBean> getSeniorList() {
        return seniorList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getSeniorList. setQA, setBrandedAdvantagesList and setActivityStyle behave the same way.
     */
    public void setSeniorList(List<SeniorListBean> SeniorList) {
        this.seniorList = SeniorList;
    }

    /**
     * Returns the stored list itself, so changes made through it, such as flipping a QABean's
     * isopen flag, alter this bean directly.
     */
    public List<QABean> getQA() {
        return QA;
    }

    public void setQA(List<QABean> QA) {
        this.QA = QA;
    }

    public List<BrandedAdvantagesListBean> getBrandedAdvantagesList() {
        return brandedAdvantagesList;
    }

    public void setBrandedAdvantagesList(List<BrandedAdvantagesListBean> BrandedAdvantagesList) {
        this.brandedAdvantagesList = BrandedAdvantagesList;
    }

    public List<String> getActivityStyle() {
        return activityStyle;
    }

    public void setActivityStyle(List<String> ActivityStyle) {
        this.activityStyle = ActivityStyle;
    }

    /**
     * One name/img entry of seniorList. Both strings stay null until set.
     */
    public static class SeniorListBean implements Serializable {

        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * A titled group of q/a items with an isopen flag that starts false on each new instance. The
     * flag is not transient, so serializing the bean writes it too, and a restored copy keeps
     * whatever open state it had.
     */
    public static class QABean implements Serializable {
        //当前项是否被打开
        private boolean isopen = false;

        /**
         * Named isIsopen because the usual "is" prefix for boolean getters is added to a field
         * already called isopen.
         */
        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        private String title;
        /**
         * Null until set. getItem returns the stored list itself.
         */
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * One entry of a QABean's item list, with one string per field.
         */
        public static class ItemBean implements Serializable {

            // field names match the JSON keys
            private String q;
            private String a;

            public String getQ() {
                return q;
            }

            public void setQ(String q) {
                this.q = q;
            }

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }
        }
    }

    /**
     * A title, body text and image list. setImgs and getImgs store and hand back the same list
     * reference without copying.
     */
    public static class BrandedAdvantagesListBean implements Serializable {

        private String content;
        private String title;
        private List<String> imgs;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    /**
     * Four independent strings, each null until set. Serializing PsyClassBean writes this object
     * too whenever share is non-null.
     */
    public static class ShareDataBean implements Serializable {

        private String title;
        private String desc;
        private String url;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returned exactly as set. No URL checking or encoding is done here.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Its Desc fields titleUrlDesc, descDesc, listDesc and teacherButtonDesc are declared between
     * the accessors instead of at the top. Java gives them the same meaning and null default as
     * the other fields, so their position changes nothing.
     */
    public static class GoldMedalTeacherBean implements Serializable {

        private String teacherButton;
        private String desc;
        /**
         * Null until set. getList and setList pass the same list reference in and out, so edits
         * made through either side are shared.
         */
        private List<ListBean> list;
        private String titleUrl;

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        /**
         * Reads titleUrlDesc, which is declared just below. Methods may refer to fields declared
         * later in the class body.
         */
        public String getTitleUrlDesc() {
            return titleUrlDesc;
        }

        public void setTitleUrlDesc(String titleUrlDesc) {
            this.titleUrlDesc = titleUrlDesc;
        }

        private String titleUrlDesc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDescDesc() {
            return descDesc;
        }

        public void setDescDesc(String descDesc) {
            this.descDesc = descDesc;
        }

        /**
         * descDesc is a separate field from desc, and setDesc and setDescDesc each change only
         * their own value.
         */
        private String descDesc;


        public String getListDesc() {
            return listDesc;
        }

        public void setListDesc(String listDesc) {
            this.listDesc = listDesc;
        }

        /**
         * A plain string beside the list, not derived from it. It stays as set even when the list
         * is replaced or emptied.
         */
        private String listDesc;

        public String getTeacherButton() {
            return teacherButton;
        }

        public void setTeacherButton(String teacherButton) {
            this.teacherButton = teacherButton;
        }

        public String getTeacherButtonDesc() {
            return teacherButtonDesc;
        }

        public void setTeacherButtonDesc(String teacherButtonDesc) {
            this.teacherButtonDesc = teacherButtonDesc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        private String teacherButtonDesc;

        /**
         * Has the same name/img shape as SeniorListBean but is a distinct type, so a
         * List<ListBean> can't be assigned where a List<SeniorListBean> is expected, and the
         * reverse holds too.
         */
        public static class ListBean implements Serializable {

            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }


}
