/*
 * Holds one page section as up to four section beans plus an int datatype, each with a plain
 * getter and setter. Nothing here ties datatype to which bean is filled, and every bean stays null
 * until its setter runs.
 */
package com.dalrivio.bbbang.ui.main.bean;

public class MainHomeVipBean {

    private MainUserVipBean mainUserVipBean;
    private MainVipRecommendBean mainVipRecommendBean;
    private HomeVipBigShotBean homeVipBigShotBean;

    public MainUserVipBean getMainUserVipBean() {
        return mainUserVipBean;
    }

    public void setMainUserVipBean(MainUserVipBean mainUserVipBean) {
        this.mainUserVipBean = mainUserVipBean;
    }

    public MainVipRecommendBean getMainVipRecommendBean() {
        return mainVipRecommendBean;
    }

    public void setMainVipRecommendBean(MainVipRecommendBean mainVipRecommendBean) {
        this.mainVipRecommendBean = mainVipRecommendBean;
    }

    public HomeVipBigShotBean getHomeVipBigShotBean() {
        return homeVipBigShotBean;
    }

    public void setHomeVipBigShotBean(HomeVipBigShotBean homeVipBigShotBean) {
        this.homeVipBigShotBean = homeVipBigShotBean;
    }

    public HomeVipSubjectBean getHomeVipSubjectBean() {
        return homeVipSubjectBean;
    }

    public void setHomeVipSubjectBean(HomeVipSubjectBean homeVipSubjectBean) {
        this.homeVipSubjectBean = homeVipSubjectBean;
    }

    private HomeVipSubjectBean homeVipSubjectBean;
    /**
     * Defaults to 0; nothing in this class reads it, so its meaning rests with the callers.
     */
    private int datatype;

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }
}
