/*
 * Sends course-related requests to the server: course detail, favorites, homework, comments,
 * progress reports, live info and package pages. Every method follows the same path. It builds the
 * request input, either a fresh HashMap, a plain id argument or a caller-supplied map, and gets an
 * RxJava Observable from HttpManager's API object. It then passes that Observable to
 * HttpManager.toSubscribe together with an OnSuccessAndFaultSub that wraps the caller's listener.
 * There is no shared state, so calls are independent and may come in any order. Results reach
 * callers only through their listeners, never through return values.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.InviteIdBean;
import com.dalrivio.bbbang.bean.LiveInfoBean;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CommentBean;
import com.dalrivio.bbbang.bean.course.CommentPraiseBean;
import com.dalrivio.bbbang.bean.course.CourseActivityListBean;
import com.dalrivio.bbbang.bean.course.CourseCollectBean;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseDetailBean;
import com.dalrivio.bbbang.bean.course.CourseListBean;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.course.CourseStateBean;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.bean.course.NewShareBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.course.CourseEvaluateStateBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean.SevillanasBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Has no fields, so nothing carries over between calls. Each method starts its own request and
 * returns before any response arrives.
 */
public class CourseDetailSubscribe {

    /**
     * Sends both ids under snake_case keys. Unlike most methods here, the Context comes after the
     * listener, and the subscriber is built from the listener and Context only, without the extra
     * true flag the list loaders pass.
     */
    public static void getCourseDetail(int id, int coursePackageId, OnSuccessAndFaultListener<CourseDetailBean> listener, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_id", id);
        params.put("course_package_id", coursePackageId);
        Observable<CourseDetailBean> courseDetail = HttpManager.getInstance().getHttpApi().getCourseDetail(params);
        HttpManager.getInstance().toSubscribe(courseDetail, new OnSuccessAndFaultSub<CourseDetailBean>(listener, context));
    }

    /**
     * The id goes to the API method as a direct argument rather than through a map. The subscriber
     * gets the listener and Context in the two-argument form also used by getCourseDetail.
     */
    public static void getCourseDetailShareState(int id, Context context, OnSuccessAndFaultListener<CourseStateBean> listener) {
        Observable<CourseStateBean> courseDetailShareState = HttpManager.getInstance().getHttpApi().getCourseDetailShareState(id);
        HttpManager.getInstance().toSubscribe(courseDetailShareState, new OnSuccessAndFaultSub<CourseStateBean>(listener, context));
    }

    /**
     * No Context is taken, so the subscriber is built from the listener alone.
     */
    public static void getCourseSize(int id, OnSuccessAndFaultListener<CourseVideoSizeBean> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_id", id);
        Observable<CourseVideoSizeBean> courseSize = HttpManager.getInstance().getHttpApi().getCourseSize(params);
        HttpManager.getInstance().toSubscribe(courseSize, new OnSuccessAndFaultSub<CourseVideoSizeBean>(listener));
    }

    /**
     * Sends total and node unchanged under camelCase keys (courseId here). reportProgress sends
     * similar data for a different API call, but under course_id and with an extra package id, so
     * keys must be copied per endpoint and not swapped between these methods.
     */
    public static void learningProgress(int courseId, int total, int node, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("total", total);
        params.put("node", node);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().learningProgress(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));

    }

    /**
     * 课程收藏
     *
     * @param id
     * @param listener
     */
    public static void getCourseCollect(int id, int coursePackageId, OnSuccessAndFaultListener<CourseCollectBean> listener) {
        // The course id travels under the plain key "id" here, not "course_id" as in
        // getCourseDetail, even though the package id keeps its snake_case key.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("course_package_id", coursePackageId);
        Observable<CourseCollectBean> courseCollect = HttpManager.getInstance().getHttpApi().getCourseCollect(parmas);
        HttpManager.getInstance().toSubscribe(courseCollect, new OnSuccessAndFaultSub<CourseCollectBean>(listener));
    }

    /**
     * 获取邀请id
     *
     * @param id
     * @param listener
     */
    public static void getInviteId(int id, int coursePkgId, OnSuccessAndFaultListener<InviteIdBean> listener) {
        // Both keys are camelCase (courseId, coursePkgId), unlike the snake_case package key used
        // by the favorites and detail calls.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("courseId", id);
        parmas.put("coursePkgId", coursePkgId);
        Observable<InviteIdBean> inviteId = HttpManager.getInstance().getHttpApi().getInviteId(parmas);
        HttpManager.getInstance().toSubscribe(inviteId, new OnSuccessAndFaultSub<InviteIdBean>(listener));
    }

    /**
     * 获取分享数据
     *
     * @param params
     * @param listener
     */
    public static void shareLaunch(HashMap<String, Object> params, OnSuccessAndFaultListener<NewShareBean> listener) {
        // The map is forwarded exactly as given, so the caller chooses every key and value;
        // nothing is added or checked here.
        Observable<NewShareBean> observable = HttpManager.getInstance().getHttpApi().shareLaunch(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<NewShareBean>(listener));
    }


    /**
     * 课程列表
     *
     * @param listener
     */
    public static void getCourseList(Context context, HashMap parmas, OnSuccessAndFaultListener<CourseListBean> listener) {
        // The raw, untyped map is forwarded untouched. The subscriber gets the listener, the
        // Context and true, which is the same three-argument form used by every other method here
        // that takes a Context first.
        Observable<CourseListBean> observable = HttpManager.getInstance().getHttpApi().courseList(parmas);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CourseListBean>(listener, context, true));
    }

    /**
     * 课程列表
     *
     * @param listener
     */
    public static void getSevillanasPage(Context context, OnSuccessAndFaultListener<SevillanasBean> listener) {
        // Sends no parameters at all; the request depends only on the API method itself.
        Observable<SevillanasBean> observable = HttpManager.getInstance().getHttpApi().getSevillanasPage();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<SevillanasBean>(listener, context, true));

    }

    /**
     * 月历数据
     *
     * @param id
     * @param listener
     */
    public static void getCourseListInfo(Context context, int id, OnSuccessAndFaultListener<CourseListInfoBean> listener) {
        // Sends a single "id" key; the caller decides which id that is.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        Observable<CourseListInfoBean> courseListInfo = HttpManager.getInstance().getHttpApi().getCourseListInfo(parmas);
        HttpManager.getInstance().toSubscribe(courseListInfo, new OnSuccessAndFaultSub<CourseListInfoBean>(listener, context, true));
    }

    /**
     * 课程列表详情通知详情
     *
     * @param listener
     */
    public static void getCourseListIndex(Context context, int offset, int coursePackageId, OnSuccessAndFaultListener<CourseListIndexBean> listener) {
        // Paging is by offset. The caller computes the next offset, and no page size is sent from
        // here.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("course_package_id", coursePackageId);
        parmas.put("offset", offset);
        Observable<CourseListIndexBean> courseListIndex = HttpManager.getInstance().getHttpApi().getCourseListIndex(parmas);
        HttpManager.getInstance().toSubscribe(courseListIndex, new OnSuccessAndFaultSub<CourseListIndexBean>(listener, context, true));
    }

    /**
     * 提交作业
     *
     * @param content
     * @param listener
     */
    public static void trainPushWork(Context context, int campId, String content, String courseId, String coursePackageId, String assistantClassId, int correct, int hidden, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The three ids arrive as Strings, unlike the int ids elsewhere in this class, and are put
        // into the map unconverted. correct and hidden are sent as the ints given.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("content", content);
        parmas.put("course_id", courseId);
        parmas.put("course_package_id", coursePackageId);
        parmas.put("assistant_class_id", assistantClassId);
        parmas.put("correct", correct);
        // 是否匿名
        parmas.put("hidden", hidden);
        // A campId of 0 means the key is left out rather than sent as 0. For example, campId = 0
        // sends only content, the ids, correct and hidden, while campId = 57 also adds
        // camp_work_id = 57.
        if (campId != 0)
            parmas.put("camp_work_id", campId);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().trainPushWork(parmas);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener, context, true));
    }

    /**
     * 删除作业
     *
     * @param id
     * @param listener
     */
    public static void deleteWork(int id, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // The id goes under camp_work_id, the same key trainPushWork uses when its campId is
        // non-zero.
        params.put("camp_work_id", id);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().deleteWork(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 作业列表
     *
     * @param offset
     * @param listener
     */
    public static void getWorkList(Context context, int offset, int coursePackageId, int courseId, OnSuccessAndFaultListener<CourseWorkBean> listener) {
        // Sends offset-based paging together with both ids. The order of the put calls has no
        // effect, because a HashMap keeps no order.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("course_package_id", coursePackageId);
        parmas.put("course_id", courseId);
        parmas.put("offset", offset);
        Observable<CourseWorkBean> workList = HttpManager.getInstance().getHttpApi().getWorkList(parmas);
        HttpManager.getInstance().toSubscribe(workList, new OnSuccessAndFaultSub<CourseWorkBean>(listener, context, true));
    }

    /**
     * 作业点赞
     *
     * @param id
     * @param listener
     */
    public static void TrainWorkPraise(int id, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Sends only an "id" key, with no course or package id.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().TrainWorkPraise(parmas);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 直播基本信息
     *
     * @param liveId
     * @param listener
     */
    public static void getLiveInfo(Context context, int liveId, OnSuccessAndFaultListener<LiveInfoBean> listener) {
        // The live id is sent under the snake_case key live_id, while LiveSubscribe sends live ids
        // as liveId, so the two spellings belong to different endpoints.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("live_id", liveId);
        Observable<LiveInfoBean> liveIinfo = HttpManager.getInstance().getHttpApi().getLiveIinfo(parmas);
        HttpManager.getInstance().toSubscribe(liveIinfo, new OnSuccessAndFaultSub<LiveInfoBean>(listener, context, true));
    }

    /**
     * 课程收藏
     *
     * @param id
     * @param coursePackageId
     * @param listener
     */
    public static void doCollectCourse(int id, int coursePackageId, int isSchool, OnSuccessAndFaultListener<DoCollectBean> listener) {
        // Sends three keys in mixed styles: id, course_package_id and camelCase isSchool, which is
        // forwarded as the given int. getCourseCollect posts only the first two of these to a
        // different API method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("course_package_id", coursePackageId);
        params.put("isSchool", isSchool);
        Observable<DoCollectBean> observable = HttpManager.getInstance().getHttpApi().doCollect(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<DoCollectBean>(listener));
    }

    /**
     * 取消收藏
     * @param id
     * @param listener
     */
    public static void delCollectCourse(int id, OnSuccessAndFaultListener<BaseResponse> listener){
        // Removing a favorite sends only the id, with no package id or isSchool value, unlike
        // doCollectCourse.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().delCollect(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 点赞
     *
     * @param params
     * @param listener
     */
    public static void praise(HashMap<String, Object> params, OnSuccessAndFaultListener<CommentPraiseBean> listener) {
        // Forwards the caller's map unchanged. The parsed reply is a CommentPraiseBean rather than
        // a bare BaseResponse.
        Observable<CommentPraiseBean> observable = HttpManager.getInstance().getHttpApi().praise(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CommentPraiseBean>(listener));
    }

    /**
     * 评论
     *
     * @param params
     * @param listener
     */
    public static void comment(HashMap<String, Object> params, OnSuccessAndFaultListener<CommentBean> listener) {
        // Forwards the caller's map unchanged and returns the created comment data as a
        // CommentBean.
        Observable<CommentBean> observable = HttpManager.getInstance().getHttpApi().comment(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CommentBean>(listener));
    }

    public static void getCommentState(int courseId, OnSuccessAndFaultListener<CourseEvaluateStateBean> listener) {
        // courseId is passed directly to the API rather than in a map.
        Observable<CourseEvaluateStateBean> commentState = HttpManager.getInstance().getHttpApi().getCommentState(courseId);
        HttpManager.getInstance().toSubscribe(commentState, new OnSuccessAndFaultSub<CourseEvaluateStateBean>(listener));
    }

    /**
     * 看完一课获取优惠券优惠活动
     *
     * @param listener
     */
    public static void getwelfemember(OnSuccessAndFaultListener<BaseResponse> listener) {
        // type is fixed at 2. userId is read from SPManager.getUid() each time the method runs, so
        // the request carries whatever user id is stored at that moment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("userId", SPManager.getUid());
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().getwelfemember(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 删除评论
     *
     * @param params
     * @param listener
     */
    public static void delComment(HashMap<String, Object> params, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Forwards the caller's map unchanged; which comment is deleted depends entirely on the
        // keys the caller puts in it.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().delComment(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 评论列表
     *
     * @param params
     * @param listener
     */
    public static void commentList(HashMap<String, Object> params, OnSuccessAndFaultListener<CourseCommentBean> listener) {
        // Forwards the caller's map unchanged, so paging and filtering keys are the caller's
        // responsibility.
        Observable<CourseCommentBean> observable = HttpManager.getInstance().getHttpApi().commentList(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CourseCommentBean>(listener));
    }

    /**
     * 查询课程对应的优惠活动
     *
     * @param id
     * @param listener
     */
    public static void coursewelfarelist(int id, OnSuccessAndFaultListener<CourseActivityListBean> listener) {
        // Sends the course id under the plain key "id".
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Observable<CourseActivityListBean> observable = HttpManager.getInstance().getHttpApi().coursewelfarelist(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CourseActivityListBean>(listener));
    }

    /**
     * 课程进度上报
     *
     * @param coursePackageId
     * @param listener
     */
    public static void courseProgresRepot(int coursePackageId, int courseId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Sends only the two ids, without the total and node values that reportProgress adds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_package_id", coursePackageId);
        params.put("course_id", courseId);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().courseProgresRepot(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 上传学习进度，结果不回调
     *
     * @param courseId
     * @param coursePackageId
     * @param total
     * @param node
     */
    public static void reportProgress(int courseId, int coursePackageId, int total, int node) {
        // Builds the same two ids as courseProgresRepot plus total and node, all sent unchanged,
        // to a separate API method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_package_id", coursePackageId);
        params.put("course_id", courseId);
        params.put("total", total);
        params.put("node", node);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().reportProgress(params);
        // Passes null as the listener because this method takes none, so the caller is never told
        // whether the upload succeeded or failed.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(null));
    }

    /**
     * 音频
     *
     * @param coursePackageId
     * @param listener
     */
    public static void miniPlayer(int courseId, int coursePackageId, OnSuccessAndFaultListener<MiniAudiosBean> listener) {
        // Sends the package and course ids to the API method miniPlay and returns the reply as a
        // MiniAudiosBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_package_id", coursePackageId);
        params.put("course_id", courseId);
        Observable<MiniAudiosBean> observable = HttpManager.getInstance().getHttpApi().miniPlay(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<MiniAudiosBean>(listener));
    }

    /**
     * 课程日历预约接口
     *
     * @param course_package_id
     * @param listener
     */
    public static void courseAppoint(int course_package_id, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // The only key is course_package_id, so the request names a package and no single course.
        params.put("course_package_id", course_package_id);
        Observable<BaseResponse> gyroscope = HttpManager.getInstance().getHttpApi().courseAppoint(params);
        HttpManager.getInstance().toSubscribe(gyroscope, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 获取内容详情
     *
     * @param listener
     */
    public static void getPackageIndex(Context context, int packageId, OnSuccessAndFaultListener<PsycholCourseIndexBean> listener) {
        // packageId goes to the API as a direct argument, and the subscriber gets the Context and
        // true, as the list loaders do.
        Observable<PsycholCourseIndexBean> packageIndex = HttpManager.getInstance().getHttpApi().getPackageIndex(packageId);
        HttpManager.getInstance().toSubscribe(packageIndex, new OnSuccessAndFaultSub<PsycholCourseIndexBean>(listener, context, true));
    }
}
