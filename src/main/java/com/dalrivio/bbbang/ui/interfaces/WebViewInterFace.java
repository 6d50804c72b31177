/*
 * Lists the methods a web page may call on the app through the JavaScript bridge.
 * JsInterFaceHelper implements each one with @JavascriptInterface so that page script can reach
 * it. String arguments arrive exactly as the page sends them, and none are validated at this
 * level.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface WebViewInterFace {

    //请求APP信息
    void getAppInfos(String params);

    /**
     * 跳转到登录页面
     */
    void appToLogin();

    /**
     * 跳转主页
     */
    void linkToHome();

    /**
     * 跳转到我的优惠券
     */
    void linkToMyCoupon();

    /**
     * 跳转支付
     */
    void linkToPay(String params);

    /**
     * 购买会员
     */
    void buyMember(String params);

    /**
     * 分享
     */
    void giveAppShareParam(String params);

    /**
     * 唤起app分享
     */
    void openAppShareDialog(String params);


    /**
     * 刷新当前页面
     */
    void refreshPage();

    /**
     * 跳转到咨询师详情页面
     */
    void linkToCounselorDetail(String params);

    /**
     * 跳转心理师详情
     */
    void linkToPsycholDetail(String params);

    /**
     * 跳转打开微信
     */
    void openWechat();

    /**
     * 跳转课程包详情
     */
    void linkToPackageDetail(String data);

    /**
     * 关闭当前页面
     */
    void appToOut();

    /**
     * 学长列表
     */
    void seniorStudent();

    /**
     * 学长攻略
     */
    void seniorStudentWork(String params);

    /**
     * 搜索学长攻略
     */
    void searchStudentWork(String params);


    /**
     * 课程详情
     */
    void linkToPackageCourseDetail(String data);

    /**
     * 分享到微信好友
     */
    void shareToFriend(String params);

    /**
     * 分享到朋友圈
     */
    void shareToWxCirble(String params);


    /**
     * 跳转到咨询室
     */
    void linkToConsultRoom(String params);

    /**
     * 跳转到会员课程
     */
    void linkToVipCourse(String data);



    /**
     * Takes a WeChat number string, which JsInterFaceHelper passes unchanged to
     * SkipPageInterFace.copyWxNumToWx.
     */
    void copyWxNumToWx(String wxNum);


    /**
     * Takes the page's post parameters, which JsInterFaceHelper forwards unchanged to
     * SkipPageInterFace.linkToSendPost.
     */
    void linkToSendPost(String params);


    /**
     * 跳转到购买会员页面
     */
    void linkToBuyVip();


    /**
     * 跳转到爱心分享页面
     */
    void linkToLoveShare();


    /**
     * 跳转到心理师列表
     */
    void linkToPsyList(String params);

    /**
     * 跳转支付课程
     */
    void linkToPayCourse(String params);

}
