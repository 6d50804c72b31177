/*
 * Wraps the backend requests behind the home, course, counselor, scholarship and membership
 * screens, with one static method per request. Almost every method gets an Observable from
 * HttpManager's shared API, sometimes after packing its arguments into a fresh HashMap of request
 * parameters. It then hands that Observable to HttpManager.toSubscribe with a new
 * OnSuccessAndFaultSub built around the caller's listener. Every method returns void, so results
 * can reach the caller only through the listener it passed in. The class keeps no fields, so calls
 * need no order. getShareData and getVipDialogData instead enqueue a Retrofit Call through
 * HttpUrlManager on a fixed base address and pass the raw response straight on.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.AllLablesBean;
import com.dalrivio.bbbang.bean.BBylListBean;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.CounselorMobileBean;
import com.dalrivio.bbbang.bean.FuliHuodongBean;
import com.dalrivio.bbbang.bean.GiftPackgeDialogBean;
import com.dalrivio.bbbang.bean.KefuInfoBean;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.LiveBackListBean;
import com.dalrivio.bbbang.bean.NewListBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.PsychDetailBean;
import com.dalrivio.bbbang.bean.ServerDeviceIdBean;
import com.dalrivio.bbbang.bean.TrainListBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.UniverPsyBean;
import com.dalrivio.bbbang.bean.VersionCheckBean;
import com.dalrivio.bbbang.bean.VipCourseListBean;
import com.dalrivio.bbbang.bean.VipLongBean;
import com.dalrivio.bbbang.bean.acclass.AcclassDetailBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CoursePackageListBean;
import com.dalrivio.bbbang.bean.course.SubjectListBean;
import com.dalrivio.bbbang.bean.main.MainBean;
import com.dalrivio.bbbang.bean.main.MainDialogBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MemberBean;
import com.dalrivio.bbbang.bean.main.MemberPriceBean;
import com.dalrivio.bbbang.bean.main.NewLabelBean;
import com.dalrivio.bbbang.bean.main.PasswordBean;
import com.dalrivio.bbbang.bean.mwmd.TabIconBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.bean.user.CouponDeatilBean;
import com.dalrivio.bbbang.bean.user.MineStudyReportBean;
import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.config.HttpUrlManager;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;
import com.dalrivio.bbbang.ui.login.bean.IsJoinBangBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultListBean;
import com.dalrivio.bbbang.ui.main.bean.CounselorPraiseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeConsultBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeMessageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomePackageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.ui.main.bean.IsHavaCouponBean;
import com.dalrivio.bbbang.ui.main.bean.MineRightBean;
import com.dalrivio.bbbang.ui.main.bean.ScholWelfeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTimeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTipBean;
import com.dalrivio.bbbang.ui.main.bean.SignupBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.bean.WelfareBean;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareDistributionBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;
import com.dalrivio.bbbang.ui.members.bean.RecordConslorBean;
import com.dalrivio.bbbang.ui.members.bean.RecordCourseBean;
import com.dalrivio.bbbang.ui.members.bean.RecordPsyBean;
import com.dalrivio.bbbang.ui.members.bean.RecordVipBean;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.bean.VipPsyListBean;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholArshipHomeBean;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholInvitationBean;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholLableBean;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholMoneyBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 首页相关
 * </pre>
 */
public class MainSubscribe {
    /** 查询首页tab/数据 */
    public static void getData(OnSuccessAndFaultListener<MainBean> onSuccessAndFaultListener) {
        // The Observable is declared raw, so the compiler does not check that getMainData emits
        // the MainBean this listener expects. If an API return type changes, the listener's bean
        // type must be matched by hand here and in every sibling method.
        Observable observable = HttpManager.getInstance().getHttpApi().getMainData();
        // Each call builds a new OnSuccessAndFaultSub around the listener, so no subscriber object
        // is shared between requests. This one-argument constructor gets no Context, unlike the
        // form used by the screen-level methods further down.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //课程
    public static void getMemberData(OnSuccessAndFaultListener<MemberBean> onSuccessAndFaultListener) {
        // No arguments are sent with getMemberData, so the response cannot vary with anything the
        // caller passes. Only the listener's MemberBean type ties this wrapper to its API method.
        Observable observable = HttpManager.getInstance().getHttpApi().getMemberData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //是否有优惠券
    public static void getisHavaCoupon(OnSuccessAndFaultListener<IsHavaCouponBean> onSuccessAndFaultListener) {
        // The wrapper keeps the API method's spelling getisHavaCoupon. Search for that exact name
        // when tracing this request into the API interface.
        Observable observable = HttpManager.getInstance().getHttpApi().getisHavaCoupon();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //福利页的列表
    public static void getSchopWelfeData(OnSuccessAndFaultListener<ScholWelfeBean> onSuccessAndFaultListener) {
        // Like the other listener-only methods, nothing is added to the request here. The result
        // type ScholWelfeBean must agree with what getSchopWelfeData emits.
        Observable observable = HttpManager.getInstance().getHttpApi().getSchopWelfeData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //限时售卖
    public static void getMemberredData(OnSuccessAndFaultListener<MemberPriceBean> onSuccessAndFaultListener) {
        // A parameterless read. The listener expects MemberPriceBean, a different bean from the
        // MemberBean of getMemberData even though both API method names start alike.
        Observable observable = HttpManager.getInstance().getHttpApi().getMemberredData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //首页中部图片数据
    public static void getMainItem(Context context, OnSuccessAndFaultListener<HomeBannerBean> onSuccessAndFaultListener, int layoutId) {
        // The second argument is always 0 here; only layoutId comes from the caller.
        Observable observable = HttpManager.getInstance().getHttpApi().mainItem(layoutId, 0);
        // Unlike the listener-only methods, the subscriber here also gets the caller's Context and
        // the flag true. What it does with them is decided inside OnSuccessAndFaultSub, not in
        // this class.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页中部图片下面菜单
    public static void mainItemMenu(Context context, OnSuccessAndFaultListener<HomeMenuBean> onSuccessAndFaultListener,int layoutId) {
        // layoutId is forwarded unchanged as the only argument. Unlike mainItem in getMainItem,
        // mainItemMenu takes no second value, so a layout id used for both calls is simply passed
        // twice.
        Observable observable = HttpManager.getInstance().getHttpApi().mainItemMenu(layoutId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页帮帮专区和万变芯经
    public static void getMainHelpData(Context context, int page, OnSuccessAndFaultListener<HomeHelpData> onSuccessAndFaultListener) {
        // The second argument to mainHelp is always 0; only page comes from the caller.
        Observable observable = HttpManager.getInstance().getHttpApi().mainHelp(page, 0);
        // The Context goes only to the subscriber and never to the request. For example, page 2
        // produces mainHelp(2, 0).
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页万变芯经套餐切换
    public static void getMainHelpData(Context context, OnSuccessAndFaultListener<HomeSkuBean> onSuccessAndFaultListener) {
        // This overload shares the name getMainHelpData with the paged one, but it has no int
        // page, so it resolves to mainSku and delivers HomeSkuBean. A call that adds a page
        // argument selects the other overload and gets HomeHelpData instead.
        Observable observable = HttpManager.getInstance().getHttpApi().mainSku();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页困惑解答
    public static void getHomeConsult(Context context, OnSuccessAndFaultListener<HomeConsultBean> onSuccessAndFaultListener) {
        // getHomeConsult takes no parameters. The Context passed in is used only when building the
        // subscriber.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeConsult();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页课程包
    public static void getHomePackage(OnSuccessAndFaultListener<HomePackageBean> onSuccessAndFaultListener) {
        // No Context is passed here, so the subscriber is built from the listener alone, unlike
        // the home-screen calls above that pass context and true.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomePackage();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /** 查询新课程包 */
    public static void getNewSubjectPackage(int type, OnSuccessAndFaultListener<HomeNewSubjectBean> onSuccessAndFaultListener) {
        // type is forwarded with no range check in this class, so the valid values are whatever
        // the server accepts for getNewSubjectPackage.
        Observable observable = HttpManager.getInstance().getHttpApi().getNewSubjectPackage(type);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //课程包长图
    public static void getHomeCmmendData(OnSuccessAndFaultListener<HomeCommendBean> onSuccessAndFaultListener) {
        // A parameterless read whose result type is HomeCommendBean. The wrapper and the API
        // method both keep the spelling getHomeCmmendData.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeCmmendData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //首页tab/新的种类banner、商品列表
    public static void getmainHomeItem(int layoutId, OnSuccessAndFaultListener<MainHomeTabBean> onSuccessAndFaultListener) {
        // Takes a layoutId like getMainItem, but builds the subscriber without a Context and asks
        // mainHomeItem for MainHomeTabBean.
        Observable observable = HttpManager.getInstance().getHttpApi().mainHomeItem(layoutId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //优惠券详情
    public static void getCouponDetail(int couponId, int userCouponId, OnSuccessAndFaultListener<CouponDeatilBean> onSuccessAndFaultListener) {
        // Both ids are int and are forwarded in the order couponId, then userCouponId. Swapping
        // the two arguments still compiles but asks for a different coupon.
        Observable observable = HttpManager.getInstance().getHttpApi().getCouponDetail(couponId, userCouponId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询每日提醒接口
    public static void getSigniTip(OnSuccessAndFaultListener<SigninTipBean> onSuccessAndFaultListener) {
        // Reads the reminder state through getSiginTip. The wrapper is spelled getSigniTip while
        // the API method is spelled getSiginTip.
        Observable observable = HttpManager.getInstance().getHttpApi().getSiginTip();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //添加每日提醒接口
    public static void setSigninSet(OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // Sets the reminder with no parameters, so this call cannot choose a time or a type. The
        // listener receives only a BaseResponse, not a bean holding data.
        Observable observable = HttpManager.getInstance().getHttpApi().setSiginTip();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询签到时间
    public static void getSigniTime(OnSuccessAndFaultListener<SigninTimeBean> onSuccessAndFaultListener) {
        // A parameterless read of the sign-in time. It pairs by name with getSiginTip above but
        // uses its own API method and bean.
        Observable observable = HttpManager.getInstance().getHttpApi().getSiginTime();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //首页tab切换icon图标
    public static void getTabIcon(OnSuccessAndFaultListener<TabIconBean> onSuccessAndFaultListener) {
        // Returns TabIconBean. No tab id is sent, so one response covers whatever the server
        // returns for all tabs.
        Observable observable = HttpManager.getInstance().getHttpApi().getTabIcon();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }


    //课程包列表
    public static void getPackList(int offset, String type, OnSuccessAndFaultListener<CoursePackageListBean> onSuccessAndFaultListener) {
        // A new map per call holds the request parameters, so requests never share state. offset
        // is boxed to Integer and type is stored as the caller's String. Because HashMap accepts
        // null values, a null type is put into the map rather than rejected here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("type", type);
        // For example, offset 20 with some type t sends a map of offset=20 and type=t to
        // getPackList.
        Observable observable = HttpManager.getInstance().getHttpApi().getPackList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取会员个人绑定顾问的手机号码
    public static void getCounselorMobile(OnSuccessAndFaultListener<CounselorMobileBean> onSuccessAndFaultListener) {
        // Calls getLastBindingMobile. The wrapper's name differs from the API method's, so search
        // for that name when tracing this request.
        Observable observable = HttpManager.getInstance().getHttpApi().getLastBindingMobile();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //课程购买引导关闭提示
    public static void closePurchaseTip() {
        // This method takes no listener, and null is passed where the subscriber expects one, so
        // the caller is told nothing about success or failure.
        Observable observable = HttpManager.getInstance().getHttpApi().closePurchaseTip();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(null));
    }

    // 获取测试列表
    public static void getPsyList(OnSuccessAndFaultListener<UniverPsyBean> onSuccessAndFaultListener) {
        // A parameterless read returning UniverPsyBean through the listener.
        Observable observable = HttpManager.getInstance().getHttpApi().getPsyList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取所有标签
    public static void getAllLables(OnSuccessAndFaultListener<AllLablesBean> onSuccessAndFaultListener) {
        // Fetches every label in one request. Nothing here pages or filters the result.
        Observable observable = HttpManager.getInstance().getHttpApi().getAllLables();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }


    // 获取顾问列表
    public static void getCounselor(int labelId, OnSuccessAndFaultListener<CounselorListBean> onSuccessAndFaultListener) {
        // This overload filters by labelId alone and delivers CounselorListBean. A call that adds
        // a String keyword resolves to the overload below.
        Observable observable = HttpManager.getInstance().getHttpApi().getCounselor(labelId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取顾问列表
    public static void getCounselor(int labelId, String keyword, OnSuccessAndFaultListener<ConsultListBean> onSuccessAndFaultListener) {
        // Adding the keyword argument switches to a different getCounselor API overload and to
        // ConsultListBean instead of CounselorListBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getCounselor(labelId, keyword);
        // The keyword String is forwarded unchanged. No trimming or null check happens here before
        // it reaches the API.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
    // 发送顾问课程链接
    public static void sendCounselor(int roomId, int skuId, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // roomId and skuId are sent as map entries under exactly these keys. The key strings, not
        // the Java parameter names, are what the request carries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("skuId", skuId);
        Observable observable = HttpManager.getInstance().getHttpApi().sendCounselor(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }


    // 查询最热榜 最新榜
    public static void getNewstList(OnSuccessAndFaultListener<NewListBean> onSuccessAndFaultListener) {
        // The wrapper getNewstList calls getNewestList. One request returns NewListBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getNewestList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取专业职场测试列表
    public static void getVipTestList(OnSuccessAndFaultListener<VipTestListBean> onSuccessAndFaultListener) {
        // A parameterless read returning VipTestListBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipTestList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取推荐文章
    public static void getArticleData(Context context, OnSuccessAndFaultListener<HomeArticleBean> onSuccessAndFaultListener) {
        // Passes the Context and true to the subscriber like the other screen-level reads.
        // getArticleData itself takes no arguments.
        Observable observable = HttpManager.getInstance().getHttpApi().getArticleData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 获取全部文章
    public static void getArticleListData(Context context, int offset, OnSuccessAndFaultListener<HomeArticleBean> onSuccessAndFaultListener) {
        // offset is the only paging input. No page size is sent from here, for example offset 10
        // produces getArticleListData(10).
        Observable observable = HttpManager.getInstance().getHttpApi().getArticleListData(offset);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 我的权益
    public static void getMineRightData(Context context, OnSuccessAndFaultListener<MineRightBean> onSuccessAndFaultListener) {
        // A parameterless read. The Context is used only when building the subscriber.
        Observable observable = HttpManager.getInstance().getHttpApi().getMineRightData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 学习中心
    public static void getStudyReportData(Context context, OnSuccessAndFaultListener<MineStudyReportBean> onSuccessAndFaultListener) {
        // Same shape as getMineRightData, but asks getStudyReportData for MineStudyReportBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getStudyReportData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 查询用户是否加入过帮帮团 是否是会员
    public static void getIsJoinB(OnSuccessAndFaultListener<IsJoinBangBean> onSuccessAndFaultListener) {
        // A parameterless read returning IsJoinBangBean through the listener. No Context is
        // passed.
        Observable observable = HttpManager.getInstance().getHttpApi().getIsJoinB();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 保存标签 新用户标签/老用户首页更改标签
    public static void saveSelelctLables(HashMap map, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // map is a raw HashMap passed through unchanged, so the caller alone decides its keys and
        // values. This method adds no entries.
        Observable observable = HttpManager.getInstance().getHttpApi().saveSelelctLables(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 福利活动占位
    public static void getFuliHuo(int type, OnSuccessAndFaultListener<FuliHuodongBean> onSuccessAndFaultListener) {
        // type goes under the key type in a one-entry map built fresh for each call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        Observable observable = HttpManager.getInstance().getHttpApi().fuliHuodong(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // mine/课程
    public static void getVipCourseList(int offset, int cate_id, OnSuccessAndFaultListener<VipCourseListBean> onSuccessAndFaultListener) {
        // offset and cate_id are both always sent, even when the caller passes 0. cate_id keeps
        // its snake-case key, matching the Java parameter name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("cate_id", cate_id);
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 查询训练营
    public static void getTrainList(int offset, OnSuccessAndFaultListener<TrainListBean> onSuccessAndFaultListener) {
        // offset is the single map entry sent to getTrainList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        Observable observable = HttpManager.getInstance().getHttpApi().getTrainList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 查询课程包列表
    public static void getSubjectList(int offset, OnSuccessAndFaultListener<SubjectListBean> onSuccessAndFaultListener) {
        // Same single-offset map as getTrainList, but sent to getSubject and delivered as
        // SubjectListBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        Observable observable = HttpManager.getInstance().getHttpApi().getSubject(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取直播列表
    public static void getLiveList(int skip, OnSuccessAndFaultListener<LiveBackListBean> onSuccessAndFaultListener) {
        // limit is fixed at 10 for every request, and only skip comes from the caller.
        int limit = 10;
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        map.put("skip", skip);
        // For example, skip 20 sends a map of limit=10 and skip=20 to getLiveList.
        Observable observable = HttpManager.getInstance().getHttpApi().getLiveList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 根据标签查询标签详细
    public static void getLabelInfo(int labelId, OnSuccessAndFaultListener<LabelInfoBean> onSuccessAndFaultListener) {
        // labelId is sent under the snake-case key label_id, not labelId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("label_id", labelId);
        Observable observable = HttpManager.getInstance().getHttpApi().getLabelInfo(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 根据标签查询标签详细                 显示加载动画
    public static void getLabelInfo(Context context, int labelId, OnSuccessAndFaultListener<LabelInfoBean> onSuccessAndFaultListener) {
        // Builds the same label_id map as the two-argument overload. The only difference is that
        // context and true also reach the subscriber.
        HashMap<String, Object> map = new HashMap<>();
        map.put("label_id", labelId);
        Observable observable = HttpManager.getInstance().getHttpApi().getLabelInfo(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 根据专业角色查询标签  mine/课程专业课
    public static void getVipCourseMajorList(Context context, int majorRolesId, OnSuccessAndFaultListener<LabelInfoBean> onSuccessAndFaultListener) {
        // majorRolesId is the only value the caller controls. The map is sent to
        // getVipCourseMajorList and comes back as the same LabelInfoBean that getLabelInfo uses.
        HashMap<String, Object> map = new HashMap<>();
        map.put("majorRolesId", majorRolesId);
        // label_id is always 0 here, so two calls with the same majorRolesId, say 3, send
        // identical maps of majorRolesId=3 and label_id=0.
        map.put("label_id", 0);
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseMajorList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // cate_id分类查询直播/课程列表/视频课程
    public static void getLiveCourse(Context context, int labelId, OnSuccessAndFaultListener<CourseTypeLiveBean> onSuccessAndFaultListener) {

        // labelId is forwarded directly as the only argument, with no map.
        Observable observable = HttpManager.getInstance().getHttpApi().getLiveCourse(labelId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 查询会员商品
    public static void getVipLong(OnSuccessAndFaultListener<VipLongBean> onSuccessAndFaultListener) {
        // A parameterless read returning VipLongBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipLong();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 大佬课
    public static void getBigBossInfo(int roomId, OnSuccessAndFaultListener<BigBossBean> onSuccessAndFaultListener) {
        // The caller's roomId is stored under the key id, not roomId. The map key is what gets
        // sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", roomId);
        Observable observable = HttpManager.getInstance().getHttpApi().getBigBossInfo(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 查询比比优选
    public static void getBBylList(int offset, int teacher_id, int label_id, OnSuccessAndFaultListener<BBylListBean> onSuccessAndFaultListener) {
        // All three entries are always present, so a 0 for teacher_id or label_id is still sent as
        // a value rather than left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("teacher_id", teacher_id);
        map.put("label_id", label_id);
        Observable observable = HttpManager.getInstance().getHttpApi().getBBylList(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询版本号
    public static void getAppVersionData(OnSuccessAndFaultListener<VersionCheckBean> onSuccessAndFaultListener) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty map is passed to getAppVersionData, so this method adds no version or platform
        // value to the request.
        Observable observable = HttpManager.getInstance().getHttpApi().getAppVersionData(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 查询deviceID
    public static void getDeviceIdFromServer(HashMap map, OnSuccessAndFaultListener<ServerDeviceIdBean> onSuccessAndFaultListener) {
        // The caller's raw map is forwarded as is to deviceGenerate. This method neither adds nor
        // checks any key.
        Observable observable = HttpManager.getInstance().getHttpApi().deviceGenerate(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 客服的二维码和微信号码
    public static void getKefuInfo(OnSuccessAndFaultListener<KefuInfoBean> onSuccessAndFaultListener) {
        // wxInfo is the API method behind getKefuInfo. It takes no arguments.
        Observable observable = HttpManager.getInstance().getHttpApi().wxInfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 一级心理师详情
    public static void getPsyDetail(int teacherId, OnSuccessAndFaultListener<PsychDetailBean> onSuccessAndFaultListener) {
        // teacherId is stored under the key id, the same key that getBigBossInfo uses for its
        // roomId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teacherId);
        Observable observable = HttpManager.getInstance().getHttpApi().psycholDetail(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //首页Dialog
    public static void getHomePageDialog(OnSuccessAndFaultListener<MainDialogBean> onSuccessAndFaultListener) {
        // A parameterless read of the home dialog data, returned as MainDialogBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeDialog();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //ufo图片
    public static void getHomeUfoImage(int source, OnSuccessAndFaultListener<UfoBean> onSuccessAndFaultListener) {
        // source is forwarded unchanged as the only argument.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeUfo(source);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //获取权益福利内容
    public static void getWelfare(OnSuccessAndFaultListener<WelfareBean> onSuccessAndFaultListener) {
        // A parameterless read returning WelfareBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getWelfare();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询案例列表
    public static void getCaseList(int roomId, OnSuccessAndFaultListener<CaseListBean> onSuccessAndFaultListener) {
        // roomId is passed straight to the API method rather than through a map.
        Observable observable = HttpManager.getInstance().getHttpApi().getCaseList(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询成长记录
    public static void getGrowList(int roomId, OnSuccessAndFaultListener<GrowListBean> onSuccessAndFaultListener) {
        // Like getCaseList, roomId is passed directly, but this call asks getGrowList for
        // GrowListBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getGrowList(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询顾问列表
    public static void getConslorList(int roomId, OnSuccessAndFaultListener<ConslorListBean> onSuccessAndFaultListener) {
        // Same direct roomId argument, this time for getConslorList.
        Observable observable = HttpManager.getInstance().getHttpApi().getConslorList(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询新用户标签
    public static void NewUserLables(OnSuccessAndFaultListener<NewUserLablesBean> onSuccessAndFaultListener) {
        // The wrapper keeps the API method's capitalised name NewUserLables.
        Observable observable = HttpManager.getInstance().getHttpApi().NewUserLables();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //学习中心内容管理分类
    public static void getContentTab(OnSuccessAndFaultListener<ContentTabBean> onSuccessAndFaultListener) {
        // A parameterless read of the content tabs.
        Observable observable = HttpManager.getInstance().getHttpApi().getContentTab();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //获取个人课程内容管理
    public static void getContentList(int typeId, OnSuccessAndFaultListener<ContentListBean> onSuccessAndFaultListener) {
        // typeId is forwarded directly. It is presumably one of the ids that getContentTab
        // returns, but nothing here checks that.
        Observable observable = HttpManager.getInstance().getHttpApi().getContentList(typeId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 个人心理测试结果列表
    public static void getVipPsyList(Context context, OnSuccessAndFaultListener<VipPsyListBean> onSuccessAndFaultListener) {
        // The Context and true go to the subscriber. getVipPsyList takes no arguments.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipPsyList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 每周必学
    public static void getVipCourseMustList(int labelId, int page, OnSuccessAndFaultListener<VipCourseMustListBean> onSuccessAndFaultListener) {
        // Page size is fixed at 20.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseList(labelId, 20, page);
        // Argument order is labelId, then size, then page. For example, labelId 5 and page 2 call
        // getVipCourseList(5, 20, 2).
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 每周必学，每页100条，显示加载动画
    public static void getVipCourseMustList2(Context context, int labelId, int page, OnSuccessAndFaultListener<VipCourseMustListBean> onSuccessAndFaultListener) {
        // Makes the same request as the three-argument getVipCourseMustList, but with page size
        // 100 instead of 20, and the subscriber also gets context and true.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseList(labelId, 100, page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 每周必学
    public static void getVipCourseMustList1(int labelId, int page, boolean recently, OnSuccessAndFaultListener<VipCourseMustListBean> onSuccessAndFaultListener) {
        // An overload of getVipCourseMustList already has the parameter list (int, int, boolean,
        // listener), and Java cannot hold two methods with the same signature, so this one carries
        // a distinct name. It calls getVipCourseList1 with size 20 and recently as the fourth
        // argument.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseList1(labelId, 20, page, recently);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 平台上某个时段新添加的课程必看清单
    public static void getVipCourseMustList(int labelId, int page, boolean isRead, OnSuccessAndFaultListener<VipCourseMustListBean> onSuccessAndFaultListener) {
        // Chosen over the three-argument getVipCourseMustList by the extra isRead flag, which
        // selects a different getVipCourseList overload.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipCourseList(labelId, 20, page, isRead);
        // For example, labelId 5, page 2 and isRead true call getVipCourseList(5, 20, 2, true).
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 我的会员
    public static void getMemberList(OnSuccessAndFaultListener<LoveShareMemberBean> onSuccessAndFaultListener) {
        // A parameterless read returning LoveShareMemberBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getMemberList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 我的会员收益记录
    public static void getEarningsRecordMember(OnSuccessAndFaultListener<RecordVipBean> onSuccessAndFaultListener) {
        // The kind of record is chosen by a fixed string, here vip. The three methods below send
        // course, counselor and psychol to separately named API methods, and each expects its own
        // bean.
        Observable observable = HttpManager.getInstance().getHttpApi().getEarningsRecord("vip");
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 我的课程收益记录
    public static void getEarningsRecordCourse(OnSuccessAndFaultListener<RecordCourseBean> onSuccessAndFaultListener) {
        // Sends the fixed string course to getEarningsRecordCourse. The result is
        // RecordCourseBean, not the RecordVipBean of the member variant.
        Observable observable = HttpManager.getInstance().getHttpApi().getEarningsRecordCourse("course");
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 我的顾问咨询收益记录
    public static void getEarningsRecordConslor(OnSuccessAndFaultListener<RecordConslorBean> onSuccessAndFaultListener) {
        // Sends the fixed string counselor to getEarningsRecordConslor.
        Observable observable = HttpManager.getInstance().getHttpApi().getEarningsRecordConslor("counselor");
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 我的心理测试收益记录
    public static void getEarningsRecordPsy(OnSuccessAndFaultListener<RecordPsyBean> onSuccessAndFaultListener) {
        // Sends the fixed string psychol to getEarningsRecordPsy.
        Observable observable = HttpManager.getInstance().getHttpApi().getEarningsRecordPsy("psychol");
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 购买课程赠送预览课程列表
    public static void getCourseList(int labelId, OnSuccessAndFaultListener<LoveShareCourseBean> onSuccessAndFaultListener) {
        // labelId is passed straight to the API method.
        Observable observable = HttpManager.getInstance().getHttpApi().getCourseList(labelId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 顾问咨询赠送预览课程列表
    public static void getCounselorList(OnSuccessAndFaultListener<LoveShareConslorBean> onSuccessAndFaultListener) {
        // Unlike getCourseList, no label is sent, so this list cannot be narrowed from the
        // caller's side.
        Observable observable = HttpManager.getInstance().getHttpApi().getCounselorList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 心理测试赠送预览课程列表
    public static void getPsycholList(OnSuccessAndFaultListener<LoveSharePsyBean> onSuccessAndFaultListener) {
        // A parameterless read returning LoveSharePsyBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getPsycholList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 查询返现金额和冻结金额
    public static void getDistributionCoin(OnSuccessAndFaultListener<LoveShareDistributionBean> onSuccessAndFaultListener) {
        // A parameterless read returning LoveShareDistributionBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getDistributionCoin();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 首页礼包弹窗
    public static void getHomePageGiftPackgeDialog(String labelId, OnSuccessAndFaultListener<GiftPackgeDialogBean> onSuccessAndFaultListener) {
        // labelId is a String and is sent unchanged under the plural key label_ids. No splitting
        // or joining of ids happens in this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("label_ids", labelId);
        Observable observable = HttpManager.getInstance().getHttpApi().getGiftPackgeDialog(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询新的标签
    public static void getNewLabel(OnSuccessAndFaultListener<NewLabelBean> onSuccessAndFaultListener) {
        // A parameterless read returning NewLabelBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getnewLabel();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //查询顾问已发的标签
    public static void getLabel(OnSuccessAndFaultListener<ConsultantLableBean> onSuccessAndFaultListener) {
        // A parameterless read returning ConsultantLableBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getLabel();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    //  Mine下的订单列表
    public static void orderList(OnSuccessAndFaultListener<OrderBean> onSuccessAndFaultListener) {
        // A parameterless read of the order list. No paging argument is sent.
        Observable observable = HttpManager.getInstance().getHttpApi().getorderList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    // 获取适配卡片详细
    public static void getAccDetail(int id, Context context, OnSuccessAndFaultListener<AcclassDetailBean> onSuccessAndFaultListener) {
        // id is boxed into a one-entry map under the key id. The subscriber also gets context and
        // true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable observable = HttpManager.getInstance().getHttpApi().getAccDetail(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //适儿卡首页
    public static void getAcclassHome(Context context, OnSuccessAndFaultListener<PsyHomeBean> onSuccessAndFaultListener) {
        // The wrapper getAcclassHome calls getPsyHome, and the result arrives as PsyHomeBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getPsyHome();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //顾问详情
    public static void getConslorDetail(Context context, int id, OnSuccessAndFaultListener<ConslorDetailBean> onSuccessAndFaultListener) {
        // id is passed directly as an argument, unlike getAccDetail, which wraps its id in a map.
        Observable observable = HttpManager.getInstance().getHttpApi().getConslorDetail(id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //导流奖学金活动
    public static void ScholArship(Context context, OnSuccessAndFaultListener<ScholArshipHomeBean> onSuccessAndFaultListener) {
        // A parameterless read. The Context goes to the subscriber.
        Observable observable = HttpManager.getInstance().getHttpApi().ScholArship();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 奖学金领取弹窗
    public static void decryptPassword(Context context, String encryptedPassword, OnSuccessAndFaultListener<PasswordBean> onSuccessAndFaultListener) {
        // encryptedPassword is forwarded unchanged. No decoding happens in this class, and the
        // result arrives as PasswordBean.
        Observable observable = HttpManager.getInstance().getHttpApi().decryptPassword(encryptedPassword);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }


    //奖学金邀请榜单
    public static void InvitationList(Context context, int page, OnSuccessAndFaultListener<ScholInvitationBean> onSuccessAndFaultListener) {
        // Argument order is page first, then the fixed size 20, which is the reverse of
        // getVipCourseList. For example, page 3 calls InvitationList(3, 20).
        Observable observable = HttpManager.getInstance().getHttpApi().InvitationList(page, 20);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //奖学金榜单
    public static void ScholLableList(int labelId, Context context, int page, OnSuccessAndFaultListener<ScholLableBean> onSuccessAndFaultListener) {
        // Page size is fixed at 20; labelId and page come from the caller.
        Observable observable = HttpManager.getInstance().getHttpApi().ScholLableList(labelId, page, 20);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //奖学金领钱列表
    public static void ScholMoneyViewList(Context context, int page, OnSuccessAndFaultListener<ScholMoneyBean> onSuccessAndFaultListener) {
        // Same page-then-20 order as InvitationList. For example, page 1 calls
        // ScholMoneyViewList(1, 20).
        Observable observable = HttpManager.getInstance().getHttpApi().ScholMoneyViewList(page, 20);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 独家发放列表
    public static void HomeConsultSingUp(Context context, OnSuccessAndFaultListener<SignupBean> onSuccessAndFaultListener) {
        // A parameterless read returning SignupBean.
        Observable observable = HttpManager.getInstance().getHttpApi().HomeConsultSingUp();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 万变列表
    public static void HomeVariety(Context context, OnSuccessAndFaultListener<HomeVarietyBean> onSuccessAndFaultListener) {
        // A parameterless read. The Context and true go to the subscriber.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeVariety();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 首页加群
    public static void homeJoinGrop(String imid, int userId, int roomId, Context context, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // Each call builds a new three-entry map. Note the key casing: imid is stored under imId
        // with a capital I, while userId and roomId are boxed as Integer under their own names.
        HashMap<String, Object> map = new HashMap<>();
        map.put("imId", imid);
        map.put("userId", userId);
        map.put("roomId", roomId);
        Observable observable = HttpManager.getInstance().getHttpApi().homeJoinGrop(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //首页学习历程
    public static void getHomeMessage(Context context, OnSuccessAndFaultListener<HomeMessageBean> onSuccessAndFaultListener) {
        // A parameterless read returning HomeMessageBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getHomeMessage();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //查询首页顾问五星好评
    public static void getCounselorPraise(Context context, OnSuccessAndFaultListener<CounselorPraiseBean> onSuccessAndFaultListener) {
        // A parameterless read returning CounselorPraiseBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getCounselorPraise();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 分享赚钱页面的h5，使用固定的域名
    public static void getShareData(OnNetListener listener) {
        // Uses HttpUrlManager bound to a fixed base address instead of HttpManager. It yields a
        // Retrofit Call of raw ResponseBody rather than an Observable, so no OnSuccessAndFaultSub
        // is involved.
        Call<ResponseBody> call = HttpUrlManager.getInstance(
                "https://static-files.example/")
                .getHttpApi()
                .getShareData();
        // enqueue runs the request asynchronously, and Retrofit invokes exactly one of the two
        // callbacks below for it.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onResponse fires for any HTTP reply, including error status codes. The listener
                // therefore receives the whole Response and must check its status and read the
                // body itself. The listener must not be null, or this line throws.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers network errors and exceptions raised while building the request
                // or handling the response. Both the Call and the Throwable are passed on.
                listener.onFault(call, t);
            }
        });
    }

    // 会员介绍弹窗，使用固定的域名
    public static void getVipDialogData(OnNetListener listener) {
        // Follows the same flow and fixed base address as getShareData. The only difference is the
        // call to getVipDialogData.
        Call<ResponseBody> call = HttpUrlManager.getInstance(
                "https://static-files.example/")
                .getHttpApi()
                .getVipDialogData();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The raw Response is handed over unparsed, so turning the body into data is left
                // to the listener.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures reach the listener's onFault exactly as in getShareData.
                listener.onFault(call, t);
            }
        });
    }

    //成长点击确定完成
    public static void caseEndSure(Context context, int roomId, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // roomId is passed straight to the API method.
        Observable observable = HttpManager.getInstance().getHttpApi().caseEndSure(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //获取推荐课程列表
    public static void getRecommendCourseData(Context context, int id,
                                              String type, OnSuccessAndFaultListener<CourseRecommendBean> onSuccessAndFaultListener) {
        // equals is called on type, so a null type throws NullPointerException before any request
        // is made. The value course selects getRecommendCourseData.
        if (type.equals("course")) {
            Observable observable = HttpManager.getInstance().getHttpApi().getRecommendCourseData(id);
            HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
        } else {
            // Any type other than course or package, including a different letter case such as
            // Course, sends no request and never calls the listener.
            if (type.equals("package")) {
                // The package branch calls getRecommendCourseData1 with the same id, and both
                // branches expect CourseRecommendBean.
                Observable observable = HttpManager.getInstance().getHttpApi().getRecommendCourseData1(id);
                HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
            }
        }
    }

    //终身会员推荐课程
    public static void getFinalVipRecommend(Context context, OnSuccessAndFaultListener<FinalVipRecmondBean> onSuccessAndFaultListener) {
        // A parameterless read. The Context and true go to the subscriber.
        Observable observable = HttpManager.getInstance().getHttpApi().getFinalVipRecommend();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    //终身会员  课程精选
    public static void getFinalVipCourse(Context context, OnSuccessAndFaultListener<FinalVipCourseBean> onSuccessAndFaultListener) {
        // Same shape as getFinalVipRecommend, but asks getFinalVipCourse for FinalVipCourseBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getFinalVipCourse();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }

    // 终身VIP_添加课程
    public static void addCourseForVIP(Context context, String paySn, int courseId, int packageId, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // The keys use snake-case names: paySn becomes pay_sn and packageId becomes
        // course_package_id. For example, paySn A1, courseId 7 and packageId 0 send pay_sn=A1,
        // course_id=7 and course_package_id=0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_sn", paySn);
        map.put("course_id", courseId);
        map.put("course_package_id", packageId);
        Observable observable = HttpManager.getInstance().getHttpApi().addCourseForVIP(map);
        // The result arrives as a plain BaseResponse. The subscriber also gets context and true.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener, context, true));
    }
}
