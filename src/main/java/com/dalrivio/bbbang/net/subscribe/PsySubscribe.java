/*
 * Exposes the app's psychology-course, homework and emotion-coach requests as static methods. Each
 * takes a result listener, and all but getToolsData also take a Context. Almost every method asks
 * HttpManager's API object for a typed Observable, then passes that Observable to
 * HttpManager.toSubscribe. With it goes a new OnSuccessAndFaultSub that wraps the caller's
 * listener, the context and the flag true. Results and failures reach the caller only through that
 * listener, since no method returns anything. The exception, getToolsData, uses HttpUrlManager
 * with its own base address and a plain Retrofit Call instead of an Observable. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.config.HttpUrlManager;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalMoreNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassHasUpBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyGuideBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLastStudyBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyMentorListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyParticipabListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyProblemListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyQuxiaoBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySearchBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySecondCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorHuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorsBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobKeListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobtitBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyliveInfoBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholTalentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods and declares no fields. Each method calls HttpManager.getInstance()
 * again instead of caching the result, so the next request sees whatever that accessor returns at
 * the time. Every method returns void, so there is no handle here for cancelling or chaining a
 * request. Anything like that is left to what toSubscribe does with the subscriber it is given.
 */
public class PsySubscribe {

    /**
     * 获取个人中心心理列表信息
     */
    public static void getPsyList(Context context, OnSuccessAndFaultListener<MyPsyListBean> onSuccessAndFaultListener) {
        // No arguments are sent, so the same request is built on every call.
        Observable<MyPsyListBean> observable = HttpManager.getInstance().getHttpApi().getPSyList();
        // A fresh OnSuccessAndFaultSub is created per call, so two overlapping calls never share
        // one subscriber object. The Context goes only to that subscriber, never to the API
        // method, so it has no effect on the request that is built.
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取个人中心我的心理是否是最新
     */
    public static void getPsyHaveNew(int classId, Context context, OnSuccessAndFaultListener<MyPsyHaveNewBean> onSuccessAndFaultListener) {
        // The classId is forwarded unchanged. This method does not check for a zero or negative value.
        Observable<MyPsyHaveNewBean> observable = HttpManager.getInstance().getHttpApi().getPsyHaveNew(classId);
        // Every OnSuccessAndFaultSub built in this class gets true as its third argument. A new
        // method added here should pass the same value unless it is meant to behave differently.
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyHaveNewBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取心理学习指南
     */
    public static void getPsyGuide(Context context, OnSuccessAndFaultListener<MyPsyGuideBean> onSuccessAndFaultListener) {
        // Same shape as getPsyList: no id and no map, just the Observable for MyPsyGuideBean.
        Observable<MyPsyGuideBean> observable = HttpManager.getInstance().getHttpApi().getPsyGuide();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyGuideBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取心理课程章节目录
     */
    public static void getClassCatalog(int classId, Context context, OnSuccessAndFaultListener<MyPsyCatalogBean> onSuccessAndFaultListener) {
        // classId comes before Context here, as in getPsyHaveNew. In getHomeTeacher, getClassList
        // and most later methods it comes after Context. Check each signature rather than copying
        // a neighbouring call.
        Observable<MyPsyCatalogBean> observable = HttpManager.getInstance().getHttpApi().getClassCatalog(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyCatalogBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取心理课程章节节数目录
     */
    public static void getSecondClassCatalog(int secondaryCatalogId, Context context, OnSuccessAndFaultListener<MyPsySecondCatalogBean> onSuccessAndFaultListener) {
        // Takes a secondaryCatalogId rather than a classId. The int is forwarded unchanged and
        // nothing here checks its range.
        Observable<MyPsySecondCatalogBean> observable = HttpManager.getInstance().getHttpApi().getSecondClassCatalog(secondaryCatalogId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySecondCatalogBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取新课程
     */
    public static void getNewCourse(int classId, Context context, OnSuccessAndFaultListener<MyPsyClassHasUpBean> onSuccessAndFaultListener) {
        // The result is typed as MyPsyClassHasUpBean, so a listener for this call must be declared
        // against that class, not a course bean.
        Observable<MyPsyClassHasUpBean> observable = HttpManager.getInstance().getHttpApi().getNewCourse(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyClassHasUpBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取上次学习课程
     */
    public static void getLastStudyCourse(int classId, Context context, OnSuccessAndFaultListener<MyPsyLastStudyBean> onSuccessAndFaultListener) {
        // Like getNewCourse, this is keyed only by classId. The two differ only in the API method
        // called and the bean returned.
        Observable<MyPsyLastStudyBean> observable = HttpManager.getInstance().getHttpApi().getLastStudyCourse(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyLastStudyBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取课程详情
     */
    public static void getMyPsyCourseDetail(int coursePackageId, int courseId, int classId, Context context, OnSuccessAndFaultListener<MyPsyCourseDetailCourseBean> onSuccessAndFaultListener) {
        // The three ids are all ints and are forwarded in coursePackageId, courseId, classId
        // order. A swapped call compiles without complaint, so match this order at call sites.
        Observable<MyPsyCourseDetailCourseBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyCourseDetail(coursePackageId, courseId, classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyCourseDetailCourseBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取课程详情中任务活动信息
     */
    public static void getMyPsyCourseTask(int coursePackageId, int courseId, int classId, int studentId, Context context, OnSuccessAndFaultListener<MyPsyCourseWrokBean> onSuccessAndFaultListener) {
        // The four int ids are forwarded in coursePackageId, courseId, classId, studentId order.
        // The compiler cannot catch a swap among them.
        Observable<MyPsyCourseWrokBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyCourseTask(coursePackageId, courseId, classId, studentId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyCourseWrokBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取指定导师接口
     */
    public static void getMentorList(Context context, OnSuccessAndFaultListener<MyPsyMentorListBean> onSuccessAndFaultListener) {
        // No class or course id is sent, so the request is the same for every class.
        Observable<MyPsyMentorListBean> observable = HttpManager.getInstance().getHttpApi().getMentorList();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyMentorListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取班主任信息
     */
    public static void getHomeTeacher(Context context, int classId, OnSuccessAndFaultListener<MyPsyHomeTeacherListBean> onSuccessAndFaultListener) {
        // Context is the first parameter here and classId the second. This is the reverse of
        // getClassCatalog and getNewCourse, and a mixed-up call will not compile, because a
        // Context cannot be passed as an int.
        Observable<MyPsyHomeTeacherListBean> observable = HttpManager.getInstance().getHttpApi().getHomeTeacher(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyHomeTeacherListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取一起参与课程的同学
     */
    public static void getParticipantsList(Context context, OnSuccessAndFaultListener<MyPsyParticipabListBean> onSuccessAndFaultListener) {
        // Unlike getHomeTeacher and getClassList, this sends no classId. The API method alone
        // decides which participants are returned.
        Observable<MyPsyParticipabListBean> observable = HttpManager.getInstance().getHttpApi().getParticipantsList();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyParticipabListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取大师智慧接口
     */
    public static void getSeniorList(Context context, int courseId, OnSuccessAndFaultListener<MyPsySeniorBean> onSuccessAndFaultListener) {
        // Keyed by courseId and returning MyPsySeniorBean. getMyPsySenior further down takes no id
        // and returns MyPsySeniorsBean, so the two calls are distinct despite their similar names.
        Observable<MyPsySeniorBean> observable = HttpManager.getInstance().getHttpApi().getSeniorList(courseId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySeniorBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取我的问题列表
     */
    public static void getMyProblem(Context context, OnSuccessAndFaultListener<MyPsyProblemListBean> onSuccessAndFaultListener) {
        // Takes no id, so the request is the same on every call.
        Observable<MyPsyProblemListBean> observable = HttpManager.getInstance().getHttpApi().getMyProblem();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyProblemListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取学分列表
     */
    public static void getCreditsList(Context context, int classId, int studentId, OnSuccessAndFaultListener<MyPsyCreditsListBean> onSuccessAndFaultListener) {
        // The values are forwarded as classId, then studentId. No range check is made on either
        // value here.
        Observable<MyPsyCreditsListBean> observable = HttpManager.getInstance().getHttpApi().getCreditsList(classId, studentId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyCreditsListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取班级列表
     */
    public static void getClassList(Context context, int classId, OnSuccessAndFaultListener<MyPsyClassListBean> onSuccessAndFaultListener) {
        // Takes a classId even though it returns a list bean. The value goes to the API method
        // unchanged.
        Observable<MyPsyClassListBean> observable = HttpManager.getInstance().getHttpApi().getClassList(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyClassListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取作业题目
     */
    public static void getMyPsyWorkTitle(Context context, int classId, OnSuccessAndFaultListener<MyPsyjobtitBean> onSuccessAndFaultListener) {
        // Keyed by classId alone. The work list and detail calls below add offset or switch to
        // taskId.
        Observable<MyPsyjobtitBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyWorkTitle(classId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyjobtitBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取作业列表
     */
    public static void getMyPsyWorklist(Context context, int classId, int offset, OnSuccessAndFaultListener<MyPsyjobKeListBean> onSuccessAndFaultListener) {
        // The values are forwarded as classId, then offset.
        Observable<MyPsyjobKeListBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyWorklist(classId, offset);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyjobKeListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取作业列表
     */
    public static void getMyPsyWork(Context context, int classId, int offset, OnSuccessAndFaultListener<MyPsyjobListBean> onSuccessAndFaultListener) {
        // Takes the same arguments as getMyPsyWorklist but calls a different API method and
        // returns MyPsyjobListBean instead of MyPsyjobKeListBean. Choose between the two by the
        // bean the screen expects. offset is forwarded untouched, so any paging arithmetic belongs
        // to the caller.
        Observable<MyPsyjobListBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyWork(classId, offset);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyjobListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取作业详情列表
     */
    public static void getMyPsyWorkDetail(Context context, int taskId, OnSuccessAndFaultListener<MyPsyjobBean> onSuccessAndFaultListener) {
        // Java picks this overload when only a taskId is given. The overload below adds userId,
        // and both produce MyPsyjobBean, so one listener type serves either.
        Observable<MyPsyjobBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyWorkDetail(taskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyjobBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取作业详情列表
     */
    public static void getMyPsyWorkDetail(Context context, int taskId, int userId, OnSuccessAndFaultListener<MyPsyjobBean> onSuccessAndFaultListener) {
        // userId is forwarded after taskId. Because both are ints, a swapped call still compiles.
        Observable<MyPsyjobBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyWorkDetail(taskId, userId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyjobBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 提交作业
     */
    public static void getMyPsyDoWork(Context context, int taskId, int studentId, List<String> img, String text, OnSuccessAndFaultListener<MyPsyHomeWorkBean> onSuccessAndFaultListener) {
        // The submission travels as a single HashMap rather than as separate parameters. The key
        // strings below are the only names these values carry, so they must match exactly what the
        // API expects.
        HashMap<String, Object> map = new HashMap<>();
        // taskId and studentId are autoboxed to Integer because the map holds Object values.
        map.put("taskId", taskId);
        map.put("studentId", studentId);
        // HashMap accepts null values, so a null text is stored as a null entry rather than
        // rejected here.
        map.put("text", text);
        // The caller's list object itself is put into the map, not a copy. A null img is likewise
        // stored as a null entry.
        map.put("img", img);
        // Although the method name starts with get, this call submits work. The whole map is
        // handed to the API method.
        Observable<MyPsyHomeWorkBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyDoWork(map);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyHomeWorkBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 查看作业
     */
    public static void getMyPsyLookWork(Context context, int taskId, int studentId, OnSuccessAndFaultListener<MyPsyLookWrokBean> onSuccessAndFaultListener) {
        // This overload sends taskId and studentId in that order. The overload further down sends
        // a single userTaskId instead.
        Observable<MyPsyLookWrokBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyLookWork(taskId, studentId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyLookWrokBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 查看大师作业具体回复
     */
    public static void getMyPsyHuiFu(Context context, int userTaskId, OnSuccessAndFaultListener<MyPsySeniorHuiListBean> onSuccessAndFaultListener) {
        // Keyed by userTaskId rather than taskId, matching getCancelWork and getMyPsySeniorPingYu.
        Observable<MyPsySeniorHuiListBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyHuiFu(userTaskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySeniorHuiListBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 查看作业
     */
    public static void getMyPsyLookWork(Context context, int userTaskId, OnSuccessAndFaultListener<MyPsyLookWrokBean> onSuccessAndFaultListener) {
        // This overload sends only the user task id, whereas the version above sends taskId and
        // studentId.
        // Both fill the same MyPsyLookWrokBean.
        Observable<MyPsyLookWrokBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyLookWork(userTaskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyLookWrokBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 搜索
     */
    public static void getMyPsySearch(Context context, int classId, String keyword, OnSuccessAndFaultListener<MyPsySearchBean> onSuccessAndFaultListener) {
        // The keyword is passed through as given. A null or empty keyword is not checked before
        // the request is built.
        Observable<MyPsySearchBean> observable = HttpManager.getInstance().getHttpApi().getMyPsySearch(classId, keyword);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySearchBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 查看直播间
     */
    public static void getPsyLiveInfo(Context context, OnSuccessAndFaultListener<MyPsyliveInfoBean> onSuccessAndFaultListener) {
        // No id is sent, so which live room is returned depends on the API method alone.
        Observable<MyPsyliveInfoBean> observable = HttpManager.getInstance().getHttpApi().getPsyLiveInfo();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyliveInfoBean>(onSuccessAndFaultListener, context, true));
    }


    /**
     * 查看个人课程身份标识
     */
    public static void getPsyidentity(Context context, OnSuccessAndFaultListener<MyPsyIdentityBean> onSuccessAndFaultListener) {
        // This wrapper is spelled getPsyidentity, while the API method it calls is getPsyIdentity.
        // Search for both spellings when tracing callers.
        Observable<MyPsyIdentityBean> observable = HttpManager.getInstance().getHttpApi().getPsyIdentity();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyIdentityBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 导师-大师作业
     */
    public static void getMyPsySenior(Context context, OnSuccessAndFaultListener<MyPsySeniorsBean> onSuccessAndFaultListener) {
        // Takes no id and returns MyPsySeniorsBean. Do not confuse it with getSeniorList, which
        // takes a courseId.
        Observable<MyPsySeniorsBean> observable = HttpManager.getInstance().getHttpApi().getMyPsySenior();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySeniorsBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 作业详情
     */
    public static void getMyPsyYouXuiWorkDetail(Context context, int classId, int taskId, int offset, OnSuccessAndFaultListener<MyPsyYouXuiWorkBean> onSuccessAndFaultListener) {
        // The three ints are forwarded in classId, taskId, offset order. A swap among them still
        // compiles, and the overload below drops taskId.
        Observable<MyPsyYouXuiWorkBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyYouXuiWorkDetail(classId, taskId, offset);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyYouXuiWorkBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 作业详情
     */
    public static void getMyPsyYouXuiWorkDetail(Context context, int classId, int offset, OnSuccessAndFaultListener<MyPsyYouXuiWorkBean> onSuccessAndFaultListener) {
        // This is the two-id form of the detail call above and sends no taskId. Both return
        // MyPsyYouXuiWorkBean.
        Observable<MyPsyYouXuiWorkBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyYouXuiWorkDetail(classId, offset);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyYouXuiWorkBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 导师-获取大师作业接口
     */
    public static void getMyPsySeniorPingYu(Context context, int userTaskId, OnSuccessAndFaultListener<MyPsySeniorPinyuBean> onSuccessAndFaultListener) {
        // The wrapper and API method are spelled PingYu, while the bean is MyPsySeniorPinyuBean.
        // The userTaskId is forwarded unchanged.
        Observable<MyPsySeniorPinyuBean> observable = HttpManager.getInstance().getHttpApi().getMyPsySeniorPingYu(userTaskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsySeniorPinyuBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 取消作业
     */
    public static void getCancelWork(Context context, int userTaskId, OnSuccessAndFaultListener<MyPsyQuxiaoBean> onSuccessAndFaultListener) {
        // This takes userTaskId rather than the taskId used by the other work calls. The value is
        // forwarded as given.
        Observable<MyPsyQuxiaoBean> observable = HttpManager.getInstance().getHttpApi().getCancelWork(userTaskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyQuxiaoBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 查看作业接口
     */
    public static void getMyPsyYouxuiWork(Context context, int taskId, OnSuccessAndFaultListener<MyPsyYouxuiListBean> onSuccessAndFaultListener) {
        // Takes only a taskId and returns MyPsyYouxuiListBean. The similarly named
        // getMyPsyYouXuiWorkDetail overloads take classId and offset and return
        // MyPsyYouXuiWorkBean.
        Observable<MyPsyYouxuiListBean> observable = HttpManager.getInstance().getHttpApi().getMyPsyYouxuiWork(taskId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<MyPsyYouxuiListBean>(onSuccessAndFaultListener, context, true));
    }


    /**
     * 获取情緒首页信息
     */
    public static void getEmotionalCoachIndex(Context context, OnSuccessAndFaultListener<EmotionalCoachIndexBean> onSuccessAndFaultListener) {
        // No id or page is sent, and the whole index arrives as a single EmotionalCoachIndexBean.
        Observable<EmotionalCoachIndexBean> observable = HttpManager.getInstance().getHttpApi().getEmotionalCoachIndex();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<EmotionalCoachIndexBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取天赋情绪首页信息
     */
    public static void getTalentIndex(Context context, OnSuccessAndFaultListener<PsycholTalentBean> onSuccessAndFaultListener) {
        // Same shape as getEmotionalCoachIndex, but it calls getTalentIndex and produces
        // PsycholTalentBean.
        Observable<PsycholTalentBean> observable = HttpManager.getInstance().getHttpApi().getTalentIndex();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<PsycholTalentBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取天赋认识情绪分类
     */
    public static void getEmotionalCpkType(Context context, OnSuccessAndFaultListener<EmotionalTypeBean> onSuccessAndFaultListener) {
        // Takes no id. Its EmotionalTypeBean result is a different type from the
        // EmotionalItemTypeBean returned by getItemCpkType.
        Observable<EmotionalTypeBean> observable = HttpManager.getInstance().getHttpApi().getEmotionalCpkType();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalTypeBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取情绪管理分类
     */
    public static void getItemCpkType(Context context, int cpkTypeId, OnSuccessAndFaultListener<EmotionalItemTypeBean> onSuccessAndFaultListener) {
        // Returns the same EmotionalItemTypeBean as getTalentType, which takes no id. Here
        // cpkTypeId is forwarded as given.
        Observable<EmotionalItemTypeBean> observable = HttpManager.getInstance().getHttpApi().getItemCpkType(cpkTypeId);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalItemTypeBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 天赋认识情绪列表
     */
    public static void getListByCpk(Context context, int cpkTypeId, int cpkItemTypeId, int page, OnSuccessAndFaultListener<EmotionalTypeCourseBean> onSuccessAndFaultListener) {
        // The values are forwarded in cpkTypeId, cpkItemTypeId, page order, and all three are ints.
        Observable<EmotionalTypeCourseBean> observable = HttpManager.getInstance().getHttpApi().getListByCpk(cpkTypeId, cpkItemTypeId, page);
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalTypeCourseBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 情绪教练天赋类型获取
     */
    public static void getTalentType(Context context, OnSuccessAndFaultListener<EmotionalItemTypeBean> onSuccessAndFaultListener) {
        // Shares its bean type with getItemCpkType, so code handling one result can also handle
        // the other.
        Observable<EmotionalItemTypeBean> observable = HttpManager.getInstance().getHttpApi().getTalentType();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalItemTypeBean>(onSuccessAndFaultListener, context, true));
    }


    /**
     * 情绪教练天赋分类列表接口
     */
    public static void getTalentList(Context context, int cpkTypeId, int page, OnSuccessAndFaultListener<EmotionalTypeCourseBean> onSuccessAndFaultListener) {
        // No size is sent, and the page is passed through unchanged.
        Observable<EmotionalTypeCourseBean> observable = HttpManager.getInstance().getHttpApi().getTalentList(cpkTypeId, page);
        // Returns the same EmotionalTypeCourseBean as getListByCpk but sends no cpkItemTypeId,
        // only cpkTypeId and page.
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalTypeCourseBean>(onSuccessAndFaultListener, context, true));
    }

    /**
     * 获取情緒更多最新列表
     */
    public static void getEmotionalMoreNew(Context context, OnSuccessAndFaultListener<EmotionalMoreNewBean> onSuccessAndFaultListener) {
        // No paging arguments are sent, so the whole result arrives in one EmotionalMoreNewBean.
        Observable<EmotionalMoreNewBean> observable = HttpManager.getInstance().getHttpApi().getEmotionalMoreNew();
        HttpManager.getInstance().toSubscribe(observable,
                new OnSuccessAndFaultSub<EmotionalMoreNewBean>(onSuccessAndFaultListener, context, true));
    }



    /**
     * 从文件服务器获取工具数据
     */
    public static void getToolsData(OnNetListener listener) {
        // Uses HttpUrlManager built for its own fixed base address instead of HttpManager, and
        // gets back a raw ResponseBody. No bean parsing happens here, and the method takes no
        // Context.
        Call<ResponseBody> call = HttpUrlManager.getInstance("https://tools-files.example/").getHttpApi().getToolsData();
        // enqueue starts the call asynchronously and returns at once. The outcome arrives later
        // through exactly one of the two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes.
                // onSuccess therefore also receives non-2xx responses and has to check
                // response.isSuccessful() or the body itself.
                listener.onSuccess(response);
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls onFailure when no usable response was produced, such as on a
                // network error or an exception while creating the request or handling the reply.
                // The Call and the Throwable are both passed on to the listener.
                listener.onFault(call, t);
            }
        });
    }
}
