/*
 * Bridges JavaScript in a WebView to native page actions. Each method marked @JavascriptInterface
 * implements WebViewInterFace and forwards its call to the SkipPageInterFace held in interFace,
 * passing any string argument on unchanged and unparsed. Once this object is registered on a
 * WebView, page JavaScript can reach only the annotated methods. The hosting code must supply the
 * receiver with setInterFaceClice before the page calls anything, because no forwarder checks for
 * null. Android runs these methods on a WebView background thread, not the main thread, so the
 * receiver's methods are also entered off the UI thread.
 */
package com.dalrivio.bbbang.ui.interfaces;

import android.webkit.JavascriptInterface;

import com.dalrivio.bbbang.utils.ILog;

public class JsInterFaceHelper implements WebViewInterFace {

    /**
     * Receiver of every forwarded call; it stays null until setInterFaceClice runs, and each later
     * call to that setter replaces it.
     */
    SkipPageInterFace interFace;

    @JavascriptInterface
    @Override
    public void getAppInfos(String params) {
        // The bridge name getAppInfos maps to the receiver's getappinfo; the raw params string is
        // passed through.
        interFace.getappinfo(params);
    }

    @JavascriptInterface
    @Override
    public void appToLogin() {
        // appToLogin maps to toLogin and carries no argument.
        interFace.toLogin();
    }

    @JavascriptInterface
    @Override
    public void linkToHome() {
        // The page-facing name linkToHome maps to toMain.
        interFace.toMain();
    }


    @JavascriptInterface
    @Override
    public void linkToMyCoupon() {
        interFace.toMyCoupon();
    }

    @JavascriptInterface
    @Override
    public void linkToPay(String data) {
        // The payment data string goes to toPay exactly as the page sent it; any parsing happens
        // in the receiver.
        interFace.toPay(data);
    }

    @JavascriptInterface
    @Override
    public void buyMember(String params) {
        interFace.buyMember(params);
    }

    @JavascriptInterface
    @Override
    public void giveAppShareParam(String params) {
        // giveAppShareParam only hands share parameters to initShar; opening the share dialog is a
        // separate page call, openAppShareDialog, which maps to Share.
        interFace.initShar(params);
    }

    @JavascriptInterface
    @Override
    public void openAppShareDialog(String params) {
        // Debug log written before the share request is forwarded.
        ILog.d("测试分享");
        interFace.Share(params);
    }

    @JavascriptInterface
    @Override
    public void refreshPage() {
        interFace.refresh();
    }

    @JavascriptInterface
    @Override
    public void linkToCounselorDetail(String params) {
        interFace.linkToCounselorDetail(params);
    }

    @JavascriptInterface
    @Override
    public void linkToPsycholDetail(String params) {
        interFace.linkToPsycholDetail(params);
    }

    @JavascriptInterface
    @Override
    public void openWechat() {
        interFace.openWechat();
    }

    @JavascriptInterface
    @Override
    public void linkToPackageDetail(String data) {
        interFace.linkToPackageDetail(data);
    }

    @JavascriptInterface
    @Override
    public void appToOut() {
        // appToOut maps to closeCurrPage.
        interFace.closeCurrPage();
    }

    @JavascriptInterface
    @Override
    public void seniorStudent() {
        interFace.seniorStudent();
    }

    @JavascriptInterface
    @Override
    public void seniorStudentWork(String params) {
        interFace.seniorStudentWork(params);
    }

    @JavascriptInterface
    @Override
    public void searchStudentWork(String params) {
        interFace.searchStudentWork(params);
    }

    @JavascriptInterface
    @Override
    public void linkToPackageCourseDetail(String data) {
        // linkToPackageCourseDetail maps to toCourseDetail, which is a different receiver method
        // from linkToPackageDetail.
        interFace.toCourseDetail(data);
    }

    @JavascriptInterface
    @Override
    public void shareToFriend(String params) {
        interFace.shareToFriend(params);
    }

    @JavascriptInterface
    @Override
    public void shareToWxCirble(String params) {
        interFace.shareToWxCirble(params);
    }

    @JavascriptInterface
    @Override
    public void linkToConsultRoom(String params) {
        interFace.linkToConsultRoom(params);
    }

    @JavascriptInterface
    @Override
    public void linkToVipCourse(String params) {
        interFace.linkToVipCourse(params);
    }

    @JavascriptInterface
    @Override
    public void copyWxNumToWx(String wxNum) {
        interFace.copyWxNumToWx(wxNum);
    }


    @JavascriptInterface
    @Override
    public void linkToSendPost(String params) {
        interFace.linkToSendPost(params);
    }

    @JavascriptInterface
    @Override
    public void linkToBuyVip() {
        interFace.linkToBuyVip();
    }

    @JavascriptInterface
    @Override
    public void linkToLoveShare() {
        interFace.linkToLoveShare();
    }

    @JavascriptInterface
    @Override
    public void linkToPsyList(String params) {
        interFace.linkToPsyList(params);
    }

    @JavascriptInterface
    @Override
    public void linkToPayCourse(String data) {
        interFace.linkToPayCourse(data);
    }

    /**
     * Native side of the bridge, implemented by whatever handles the page's requests. Its method
     * names partly differ from WebViewInterFace's, and the forwarders above pair the two sets up,
     * so renaming a method here means updating its forwarder too.
     */
    public interface SkipPageInterFace {
        //请求app信息
        void getappinfo(String params);

        //跳转登录页
        void toLogin();

        //跳转主页
        void toMain();

        //我的优惠券
        void toMyCoupon();

        //跳转支付
        void toPay(String data);

        //购买会员
        void buyMember(String params);

        //初始化分享参数
        void initShar(String params);

        //打开app分享弹窗
        void Share(String params);

        /**
         * 刷新当前页面
         */
        void refresh();

        /**
         * 跳转到咨询师详情
         */
        void linkToCounselorDetail(String path);

        /**
         * 跳转心理师详情
         */
        void linkToPsycholDetail(String psychologistId);

        /**
         * 打开微信
         */
        void openWechat();

        /**
         * 跳转课程包详情
         */
        void linkToPackageDetail(String data);

        /**
         * 关闭当前页面
         */
        void closeCurrPage();

        /**
         * 学长列表
         */
        void seniorStudent();

        /**
         * 学长攻略
         */
        void seniorStudentWork(String userPageId);

        /**
         * 搜索学长攻略
         */
        void searchStudentWork(String params);

        /**
         * 课程详情
         */
        void toCourseDetail(String data);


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


        //跳转到会员课程
        void linkToVipCourse(String data);

        //跳转到打开微信并复制微信号
        void copyWxNumToWx(String wxNum);


        /**
         * Receives the data string from linkToSendPost unchanged.
         */
        void linkToSendPost(String data);


        /**
         * 跳转到购买会员列表
         */
        void linkToBuyVip();

        /**
         * 跳转到爱心分享页面
         */
        void linkToLoveShare();

        /**
         * 跳转到心理师列表
         */
        void linkToPsyList(String data);


        /**
         * 跳转支付课程
         */
        void linkToPayCourse(String data);

    }

    /**
     * Call this before the page triggers any bridge method; calling it again redirects all later
     * forwards to the new receiver.
     */
    public void setInterFaceClice(SkipPageInterFace interFace) {
        this.interFace = interFace;
    }


}
