/*
 * Declares the Retrofit service interface the app uses to reach its backend. Each abstract method
 * binds one HTTP verb and relative path to a reply type, and Retrofit builds the implementation at
 * runtime from these annotations. Most methods return an RxJava Observable that callers subscribe
 * to, while a few return a Call<ResponseBody> whose raw bytes the caller reads and closes itself.
 * Request bodies, where present, are raw HashMaps, except one list of event-track beans, and they
 * are serialized by whatever converter the Retrofit instance was built with; GET inputs travel as
 * @Query pairs, or as a full @Url for the file download. Several paths are bound by more than one
 * method, differing only in the keys sent or the bean that parses the reply, so a caller picks the
 * reply shape by picking the method.
 */
package com.dalrivio.bbbang.net.api;

import com.dalrivio.bbbang.bbanalytics.db.EventTrackBean;
import com.dalrivio.bbbang.bean.ActivitiesBean;
import com.dalrivio.bbbang.bean.ActivityInfoBean;
import com.dalrivio.bbbang.bean.AllLablesBean;
import com.dalrivio.bbbang.bean.BBylListBean;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.CSuccessBean;
import com.dalrivio.bbbang.bean.CardInfoBigBean;
import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.bean.CoinPayBean;
import com.dalrivio.bbbang.bean.CollectListBean;
import com.dalrivio.bbbang.bean.ConfigerBean;
import com.dalrivio.bbbang.bean.ConvertBean;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.CounselorMobileBean;
import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.FuliHuodongBean;
import com.dalrivio.bbbang.bean.GiftPackgeDialogBean;
import com.dalrivio.bbbang.bean.InvitationBean;
import com.dalrivio.bbbang.bean.InviteIdBean;
import com.dalrivio.bbbang.bean.KefuInfoBean;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.LiveBackListBean;
import com.dalrivio.bbbang.bean.LiveInfoBean;
import com.dalrivio.bbbang.bean.MainSigninBean;
import com.dalrivio.bbbang.bean.MineBannerBean;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.NewListBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.PayCallBackBean;
import com.dalrivio.bbbang.bean.PsychDetailBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.PurchasedSubjectsBean;
import com.dalrivio.bbbang.bean.PushInfoBean;
import com.dalrivio.bbbang.bean.QinniuTokenBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.ServerDeviceIdBean;
import com.dalrivio.bbbang.bean.StartAdBean;
import com.dalrivio.bbbang.bean.TKXListBean;
import com.dalrivio.bbbang.bean.TagListBean;
import com.dalrivio.bbbang.bean.TrainListBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.UniverPsyBean;
import com.dalrivio.bbbang.bean.VersionCheckBean;
import com.dalrivio.bbbang.bean.VipCourseListBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.VipLongBean;
import com.dalrivio.bbbang.bean.WelFareBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.acclass.AcclassDetailBean;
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
import com.dalrivio.bbbang.bean.course.CoursePackageListBean;
import com.dalrivio.bbbang.bean.course.CourseStateBean;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.bean.course.NewShareBean;
import com.dalrivio.bbbang.bean.course.SubjectListBean;
import com.dalrivio.bbbang.bean.live.ForbiddenBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.bean.main.MainBean;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainDialogBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MemberBean;
import com.dalrivio.bbbang.bean.main.MemberPriceBean;
import com.dalrivio.bbbang.bean.main.NewLabelBean;
import com.dalrivio.bbbang.bean.main.PasswordBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.bean.mwmd.FloatMwBean;
import com.dalrivio.bbbang.bean.mwmd.FollowGuanBean;
import com.dalrivio.bbbang.bean.mwmd.HomeMarkBean;
import com.dalrivio.bbbang.bean.mwmd.InvitationDetailsBean;
import com.dalrivio.bbbang.bean.mwmd.InvitationTitleBean;
import com.dalrivio.bbbang.bean.mwmd.MwRondomUserinfoBean;
import com.dalrivio.bbbang.bean.mwmd.MwUserInfoBean;
import com.dalrivio.bbbang.bean.mwmd.PostingAdvBean;
import com.dalrivio.bbbang.bean.mwmd.PostingLabelBean;
import com.dalrivio.bbbang.bean.mwmd.PostingSucBean;
import com.dalrivio.bbbang.bean.mwmd.QuestionBean;
import com.dalrivio.bbbang.bean.mwmd.ReplyBean;
import com.dalrivio.bbbang.bean.mwmd.RewardBean;
import com.dalrivio.bbbang.bean.mwmd.TabIconBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.bean.user.CouponDeatilBean;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.MessageCommentBean;
import com.dalrivio.bbbang.bean.user.MessageFeedBackBean;
import com.dalrivio.bbbang.bean.user.MessageLikeBean;
import com.dalrivio.bbbang.bean.user.MessageNoticeBean;
import com.dalrivio.bbbang.bean.user.MineStudyReportBean;
import com.dalrivio.bbbang.bean.user.MyEarningBean;
import com.dalrivio.bbbang.bean.user.MyEarningInfoBean;
import com.dalrivio.bbbang.bean.user.NewMsgBean;
import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.bean.user.OrderDetailBean;
import com.dalrivio.bbbang.bean.user.OrderListBean;
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.bean.user.TJDataBean;
import com.dalrivio.bbbang.bean.user.UserHistoryBean;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;
import com.dalrivio.bbbang.ui.course.CourseEvaluateStateBean;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.ui.login.bean.IsJoinBangBean;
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholTalentBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean.SevillanasBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.ConslorCoupeBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultListBean;
import com.dalrivio.bbbang.ui.main.bean.CounselorPraiseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipBean;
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
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.IsHavaCouponBean;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;
import com.dalrivio.bbbang.ui.main.bean.MineDataBean;
import com.dalrivio.bbbang.ui.main.bean.MineRightBean;
import com.dalrivio.bbbang.ui.main.bean.ScholWelfeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTimeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTipBean;
import com.dalrivio.bbbang.ui.main.bean.SignupBean;
import com.dalrivio.bbbang.ui.main.bean.VipPostNumBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.bean.WelfareBean;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultUserMeasureBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultVoiceTokenBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyAddBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplySetStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConslorInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateDeleteTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultNoticeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultProgramBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSelectImageBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingMateriaBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyDateTimeListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.TeacherTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.VisiteronLineState;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantShareBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotLineTeacherBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeInfoBean;
import com.dalrivio.bbbang.ui.main.miwenmida.bean.MwmdUserRoalBean;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareDistributionBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;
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
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths written without a leading slash resolve under the base URL's own path, while the few
 * written with one, such as /memberCard/listByCard, resolve from the host root and drop any path
 * the base URL carries; the two forms only land on the same URL when the base URL has no path.
 * Retrofit checks each method's annotations when the method is first parsed, so a malformed
 * declaration here fails at runtime, not at compile time. With the usual RxJava 2 call adapter,
 * every subscription to a returned Observable issues its own HTTP request.
 */
public interface HttpApi {

//版本更新
    @POST("version")
    Observable<VersionCheckBean> getAppVersionData(@Body HashMap body);
    //首页会员高管数据
    @GET("experienceMember/find")
    Observable<MainBean> getMembersData();
    /**
     * Shares its reply bean HomeArticleBean with getArticleListData but not its path; this call
     * sends no paging key, while the list call pages by offset.
     */
    @GET("article/IndexShow")
    Observable<HomeArticleBean> getArticleData();
    //文章
    @GET("article/list")
    Observable<HomeArticleBean> getArticleListData(@Query("offset") int offset);
    //特惠活动
    @POST("activitylist")
    Observable<ActivitiesBean> getActivities(@Body HashMap body);
    //特惠活动详情
    @POST("activityinfo")
    Observable<ActivityInfoBean> getActivityInfo(@Body HashMap body);
    //人气直播间
    @POST("liveback")
    Observable<LiveBackListBean> getLiveList(@Body HashMap body);
    //人气直播间详情
    @POST("liveback/detail")
    Observable<LiveInfoBean> getLiveIinfo(@Body HashMap body);
    /**
     * The body map is serialized by the converter and the reply parses into PurchasedBean; the
     * closeTip and detail calls that follow use the same purchase-record prefix without a body.
     */
    @POST("purchase-record")
    Observable<PurchasedBean> purchase(@Body HashMap body);
    @POST("purchase-record/closeTip")
    Observable<BaseResponse> closePurchaseTip();
    //我购买的列表详情
    @POST("purchase-record/detail")
    Observable<PurchasedSubjectsBean> purchaselist();
    //优惠弹框
    @POST("welfarelist")
    Observable<WelFareBean> welFareList();
    /**
     * A parameterless GET; the result is decided wholly by the server for the calling session.
     */
    @GET("newest/list")
    Observable<NewListBean> getNewestList();
    /**
     * Reads home/index into MineDataBean; getMineRightData reads the sibling path home/interests
     * into its own bean.
     */
    @GET("home/index")
    Observable<MineDataBean> getMineData();
    //官方客服接口
    @GET("wx/info")
    Observable<KefuInfoBean> wxInfo();
    //微信登录
    @POST("wxlogin")
    Observable<LoginSuccessBean> wxLogin(@Body HashMap body);
    //支付宝登录
    @POST("user/quickLogin")
    Observable<LoginSuccessBean> aliLogin(@Body HashMap body);
    //发送短信验证码
    @POST("sms")
    Observable<BaseResponse> getSms(@Body HashMap body);
    //绑定手机号
    @POST("bindmobile")
    Observable<WxBindBean> mobileBinding(@Body HashMap body);
    //绑定微信
    @POST("wxbind")
    Observable<WxBindBean> wxBinding(@Body HashMap body);
    //添加反馈
    @POST("feedback")
    Observable<BaseResponse> feedback(@Body HashMap body);
    //获取7牛token
    @POST("getuploadtoken")
    Observable<QinniuTokenBean> getQiniuToken(@Body HashMap body);
    //编辑个人信息
    @POST("editcard")
    Observable<BaseResponse> editUserInfo(@Body HashMap body);
    //获取会员信息
    @POST("memberinfov31")
    Observable<VipLongBean> getVipLong();
    //获取账户余额
    @POST("balance")
    Observable<CoinPayBean> findBalance();
    //获取账户可用金币充值档位列表
    @GET("coin/products")
    Observable<CoinListBean> getCoinList();
    //创建充值订单
    @POST("getcharge")
    Observable<PayCallBackBean> getPayInfo(@Body HashMap body);
    //账户余额支付
    @POST("balancepay")
    Observable<CoinPayBean> coinPay(@Body HashMap body);
    //转换
    @POST("convertnew")
    Observable<ConvertBean> convert(@Body HashMap body);
    //查询订阅信息
    @POST("subjectpackagev31")
    Observable<SubjectListBean> getSubject(@Body HashMap body);
    //查询VIP课程列表
    @POST("membercoursev31")
    Observable<BBylListBean> getBBylList(@Body HashMap body);
    //获取vip课程
    @POST("membercourse")
    Observable<VipCourseListBean> getVipCourseList(@Body HashMap body);

    /**
     * Both this method and getRecommendCourseData1 call newCourseRecommend with one int. They
     * cannot be overloads because their Java signatures would be identical, so the method name
     * picks the query key: this one sends cid, e.g. newCourseRecommend?cid=42.
     */
    @GET("newCourseRecommend")
    Observable<CourseRecommendBean> getRecommendCourseData(@Query("cid") int cid);
    /**
     * Sends cpkId instead of cid, e.g. newCourseRecommend?cpkId=7; the reply parses into the same
     * CourseRecommendBean.
     */
    @GET("newCourseRecommend")
    Observable<CourseRecommendBean> getRecommendCourseData1(@Query("cpkId") int cpkId);

    //获取大咖讲
    @POST("biggav31")
    Observable<BigBossBean> getBigBossInfo(@Body HashMap body);
    //获取标签
    @POST("label")
    Observable<AllLablesBean> getAllLables();
    /**
     * Writes the labels in the body map to joinTheGang; getIsJoinB reads the related state from
     * isJoinTheGang.
     */
    @POST("joinTheGang")
    Observable<BaseResponse> saveSelelctLables(@Body HashMap body);
    //反馈消息
    @POST("feedbackmsg")
    Observable<ObjectResponse<MessageFeedBackBean>> feedbackMsg();
    //反馈评论消息
    @POST("commentmsg")
    Observable<ObjectResponse<MessageCommentBean>> commentMsg();
    //反馈点赞消息
    @POST("praisemsg")
    Observable<ObjectResponse<MessageLikeBean>> praiseMsg();
    //反馈通知消息
    @GET("noticemsg")
    Observable<ObjectResponse<MessageNoticeBean>> noticeMsg(@Query("page") int page);

    //验证手机号是否绑定
    @GET("checkBindingMobile")
    Observable<BaseResponse> checkBindingMobile(@Query("mobile") String mobile);

    //修改手机号
    @POST("bindmobilechange")
    Observable<BaseResponse> mobileChange(@Body HashMap body);

    //获取用户的消息
    @GET("user/news")
    Observable<NewMsgBean> getNewMsg();
    /**
     * A parameterless GET whose reply parses into HomeVipwelfareBean.
     */
    @GET("user/getByVipType")
    Observable<HomeVipwelfareBean> getViptype();
    /**
     * The leading slash makes this resolve from the host root rather than under the base URL path,
     * as createCard does too.
     */
    @GET("/memberCard/listByCard")
    Observable<MembershipBean> getViptship();
    /**
     * A bodyless POST on the same root-relative memberCard prefix as listByCard; Retrofit sends an
     * empty request body for it.
     */
    @POST("/memberCard/createCard")
    Observable<BaseResponse> getViptships();
    //会员专辑
    @GET("bbyl/listByCourseType")
    Observable<HomeVipSubjectBean> getVipSubject(@Query("courseType") int courseType, @Query("page") int page);
    //获取会员的大咖讲
    @GET("bbyl/listByCourseType")
    Observable<HomeVipBigShotBean> getVipBigShot(@Query("courseType") int courseType, @Query("page") int page);
    /**
     * One of three methods on user/must/list. This one sends only labelId, offset and page, e.g.
     * ?labelId=3&offset=0&page=1; getVipCourseList1 and the boolean overload add one more key. The
     * name also overloads the POST membercourse method, and Java picks between them by argument
     * types alone.
     */
    @GET("user/must/list")
    Observable<VipCourseMustListBean> getVipCourseList(@Query("labelId") int labelId, @Query("offset") int offset, @Query("page") int page);

    //必修课单节课
    @POST("addCourseForVIP")
    Observable<BaseResponse> addCourseForVIP(@Body HashMap body);
    //获取是否新用户标签弹框
    @GET("appType")
    Observable<NewUserLablesBean> NewUserLables();
//用户信息收藏列表
    @POST("collectlist")
    Observable<ObjectResponse<CollectListBean>> collectList();
    //删除收藏
    @POST("collectdel")
    Observable<BaseResponse> delCollect(@Body HashMap body);
    //文章收藏
    @POST("collect")
    Observable<DoCollectBean> doCollect(@Body HashMap body);
    //历史观看列表
    @POST("usercoursepv")
    Observable<UserHistoryBean> usercoursepv();
    //邀请人信息id
    @POST("invite/new")
    Observable<InviteIdBean> getInviteId(@Body HashMap body);
    //专辑课程
    @POST("coursepackagelistv31")
    Observable<CoursePackageListBean> getPackList(@Body HashMap body);
    //专栏课表查询
    @POST("coursepackage/catalog")
    Observable<CourseListIndexBean> getCourseListIndex(@Body HashMap body);
    //专栏课表查询
    @POST("coursepackage")
    Observable<CourseListInfoBean> getCourseListInfo(@Body HashMap body);
    /**
     * Posts the body map to counselor/user/save and parses the reply into CSuccessBean rather than
     * the shared BaseResponse.
     */
    @POST("counselor/user/save")
    Observable<CSuccessBean> saveCounselorPhone(@Body HashMap body);
    /**
     * Posts a sign-up body to activitysignup; only the generic BaseResponse comes back.
     */
    @POST("activitysignup")
    Observable<BaseResponse> goActivity(@Body HashMap body);
    //查询vip用户信息
    @GET("user/vip")
    Observable<MainUserVipBean> getVipInfo();
    //领取全年会员
    @POST("user/receiveFreeMember")
    Observable<BaseResponse> getwelfemember(@Body HashMap body);
    //收藏详情
    @POST("collect/find")
    Observable<CourseCollectBean> getCourseCollect(@Body HashMap body);
    //课程详情
    @POST("course-detail")
    Observable<CourseDetailBean> getCourseDetail(@Body HashMap body);
    //课堂专属详情信息
    @GET("school/index")
    Observable<PsyHomeBean> getPsyHome();
    //课堂专属列表查询
    @GET("school/class/list")
    Observable<MyPsyListBean> getPSyList();
 //课堂专属直播间信息
    @GET("school/class/live")
    Observable<MyPsyliveInfoBean> getPsyLiveInfo();
    /**
     * Same endpoint and first three keys as getVipCourseList, plus isPaid. Retrofit writes the
     * boolean as text, so isPaid=true appends &isPaid=true. It needs its own name because its
     * parameter types match the isRead overload exactly.
     */
    @GET("user/must/list")
    Observable<VipCourseMustListBean> getVipCourseList1(@Query("labelId") int labelId, @Query("offset") int offset, @Query("page") int page, @Query("isPaid") boolean isPaid);
    /**
     * Chosen over the three-argument overload by argument count; the fourth argument is sent as
     * isRead, e.g. &isRead=false, not as isPaid.
     */
    @GET("user/must/list")
    Observable<VipCourseMustListBean> getVipCourseList(@Query("labelId") int labelId, @Query("offset") int offset, @Query("page") int page, @Query("isRead") boolean isRead);
    //课堂专属身份查询
    @GET("school/identity")
    Observable<MyPsyIdentityBean> getPsyIdentity();
    //课堂专属标签列表
    @POST("roleInfov31")
    Observable<LabelInfoBean> getVipCourseMajorList(@Body HashMap body);
    /**
     * Posts the body map to room/roleMsg and reads back only a BaseResponse.
     */
    @POST("room/roleMsg")
    Observable<BaseResponse> upRoalMsg(@Body HashMap body);
    //邀请记录
    @POST("invitationinfo")
    Observable<InvitationBean> invitationinfo();
    //分销
    @POST("appfenxiaoaward")
    Observable<ObjectResponse<MyEarningBean>> fenxiao(@Body HashMap body);
    //那分销直接人信息
    @POST("appfenxiaoaward/activate")
    Observable<ObjectResponse<MyEarningInfoBean>> fenxiaoActivity(@Body HashMap body);
    //获取分销团队人
    @POST("appfenxiaoaward/team")
    Observable<ObjectResponse<MyEarningInfoBean>> fenxiaoTeam(@Body HashMap body);
    /**
     * As with the other fenxiao calls, the reply is wrapped in the generic ObjectResponse.
     * Retrofit hands the full parameterized return type, ObjectResponse<OrderListBean>, to the
     * converter, so the inner bean is typed too.
     */
    @POST("fenxiaoorder")
    Observable<ObjectResponse<OrderListBean>> fenxiaoorder();
    //三期课堂专属老师项目详情信息
    @GET("school/class/catalog/list")
    Observable<MyPsyCatalogBean> getClassCatalog(@Query("classId") int classId);
    //二级目录课程
    @GET("school/class/catalogByCourseList")
    Observable<MyPsySecondCatalogBean> getSecondClassCatalog(@Query("secondaryCatalogId") int secondaryCatalogId);
    //课程目录排行榜
    @GET("school/class/ranking")
    Observable<MyPsyClassListBean> getClassList(@Query("classId") int classId);
    //课程详情
    @GET("school/class/course")
    Observable<MyPsyCourseDetailCourseBean> getMyPsyCourseDetail(@Query("coursePackageId") int coursePackageId, @Query("courseId") int courseId , @Query("classId") int classId );
    //课程详情作业列表功能
    @GET("school/class/courseByUserTask")
    Observable<MyPsyCourseWrokBean> getMyPsyCourseTask(@Query("coursePackageId") int coursePackageId, @Query("courseId") int courseId, @Query("classId") int classId, @Query("studentId") int studentId);
    //当前课程还有没有新课
    @GET("school/class/getNewCourse")
    Observable<MyPsyClassHasUpBean> getNewCourse(@Query("classId") int classId);
    //取消作业
    @GET("school/sister/configWork")
    Observable<MyPsyQuxiaoBean> getCancelWork(@Query("userTaskId") int userTaskId);
    //师兄列表查询
    @GET("school/sister/byClass")
    Observable<MyPsySeniorsBean> getMyPsySenior();
    //三期课课程搜索
    @GET("school/class/courseSearch")
    Observable<MyPsySearchBean> getMyPsySearch(@Query("classId") int classId, @Query("keyword") String keyword);
    //学员名单列表查询
    @GET("school/student/list")
    Observable<MyPsyParticipabListBean> getParticipantsList();
    //辅导老师列表查询
    @GET("school/teacher")
    Observable<MyPsyMentorListBean> getMentorList();
    //三期课课程完成情况列表查询
    @GET("school/class/credit")
    Observable<MyPsyCreditsListBean> getCreditsList(@Query("classId") int classId, @Query("studentId") int studentId);
    /**
     * A parameterless GET; the reply parses into MyPsyProblemListBean.
     */
    @GET("school/commonProblem")
    Observable<MyPsyProblemListBean> getMyProblem();
    //三期课课程指南列表查询
    @GET("school/class/msg")
    Observable<MyPsyGuideBean> getPsyGuide();
    //最后学习课程
    @GET("school/class/lastByCourse")
    Observable<MyPsyLastStudyBean> getLastStudyCourse(@Query("classId") int classId);
    //是否有新内容
    @GET("school/class/courseOrTaskRenew")
    Observable<MyPsyHaveNewBean> getPsyHaveNew(@Query("classId") int classId);

    //三期课师兄详情
    @GET("school/student/detail")
    Observable<MyPsySeniorBean> getSeniorList(@Query("id") int id);
    //三期作业列表
    @GET("school/class/taskList")
    Observable<MyPsyjobListBean> getMyPsyWork(@Query("classId") int classId, @Query("offset") int offset);

    //三期作业详情2
    @GET("school/class/taskDetail")
    Observable<MyPsyLookWrokBean> getMyPsyLookWork(@Query("taskId") int taskId, @Query("studentId") int studentId);

    //三期作业详情1
    @GET("school/class/taskDetail")
    Observable<MyPsyLookWrokBean> getMyPsyLookWork(@Query("userTaskId") int userTaskId);



    //三期作业详情1
    @GET("school/class/taskPresent")
    Observable<MyPsyjobBean> getMyPsyWorkDetail(@Query("taskId") int taskId, @Query("userId") int userId);
    //三期作业详情2
    @GET("school/class/taskPresent")
    Observable<MyPsyjobBean> getMyPsyWorkDetail(@Query("taskId") int taskId);


    //师兄回复列表
    @GET("school/sister/taskReviewedList")
    Observable<MyPsySeniorHuiListBean> getMyPsyHuiFu(@Query("userTaskId") int userTaskId);
    /**
     * Reads the review for one userTaskId; getMyPsyHuiFu reads the reply list for the same id from
     * a different path.
     */
    @GET("school/sister/getReviews")
    Observable<MyPsySeniorPinyuBean> getMyPsySeniorPingYu(@Query("userTaskId") int userTaskId);
    //师兄批改作业
    @POST("/school/class/homework")
    Observable<MyPsyHomeWorkBean> getMyPsyDoWork(@Body HashMap body);
    /**
     * Reports time spent in a case live as two ints, e.g. liveId=12&onlineSecond=300. onlineSecond
     * is an int, so the value must fit the int range before it is passed.
     */
    @GET("school/caseLive/report")
    Observable<BaseResponse> liveReport(@Query("liveId") int liveId, @Query("onlineSecond") int onlineSecond );
    //老师信息
    @GET("school/teacher/detail")
    Observable<MyPsyHomeTeacherListBean> getHomeTeacher(@Query("id") int id);

    //优秀作业列表
    @GET("school/class/excellentTask")
    Observable<MyPsyYouxuiListBean> getMyPsyYouxuiWork(@Query("taskId") int taskId);
    /**
     * Pages with classId and offset, the same keys as getMyPsyWork but on
     * school/class/homeworkList and into a different bean.
     */
    @GET("school/class/homeworkList")
    Observable<MyPsyjobKeListBean> getMyPsyWorklist(@Query("classId") int classId, @Query("offset") int offset);
    //已提交作业列表
    @GET("school/class/submitTaskList")
    Observable<MyPsyYouXuiWorkBean> getMyPsyYouXuiWorkDetail(@Query("classId") int classId, @Query("offset") int offset);
    //已提交作业列表
    @GET("school/class/submitTaskList")
    Observable<MyPsyYouXuiWorkBean> getMyPsyYouXuiWorkDetail(@Query("classId") int classId, @Query("taskId") int taskId,@Query("offset") int offset);

    //课堂统计每个作业头部
    @GET("school/class/afterHomeworkTotal")
    Observable<MyPsyjobtitBean> getMyPsyWorkTitle(@Query("classId") int classId);

    /**
     * Completes a counselor task from a body map; ConslorPushWork posts to
     * counselor/task/homework, a different path with the same BaseResponse reply.
     */
    @POST("counselor/task/complete")
    Observable<BaseResponse> pushWork(@Body HashMap body);
    /**
     * Returns LoginSuccessBean, the same type as wxLogin and aliLogin, so all three login routes
     * can share one success handler.
     */
    @POST("mobilelogin")
    Observable<LoginSuccessBean> mobileLogin(@Body HashMap body);
    /**
     * Posts to welfarelistv31 with a body map, unlike welFareList, which posts to welfarelist with
     * none.
     */
    @POST("welfarelistv31")
    Observable<FuliHuodongBean> fuliHuodong(@Body HashMap body);
    /**
     * A bodyless POST; Retrofit sends an empty body and parses the reply into CardInfoBigBean.
     */
    @POST("cardinfo")
    Observable<CardInfoBigBean> getCardInfo();
    /**
     * Another bodyless POST, on the cardinfobanner path next to cardinfo.
     */
    @POST("cardinfobanner")
    Observable<MineBannerBean> cardinfobanner();
    /**
     * Parses into LabelInfoBean, the same bean getVipCourseMajorList uses for roleInfov31, so both
     * replies must fit one shape.
     */
    @POST("labeinfov31")
    Observable<LabelInfoBean> getLabelInfo(@Body HashMap body);
    //消息界面的反馈接口
   @POST("jpushreport")
    Observable<BaseResponse> jpushreport(@Body HashMap body);
    /**
     * A bodyless POST to psychol; psycholDetail and getAccDetail reach psychol/detail instead.
     */
    @POST("psychol")
    Observable<UniverPsyBean> getPsyList();
    /**
     * Search terms go in the POST body map, not in the query string.
     */
    @POST("coursesearch")
    Observable<SearchBean> coursesearch(@Body HashMap body);


    //发现
    @POST("forum/home/findByCategoryId")
    Observable<DiscussBean> getList(@Body HashMap body);
    /**
     * Fetches one forum post by id; detaillist pages the replies to the same post.
     */
    @GET("forum/post/find")
    Observable<InvitationTitleBean> detail(@Query("id") int id);
    /**
     * Pages replies with three keys, e.g. postId=9&page=2&size=20 requests the second page of
     * twenty.
     */
    @GET("forum/reply/pageable")
    Observable<InvitationDetailsBean> detaillist(@Query("postId") int postId,@Query("page") int page,@Query("size") int size);
    /**
     * Creates a reply from the body map; deleteReply removes one by id.
     */
    @POST("forum/reply/create")
    Observable<BaseResponse> detailreply(@Body HashMap body);
    /**
     * A parameterless GET that parses into FloatMwBean.
     */
    @GET("forum/popup/list")
    Observable<FloatMwBean> getFloatList();
    /**
     * Follows a post with a GET carrying postId; the reply is only a BaseResponse.
     */
    @GET("forum/follow")
    Observable<BaseResponse> follow(@Query("postId") int postId);
    /**
     * Likes one reply, keyed by replyId rather than postId.
     */
    @GET("forum/like")
    Observable<BaseResponse> like(@Query("replyId") int replyId);
    /**
     * Submits a reward for a reply, using the same replyId key as like.
     */
    @GET("forum/reward/submit")
    Observable<BaseResponse> reward(@Query("replyId") int replyId);
    /**
     * Sends three ints as query values, e.g. categoryId=1&labelId=4&type=2, and parses the ad into
     * PostingAdvBean.
     */
    @GET("forum/adv")
    Observable<PostingAdvBean> getInvitationAdv(@Query("categoryId") int categoryId, @Query("labelId") int labelId, @Query("type") int type);
    /**
     * Creates a post from the body map and reads PostingSucBean back; editPost posts edits to
     * forum/post/edit.
     */
    @POST("forum/post/create")
    Observable<PostingSucBean> postingMwmd(@Body HashMap body);
    /**
     * forum/category/list is bound twice: this method parses it as PostingLabelBean and getMark
     * parses the same path as HomeMarkBean.
     */
    @GET("forum/category/list")
    Observable<PostingLabelBean> getPostingLabel();
    /**
     * Reads forum/follow/viewed/num; getQingInfo calls forum/follow/viewed/removeTips under the
     * same prefix.
     */
    @GET("forum/follow/viewed/num")
    Observable<FollowGuanBean> getGuanInfonum();
    /**
     * Posts share data and parses the reply into NewShareBean; sharereport posts to a separate
     * path.
     */
    @POST("share/launch")
    Observable<NewShareBean> shareLaunch(@Body HashMap body);
    /**
     * A parameterless GET on vip/sellPageData, parsed into FinalVipBean.
     */
    @GET("vip/sellPageData")
    Observable<FinalVipBean> getNotMemberData();
    //vip专享微信群二维码
    @GET("distribution/weChatNumber")
    Call<ResponseBody> getliveWxCode(@Query("liveCode")String liveCode, @Query("userId") int userId);
    /**
     * Queries one course by courseId and parses into CourseEvaluateStateBean.
     */
    @GET("isCourseLove")
    Observable<CourseEvaluateStateBean> getCommentState(@Query("courseId") int courseId);
    /**
     * Reads a random forum user; getMwUserInfo reads forum/userInfo/findUserInfo into a different
     * bean.
     */
    @GET("forum/userInfo/findUserRandomInfo")
    Observable<MwRondomUserinfoBean> getMwRandomUserInfo();
    //Vip页面接口
    @GET("user/vipHome")
    Observable<MainVipBean> getVipData();
    //刷新配置接口
    @POST("configure")
    Observable<ConfigerBean> configure();
    //首页配置接口
    @GET("home/layout")
    Observable<MainBean> getMainData();
    //定时器弹框
    @GET("elasticFrame")
    Observable<MainDialogBean> getHomeDialog();
    //课表主接口
    @POST("course/list")
    Observable<CourseListBean> courseList(@Body HashMap body);
    //课表查询作业
    @POST("campwork/findByCoursePackageIdAndCourseId")
    Observable<CourseWorkBean> getWorkList(@Body HashMap body);
    //培训首页列表
    @POST("bbyl/findSmallCoursePackageList")
    Observable<TrainListBean> getTrainList(@Body HashMap body);
    /**
     * Posts the body map to mini-play-course and parses MiniAudiosBean.
     */
    @POST("mini-play-course")
    Observable<MiniAudiosBean> miniPlay(@Body HashMap body);
    //提交完成作业
    @POST("bbyl/campwork/create")
    Observable<BaseResponse> trainPushWork(@Body HashMap body);
    /**
     * Counterpart of trainPushWork: both post a body map under bbyl/campwork, one to create and
     * this one to delete.
     */
    @POST("bbyl/campwork/delete")
    Observable<BaseResponse> deleteWork(@Body HashMap body);
    //作业点赞
    @POST("campWorkPraise/create")
    Observable<BaseResponse> TrainWorkPraise(@Body HashMap body);
    //培训打点
    @POST("bbyl/reportCoursePackegeProgress")
    Observable<BaseResponse> reportProgress(@Body HashMap body);
    //直播专区接口列表
    @GET("live/newList")
    Observable<LiveTypeBean> getliveTppeList();
    //直播专区接口列表
    @GET("live/typeList")
    Observable<LiveNewListBean> getliveList(@Query("page") int page,@Query("typeId") int typeId);
    /**
     * Pages with page and size, e.g. page=1&size=10; ScholMoneyViewList uses the same pair on
     * bestie/scholarship.
     */
    @GET("bestie/shareData")
    Observable<ScholInvitationBean> InvitationList(@Query("page") int page,@Query("size") int size);
//课程类别
    @GET("live/label")
    Observable<CourseTypeLiveBean> getLiveCourse(@Query("labelId") int labelId);
    //课程推荐
    @GET("index/counselorList")
    Observable<HomeSkuBean> mainSku();
    /**
     * Shares its name with getCounselor(labelId, keyword) but not its path or bean: the
     * one-argument call goes to counselor and parses CounselorListBean, the two-argument call goes
     * to counselor/teacher/list.
     */
    @GET("counselor")
    Observable<CounselorListBean> getCounselor(@Query("labelId") int labelId);
    /**
     * Reads index/consulting; HomeConsultSingUp posts to index/consulting/enroll.
     */
    @GET("index/consulting")
    Observable<HomeConsultBean> getHomeConsult();
    //预约
    @POST("coursePackage/appointmentUser/save")
    Observable<BaseResponse> courseAppoint(@Body HashMap body);
    /**
     * Fetches a JSON document relative to the base URL as raw bytes. Nothing parses it here, so
     * the caller must execute or enqueue the Call and close the ResponseBody, or the connection is
     * not released.
     */
    @GET("ConsultantTrainingProgram.json")
    Call<ResponseBody> gePsyClassPage();
    //左右滑动广告
    @GET("index/subjectPackage")
    Observable<HomePackageBean> getHomePackage();
    //活动
    @GET("index/newSubjectPackage")
    Observable<HomeNewSubjectBean> getNewSubjectPackage(@Query("type") int type);
    /**
     * A parameterless GET on index/common, parsed into HomeCommendBean.
     */
    @GET("index/common")
    Observable<HomeCommendBean> getHomeCmmendData();
    //选择课程
    @GET("distribution/goods/course")
    Observable<LoveShareCourseBean> getCourseList(@Query("labelId") int labelId);
    /**
     * Part of the distribution/goods family: course takes a labelId, while psychol, counselor and
     * member take no parameter.
     */
    @GET("distribution/goods/psychol")
    Observable<LoveSharePsyBean> getPsycholList();
    //收益
    @GET("bestie/scholarship")
    Observable<ScholMoneyBean> ScholMoneyViewList(@Query("page") int page,@Query("size") int size);
    //收益明细
    @GET("distribution/income")
    Observable<LoveShareDistributionBean> getDistributionCoin();
    //首页
    @GET("bestie/index")
    Observable<ScholArshipHomeBean> ScholArship();
    /**
     * Pages by labelId, page and size, e.g. labelId=2&page=1&size=10.
     */
    @GET("bestie/course")
    Observable<ScholLableBean> ScholLableList(@Query("labelId") int labelId,@Query("page") int page,@Query("size") int size);
    /**
     * A parameterless GET; the reply parses into IsHavaCouponBean.
     */
    @GET("coupon/isReceiveExclusiveMember")
    Observable<IsHavaCouponBean> getisHavaCoupon();
    /**
     * The four earningsRecord methods share one endpoint and differ only in the bean that parses
     * the reply. The tab value sent has to match the bean of the method called.
     */
    @GET("distribution/earningsRecord")
    Observable<RecordCourseBean> getEarningsRecordCourse(@Query("tab") String tab);
    /**
     * tab is a String, so passing null makes Retrofit leave the key out and the request goes to
     * plain distribution/earningsRecord.
     */
    @GET("distribution/earningsRecord")
    Observable<RecordVipBean> getEarningsRecord(@Query("tab") String tab);
    @GET("distribution/earningsRecord")
    Observable<RecordPsyBean> getEarningsRecordPsy(@Query("tab") String tab);
    @GET("distribution/earningsRecord")
    Observable<RecordConslorBean> getEarningsRecordConslor(@Query("tab") String tab);
    //咨询师列表
    @GET("counselor/teacher/list")
    Observable<ConsultListBean> getCounselor(@Query("labelId") int labelId, @Query("keyword") String keyword);
    /**
     * Reads counselor/index into ConsultIndexBean.
     */
    @GET("counselor/index")
    Observable<ConsultIndexBean> consultPage();
    //Vip用户有没有咨询券
    @GET("counselor/coupon")
    Observable<ConslorCoupeBean> getCoupon(@Query("id") int id);
    /**
     * A parameterless GET; the reply parses into HotlineDiffBean.
     */
    @GET("hotline/basis")
    Observable<HotlineDiffBean> hotLineDiff();
    /**
     * Reads home/interests, next to home/index used by getMineData.
     */
    @GET("home/interests")
    Observable<MineRightBean> getMineRightData();
    //咨询师详情
    @GET("counselor/detail")
    Observable<ConslorDetailBean> getConslorDetail(@Query("id") int id);
    /**
     * A bodyless POST; Retrofit attaches an empty body and parses SignupBean.
     */
    @POST("index/consulting/enroll")
    Observable<SignupBean> HomeConsultSingUp();
    /**
     * Shares its name with getConslorList(roomId), which calls counselor/room/consultingPlan/list
     * and returns ConslorListBean; the no-argument form here reads counselor/room/mine.
     */
    @GET("counselor/room/mine")
    Observable<MyConsultBean> getConslorList();
    /**
     * Reads counselor/label into ConsultantLableBean.
     */
    @GET("counselor/label")
    Observable<ConsultantLableBean> getLabel();
    /**
     * Posts to course-detail/resource, a sub-path of the course-detail endpoint that
     * getCourseDetail uses.
     */
    @POST("course-detail/resource")
    Observable<CourseVideoSizeBean> getCourseSize(@Body HashMap body);
    //评论
    @POST("comment")
    Observable<CommentBean> comment(@Body HashMap body);
    //评论列表
    @POST("commentlist")
    Observable<CourseCommentBean> commentList(@Body HashMap body);
    //评论，点赞
    @POST("praise")
    Observable<CommentPraiseBean> praise(@Body HashMap body);
    //删除评论
    @POST("commentdel")
    Observable<BaseResponse> delComment(@Body HashMap body);
    //轮播图
    @GET("banner/list")
    Observable<CommentBannerBean> getBanner(@Query("position") int position);
    /**
     * Reads one live by id; getLiveRoal and getLiveUFO take the same value under the key liveId.
     */
    @GET("live/detail")
    Observable<LiveDetailBean> getliveDetail(@Query("id") int id);
    //表单
    @GET("counselorEntryFormV3.json")
    Call<ResponseBody> getMyConslorInfoQ();
    /**
     * A parameterless GET on hotline/personnelList.
     */
    @GET("hotline/personnelList")
    Observable<HotLineTeacherBean> getHotLineTeacher();
    /**
     * Posts a body map to counselor/sku/send and reads only BaseResponse.
     */
    @POST("counselor/sku/send")
    Observable<BaseResponse> sendCounselor(@Body HashMap body);
    /**
     * Takes no parameters, so this declaration adds nothing identifying to the request.
     */
    @GET("hotline/find")
    Observable<AssistantShareBean> AssistantByUserId();
    //约课
    @POST("hotline/reserve")
    Observable<BaseResponse> yuYueTime(@Body HashMap body);
    //用户行为上传
    @POST("event-statis-srv/uploadEvent")
    Observable<BaseResponse> uploadEvent(@Body HashMap body);
    //学习情况
    @GET("studyReport/psychology")
    Observable<MineStudyReportBean> getStudyReportData();
    //学习进度修改
    @POST("school/class/learningProgress")
    Observable<BaseResponse> learningProgress(@Body HashMap body);
    /**
     * The mobile value is a String query, so Retrofit URL-encodes it and leaves the key out when
     * it is null.
     */
    @GET("merge_mobile")
    Observable<BaseResponse> mergeMobile(@Query("mobile")String mobile);
    //直播课信息
    @GET("live/ufo/list")
    Observable<LiveCourseBean> getLiveCourseList(@Query("liveId") int liveId );
    /**
     * A bodyless POST on taglist, parsed into TagListBean.
     */
    @POST("taglist")
    Observable<TagListBean> taglist();
    /**
     * Reads counselor/room/role into MyConsulInforoleBean.
     */
    @GET("counselor/room/role")
    Observable<MyConsulInforoleBean> getInforole();
    /**
     * Reads the caller's identity in one live by liveId.
     */
    @GET("live/user/identity")
    Observable<LiveRoalBean> getLiveRoal(@Query("liveId") int liveId);
    /**
     * A parameterless GET on user/psychol/experience.
     */
    @GET("user/psychol/experience")
    Observable<VipPsyListBean>getVipPsyList();

    //获取最后绑定的手机号码
    @GET("counselor/mobile")
    Observable<CounselorMobileBean>getLastBindingMobile();
    //是否存在未创建的咨询室
    @GET("counselor/room/toBeCreated")
    Observable<IsHaveUnCreateRoomBean>getIsHaveUnCreateRoom();
    //点击绑定微信
    @GET("merge_wx")
    Observable<BaseResponse> mergeWx(@Query("unionId") String unionId);
    /**
     * encryptContent travels in the query string, so Retrofit URL-encodes it as a query value.
     */
    @GET("decryptPassword")
    Observable<PasswordBean> decryptPassword(@Query("encryptContent") String encryptContent);
    //课程测评列表
    @GET("testq/list")
    Observable<VipTestListBean> getVipTestList();
    /**
     * Reads course/vip/recommend into MainVipRecommendBean.
     */
    @GET("course/vip/recommend")
    Observable<MainVipRecommendBean> getVipRecommend();
    /**
     * psychol/detail is bound twice with a body map: this method parses AcclassDetailBean,
     * psycholDetail parses PsychDetailBean.
     */
    @POST("psychol/detail")
    Observable<AcclassDetailBean> getAccDetail(@Body HashMap body);

    //回放
    @GET("live/msg/page")
    Observable<LiveBackChatBean> getLiveBack(@Query("liveId") int liveId, @Query("pageNo") int pageNo);

    /**
     * Posts homework to counselor/task/homework; pushWork uses counselor/task/complete.
     */
    @POST("counselor/task/homework")
    Observable<BaseResponse> ConslorPushWork(@Body HashMap body);
    /**
     * Reads the visitor detail for one roomId into ConsultCaseVisitorBean.
     */
    @GET("counselor/room/visitor/detail")
    Observable<ConsultCaseVisitorBean> ConsuCaseUserInfoQuery(@Query("roomId") int roomId);
    //签到
    @POST("signin")
    Observable<MainSigninBean> Minesignin();
    /**
     * Lists tasks for a roomId; MyConsultWorkDetail then takes one taskId from that list's domain.
     */
    @GET("counselor/task/list")
    Observable<MyConsultWorkBean> MyConsultWork(@Query("roomId") int roomId);
    /**
     * Reads one task detail keyed by taskId instead of roomId.
     */
    @GET("counselor/task/detail")
    Observable<MyConsultWorkDetailBean> MyConsultWorkDetail(@Query("taskId") int taskId);
    /**
     * counselor/leave is bound to two verbs: this GET reads one leave by leaveId, while
     * MyConsultleaveSubmit POSTs a body map to the same path.
     */
    @GET("counselor/leave")
    Observable<MyConsultLeaveDetailBean> MyConsultleave(@Query("leaveId") int leaveId);
    /**
     * Same path as MyConsultleave, but POST with a body map.
     */
    @POST("counselor/leave")
    Observable<BaseResponse> MyConsultleaveSubmit(@Body HashMap body);
    /**
     * Posts to counselor/leave/correct, a sub-path of the leave endpoint.
     */
    @POST("counselor/leave/correct")
    Observable<BaseResponse> MyConsultleaveSure(@Body HashMap body);
    /**
     * Reads leave-time slots for a roomId into TeacherTimeBean.
     */
    @GET("counselor/teachertime/askForLeave/list")
    Observable<TeacherTimeBean> MyConsultleaveTime(@Query("roomId") int roomId);
    /**
     * Posts a body map to counselor/room/autoReply; deleteAssisautoReply sends DELETE to the same
     * path.
     */
    @POST("counselor/room/autoReply")
    Observable<MyConsultAssisReplyAddBean> addAndEditAssistant(@Body HashMap body);
    /**
     * A GET keyed by roomId whose reply is only BaseResponse.
     */
    @GET("counselor/room/actualEnd")
    Observable<BaseResponse> caseEndSure(@Query("roomId") int roomId);
    /**
     * Sends two ids as query values on a GET, e.g. room/delay/ask?roomId=5&currentRoomTimeId=11.
     */
    @GET("room/delay/ask")
    Observable<BaseResponse> conslorAgreeAddTime(@Query("roomId") int roomId, @Query("currentRoomTimeId") int currentRoomTimeId);
    /**
     * Posts a text message body map; sendConsultCumMsg posts to counselor/room/sendSysMsg instead.
     */
    @POST("counselor/room/sendTextMsg")
    Observable<BaseResponse> consultSendMsg(@Body HashMap body);
    /**
     * Overloaded by argument count: two ints send contentType and contentId only, e.g.
     * coupon/available?contentType=1&contentId=30.
     */
    @GET("coupon/available")
    Observable<MaxCouponBean> couponBuy(@Query("contentType") int contentType, @Query("contentId") int contentId);
    /**
     * The three-argument overload adds skuId, e.g. &skuId=4, on the same path and into the same
     * MaxCouponBean.
     */
    @GET("coupon/available")
    Observable<MaxCouponBean> couponBuy(@Query("contentType") int contentType, @Query("contentId") int contentId, @Query("skuId") int skuId);
    /**
     * Posts the body map to couponget and reads only BaseResponse.
     */
    @POST("couponget")
    Observable<BaseResponse> couponGet(@Body HashMap body);
    /**
     * One of several progress reporters: this one posts to campCoursePlayer/create, while
     * reportProgress, reportCourseprogress and learningProgress post to their own paths.
     */
    @POST("campCoursePlayer/create")
    Observable<BaseResponse> courseProgresRepot(@Body HashMap body);
    /**
     * Posts a body map to coursewelfarelist and parses CourseActivityListBean.
     */
    @POST("coursewelfarelist")
    Observable<CourseActivityListBean> coursewelfarelist(@Body HashMap body);
    /**
     * Reads by visitingUid, while submiMateria posts to counselor/room/originalDataCollation, a
     * different path.
     */
    @GET("counselor/originalData")
    Observable<MyConsultTingMateriaBean> createConssaMateriaQuery(@Query("visitingUid") int visitingUid);
    /**
     * Lists summaries for a roomId; createConssaZongQuery reads one by id, and submitZong posts to
     * the singular path.
     */
    @GET("counselor/room/consultationSummary/list")
    Observable<MyConsultTingZongBean> createConssaZong(@Query("roomId") int roomId);
    /**
     * Reads one summary by id rather than by roomId.
     */
    @GET("counselor/room/consultationSummary")
    Observable<MyConsultTingZongQueryBean> createConssaZongQuery(@Query("id") int id);
    /**
     * Three keys, e.g. roomId=3&keyword=sleep&offset=0; a null keyword is left out of the URL by
     * Retrofit.
     */
    @GET("counselor/room/keyword")
    Observable<MyConsultKeywordBean> createConssakeyword(@Query("roomId") int roomId, @Query("keyword") String keyword, @Query("offset") int offset);
    /**
     * Posts to counselor/visit/counselorVisit; the visit list is read back from
     * counselor/visit/list.
     */
    @POST("counselor/visit/counselorVisit")
    Observable<BaseResponse> createConssatisfaction(@Body HashMap body);
    /**
     * Sends both roomId and id; getCaseList lists by roomId only, and submiCase posts to the same
     * path.
     */
    @GET("counselor/room/caseConceptualization")
    Observable<MyConsultCaseBean> createConsuCaseQuery(@Query("roomId") int roomId, @Query("id") int id);
    /**
     * Reads one profile by id; submiPersona posts to the same path, and createPersonalistQuery
     * lists by roomId.
     */
    @GET("counselor/room/personalityProfile")
    Observable<MyConsultPersonaBean> createConsuPersonaQuery(@Query("id") int id);
    /**
     * GET on counselor/room/initialPlan; submiTheres posts to the same path.
     */
    @GET("counselor/room/initialPlan")
    Observable<MyConsultTingThereBean> createConsuTheresQuery(@Query("roomId") int roomId);
    /**
     * Reads by id into MyConsultHealingBean.
     */
    @GET("counselor/assistant/getByUid")
    Observable<MyConsultHealingBean> createConsueHaling(@Query("id") int id);
    /**
     * Lists personality profiles for a roomId.
     */
    @GET("counselor/room/personalityProfile/list")
    Observable<MyConsultPerdonlistBean> createPersonalistQuery(@Query("roomId") int roomId);
    @HTTP(hasBody = true, method = "DELETE", path = "counselor/room/autoReply")
    Observable<MyConsultAssisReplyStateBean> deleteAssisautoReply(@Query("autoReplyId") int autoReplyId);
    /**
     * A List query: Retrofit repeats the key once per element, so [3, 8] becomes
     * timeIds=3&timeIds=8; null elements are skipped and an empty list adds no timeIds. The
     * leading slash resolves from the host root.
     */
    @GET("/counselor/healer/batchDisable")
    Observable<BaseResponse> deleteHealerTime(@Query("timeIds") List<Integer> timeIds);
    @HTTP(hasBody = true, method = "DELETE", path = "forum/post/delete")
    Observable<BaseResponse> deleteInvitate(@Query("id") int id);
    /**
     * Same DELETE pattern as deleteInvitate, on forum/reply/delete.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "forum/reply/delete")
    Observable<BaseResponse> deleteReply(@Query("id") int id);
    /**
     * Teachertime counterpart of deleteHealerTime, with the same repeated timeIds rule and
     * root-relative path.
     */
    @GET("/counselor/teachertime/batchDisable")
    Observable<BaseResponse> deleteTeacherTime(@Query("timeIds") List<Integer> timeIds);
    /**
     * The trailing slash in bbyl/device/generate/ is kept in the request path as written.
     */
    @POST("bbyl/device/generate/")
    Observable<ServerDeviceIdBean> deviceGenerate(@Body HashMap body);
    //按完整地址下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
    /**
     * Posts the edited post as a body map.
     */
    @POST("forum/post/edit")
    Observable<BaseResponse> editPost(@Body HashMap body);
    /**
     * Posts a body map to live/proclamation/save.
     */
    @POST("live/proclamation/save")
    Observable<BaseResponse> editProcla(@Body HashMap body);
    /**
     * The one body that is not a HashMap: the whole list of EventTrackBean is handed to the
     * converter as a single value, so three events go out in one request. The trailing slash stays
     * in the path.
     */
    @POST("data/api/track/")
    Observable<BaseResponse> eventTrack(@Body List<EventTrackBean> events);
    /**
     * Posts a body map to counselor/course/cpkOrCourseShare; forwardCpkCourse posts to
     * counselor/course/sendRoom.
     */
    @POST("counselor/course/cpkOrCourseShare")
    Observable<BaseResponse> forwardCourse(@Body HashMap body);
    /**
     * Reads back only BaseResponse, like forwardCourse.
     */
    @POST("counselor/course/sendRoom")
    Observable<BaseResponse> forwardCpkCourse(@Body HashMap body);
    /**
     * Lists auto-replies for a roomId; the add/edit and delete calls work on single entries.
     */
    @GET("counselor/room/autoReply/list")
    Observable<MyConsultAssisReplyListBean> getAssisList(@Query("roomId") int roomId);
    /**
     * GET on the status path; setAssisState POSTs to the same path with the same roomId key.
     */
    @GET("counselor/room/autoReply/status")
    Observable<MyConsultAssisReplyStateBean> getAssisState(@Query("roomId") int roomId);
    /**
     * Parses into CouponListBean, the same bean mycouponlist uses for coupon/list/mine.
     */
    @GET("coupon/list/sj")
    Observable<CouponListBean> getCOnsultCoupe();
    /**
     * Lists case conceptualizations for a roomId.
     */
    @GET("counselor/room/caseConceptualization/list")
    Observable<CaseListBean> getCaseList(@Query("roomId") int roomId);
    /**
     * A parameterless GET parsed into MainCheckInBean.
     */
    @GET("content/emotionCopyWriting")
    Observable<MainCheckInBean> getCheckInData();
    /**
     * Reads counselor info by id.
     */
    @GET("counselor/teacher/getByUid")
    Observable<MyConsultConslorInfoBean> getConslorInfo(@Query("id") int id);
    /**
     * One-argument overload of getConslorList, resolved by arity against the no-argument form.
     */
    @GET("counselor/room/consultingPlan/list")
    Observable<ConslorListBean> getConslorList(@Query("roomId") int roomId);
    /**
     * Teachertime booked slots paged by offset; the healer version adds a type key.
     */
    @GET("counselor/teachertime/booked")
    Observable<MyConsultDateAllBean> getConsuDateAllTime(@Query("offset") int offset);
    /**
     * Disables one slot by timeId; the batch form takes a list of ids.
     */
    @GET("counselor/teachertime/disable")
    Observable<MyConsultDateDeleteTimeBean> getConsuDateDelete(@Query("timeId") int timeId);
    /**
     * day is a String query, URL-encoded by Retrofit and dropped when null.
     */
    @GET("counselor/teachertime/dayTimeInfo")
    Observable<MyConsultDateRiliBean> getConsuDateRili(@Query("day") String day);
    /**
     * A parameterless GET returning MyConsultDateTimeBean, like the healer form.
     */
    @GET("counselor/teacher/monthRange/reducible/time")
    Observable<MyConsultDateTimeBean> getConsuDateRiliTime();
    /**
     * Healer counterpart of getConsuDateAllTime with an extra type, e.g. offset=0&type=1.
     */
    @GET("counselor/healer/booked")
    Observable<MyConsultDateAllBean> getConsuDatehealerAllTime(@Query("offset") int offset, @Query("type") int type);
    /**
     * Healer counterpart of getConsuDateDelete.
     */
    @GET("counselor/healer/disable")
    Observable<MyConsultDateDeleteTimeBean> getConsuDatehealerDelete(@Query("timeId") int timeId);
    /**
     * Shares healer/dayTimeInfo with getTimeForYuYue, which adds id and parses a different bean.
     */
    @GET("counselor/healer/dayTimeInfo")
    Observable<MyConsultDateRiliBean> getConsuDatehealerRili(@Query("day") String day, @Query("type") int type);
    /**
     * Healer counterpart of getConsuDateRiliTime.
     */
    @GET("counselor/healer/monthRange/reducible/time")
    Observable<MyConsultDateTimeBean> getConsuDatehealerRiliTime();
    /**
     * Lists packages by typeId; getContentTab reads original/package/type.
     */
    @GET("original/package/list")
    Observable<ContentListBean> getContentList(@Query("typeId") int typeId);
    /**
     * A parameterless GET on original/package/type.
     */
    @GET("original/package/type")
    Observable<ContentTabBean> getContentTab();
    /**
     * Reads the voice log for a roomId.
     */
    @GET("counselor/room/voiceLog")
    Observable<ConsultPlayAudioBean> getConusltAudioList(@Query("roomId") int roomId);
    /**
     * The counselor member of the distribution/goods family.
     */
    @GET("distribution/goods/counselor")
    Observable<LoveShareConslorBean> getCounselorList();
    /**
     * A parameterless GET on counselor/praise.
     */
    @GET("counselor/praise")
    Observable<CounselorPraiseBean> getCounselorPraise();
    /**
     * Needs both ids, e.g. couponId=2&userCouponId=17.
     */
    @GET("coupon/detail")
    Observable<CouponDeatilBean> getCouponDetail(@Query("couponId") int couponId, @Query("userCouponId") int userCouponId);
    /**
     * Reads the share state for one courseId.
     */
    @GET("bbyl/share/info")
    Observable<CourseStateBean> getCourseDetailShareState(@Query("courseId") int courseId);
    /**
     * The emotionalCoach family: index, cpkType, allByDynamic, itemCpkType and listByCpk.
     */
    @GET("emotionalCoach/index")
    Observable<EmotionalCoachIndexBean> getEmotionalCoachIndex();
    /**
     * A parameterless GET parsed into EmotionalTypeBean.
     */
    @GET("emotionalCoach/cpkType")
    Observable<EmotionalTypeBean> getEmotionalCpkType();
    /**
     * A parameterless GET on emotionalCoach/allByDynamic.
     */
    @GET("emotionalCoach/allByDynamic")
    Observable<EmotionalMoreNewBean> getEmotionalMoreNew();
    @GET(" courseProgram/indexByCourse")
    Observable<FinalVipCourseBean> getFinalVipCourse();
    /**
     * Reads vipRecommend/home into FinalVipRecmondBean.
     */
    @GET("vipRecommend/home")
    Observable<FinalVipRecmondBean> getFinalVipRecommend();
    /**
     * A GET keyed by roomId whose reply is only BaseResponse.
     */
    @GET("counselor/room/counselorConfirm")
    Observable<BaseResponse> getFitstTimeData(@Query("roomId") int roomId);
    /**
     * Posts a body map to userLabelSort and parses GiftPackgeDialogBean.
     */
    @POST("userLabelSort")
    Observable<GiftPackgeDialogBean> getGiftPackgeDialog(@Body HashMap body);
    /**
     * Reads all members for a roomId.
     */
    @GET("counselor/room/allMember")
    Observable<MyConsultImGroupMenberInfoBean> getGroupMemberInfo(@Query("roomId") int roomId);
    /**
     * Lists growth reports for a roomId; quaryGrow reads one.
     */
    @GET("counselor/room/growthReport/list")
    Observable<GrowListBean> getGrowList(@Query("roomId") int roomId);
    /**
     * Healer counterpart of getTeacherTime, paged by offset, on a root-relative path.
     */
    @GET("/counselor/healer/noBooked")
    Observable<MyConsultDateBean> getHealerTime(@Query("offset") int offset);
    /**
     * The index/ family continues here with msgList and variety.
     */
    @GET("index/msgList")
    Observable<HomeMessageBean> getHomeMessage();
    /**
     * location is an int query, e.g. findByLocation?location=1.
     */
    @GET("bbyl/ufomanage/findByLocation")
    Observable<UfoBean> getHomeUfo(@Query("location") int location);
    /**
     * A parameterless GET on index/variety.
     */
    @GET("index/variety")
    Observable<HomeVarietyBean> getHomeVariety();
    /**
     * roomId is a String here, while most room calls take an int; a null roomId is left out of the
     * query.
     */
    @GET("rong/im/status")
    Observable<IMTokenBean> getIMState(@Query("userId") int userId, @Query("roomId") String roomId);
    /**
     * A parameterless GET returning IMTokenBean, the same bean as getIMState.
     */
    @GET("rong/token")
    Observable<IMTokenBean> getIMToken();
    /**
     * Reads isJoinTheGang; saveSelelctLables posts to joinTheGang.
     */
    @GET("isJoinTheGang")
    Observable<IsJoinBangBean> getIsJoinB();
    /**
     * Takes the same cpkTypeId key that getListByCpk sends.
     */
    @GET("emotionalCoach/itemCpkType")
    Observable<EmotionalItemTypeBean> getItemCpkType(@Query("cpkTypeId") int cpkTypeId);
    /**
     * Sends three keys, e.g. cpkTypeId=1&cpkItemTypeId=5&page=2; getTalentList reuses the reply
     * bean without the item type.
     */
    @GET("emotionalCoach/listByCpk")
    Observable<EmotionalTypeCourseBean> getListByCpk(@Query("cpkTypeId") int cpkTypeId, @Query("cpkItemTypeId") int cpkItemTypeId, @Query("page") int page);
    /**
     * Reads live/ufo; getLiveCourseList reads live/ufo/list with the same liveId key.
     */
    @GET("live/ufo")
    Observable<LiveUFOBean> getLiveUFO(@Query("liveId") int liveId);
    /**
     * Second binding of forum/category/list, parsed as HomeMarkBean.
     */
    @GET("forum/category/list")
    Observable<HomeMarkBean> getMark();
    /**
     * Second binding of experienceMember/find: getMembersData parses it as MainBean, this method
     * parses it as MemberBean.
     */
    @GET("experienceMember/find")
    Observable<MemberBean> getMemberData();
    /**
     * The member entry of the distribution/goods family.
     */
    @GET("distribution/goods/member")
    Observable<LoveShareMemberBean> getMemberList();
    /**
     * A bodyless POST on a root-relative path; Retrofit sends an empty body.
     */
    @POST("/coupon/memberReceive")
    Observable<MemberPriceBean> getMemberredData();
    /**
     * Reads user info; setMwUserInfo writes it through forum/userInfo/setUserInfo.
     */
    @GET("forum/userInfo/findUserInfo")
    Observable<MwUserInfoBean> getMwUserInfo();
    /**
     * The leading slash resolves from the host root.
     */
    @GET("/counselor/room/detail")
    Observable<MyConsultDetailsBean> getMyConsDetails(@Query("roomId") int roomId);
    /**
     * Reads the schedule for a roomId.
     */
    @GET("counselor/roomtime/arrangement")
    Observable<MyConsultScheduleBean> getMyConsdate(@Query("roomId") int roomId);
    /**
     * Reads active dates for a roomId.
     */
    @GET("counselor/room/getActiveDate")
    Observable<MyDateTimeListBean> getMyConsdatetime(@Query("roomId") int roomId);
    /**
     * Needs both roomId and userId.
     */
    @GET("counselor/room/visitor/info")
    Observable<MyConsultInfoAnsowBean> getMyConslorInfoA(@Query("roomId") int roomId, @Query("userId") int userId);
    /**
     * A root-relative path keyed by roomId.
     */
    @GET("/counselor/room/member")
    Observable<MyConsultMemberlBean> getMyConslorMember(@Query("roomId") int roomId);
    /**
     * Parses into MyConsultTimeBean, the same bean getMyConsmember uses.
     */
    @GET("counselor/roomtime/list")
    Observable<MyConsultTimeBean> getMyConslorTime(@Query("roomId") int roomId);
    /**
     * A root-relative path keyed by roomId.
     */
    @GET("/counselor/room/serviceNotice")
    Observable<MyConsultNoticeBean> getMyConslornotice(@Query("roomId") int roomId);
    /**
     * counselor/visit/list is bound twice: here it is parsed as MyConsultTimeBean, and
     * getMyConssatisfaction parses it as MySatisfactionBean.
     */
    @GET("counselor/visit/list")
    Observable<MyConsultTimeBean> getMyConsmember(@Query("roomId") int roomId);
    /**
     * Reads image data for a roomId.
     */
    @GET("counselor/room/imgImData")
    Observable<MyConsultSelectImageBean> getMyConspicture(@Query("roomId") int roomId);
    /**
     * Same path and key as getMyConsmember, but parsed into a different bean.
     */
    @GET("counselor/visit/list")
    Observable<MySatisfactionBean> getMyConssatisfaction(@Query("roomId") int roomId);
    /**
     * Reads online audience for a liveId.
     */
    @GET("live/listByOnlineUsers")
    Observable<LiveAudienceBean> getOnLineAudienceList(@Query("liveId") int liveId);
    /**
     * Needs orderType and orderId together.
     */
    @GET("order/detail")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderType") int orderType, @Query("orderId") int orderId);
    /**
     * Reads one package by cpkId.
     */
    @GET("cpk/content")
    Observable<PsycholCourseIndexBean> getPackageIndex(@Query("cpkId") int cpkId);
    /**
     * Reads push settings; setPushSetting writes them through a body map.
     */
    @GET("forum/user/push/getSetting")
    Observable<PushInfoBean> getPushSetting();
    @GET("forum/follow/viewed/removeTips")
    Observable<BaseResponse> getQingInfo();
    /**
     * A parameterless GET on balance/records.
     */
    @GET("balance/records")
    Observable<RecordBean> getRecords();
    /**
     * A parameterless GET parsed into ScholWelfeBean.
     */
    @GET("girlfriendWelfareUps")
    Observable<ScholWelfeBean> getSchopWelfeData();
    /**
     * A parameterless GET parsed into SevillanasBean.
     */
    @GET("psyIntroductoryClass")
    Observable<SevillanasBean> getSevillanasPage();
    /**
     * Another raw .json fetch; the caller parses and closes the body.
     */
    @GET("CommonShare.json")
    Call<ResponseBody> getShareData();
    /**
     * Reads signin/findSignDate; the reminder pair follows.
     */
    @GET("signin/findSignDate")
    Observable<SigninTimeBean> getSiginTime();
    /**
     * Reads the reminder state; setSiginTip calls signin/checkInReminder.
     */
    @GET("signin/isCheckInReminder")
    Observable<SigninTipBean> getSiginTip();
    /**
     * A parameterless GET on forum/home/tab.
     */
    @GET("forum/home/tab")
    Observable<TabIconBean> getTabIcon();
    /**
     * The talent family parallels emotionalCoach and reuses its beans.
     */
    @GET("talent/index")
    Observable<PsycholTalentBean> getTalentIndex();
    /**
     * Reuses EmotionalTypeCourseBean but sends no item-type id.
     */
    @GET("talent/listByCpk")
    Observable<EmotionalTypeCourseBean> getTalentList(@Query("cpkTypeId") int cpkTypeId, @Query("page") int page);
    /**
     * Reuses EmotionalItemTypeBean with no parameter.
     */
    @GET("talent/cpkType")
    Observable<EmotionalItemTypeBean> getTalentType();
    /**
     * Posts a body map to course/talkList.
     */
    @POST("course/talkList")
    Observable<TKXListBean> getTalkList(@Body HashMap body);
    /**
     * Root-relative path, paged by offset.
     */
    @GET("/counselor/teachertime/noBooked")
    Observable<MyConsultDateBean> getTeacherTime(@Query("offset") int offset);
    /**
     * Same path as getConsuDatehealerRili, but also sends id, e.g. day=...&id=6&type=1.
     */
    @GET("counselor/healer/dayTimeInfo")
    Observable<YuYueTimeInfoBean> getTimeForYuYue(@Query("day") String day, @Query("id") int id, @Query("type") int type);
    /**
     * A parameterless GET on user/data.
     */
    @GET("user/data")
    Observable<TJDataBean> getTjData();
    /**
     * A raw .json fetch; the caller parses and closes the body.
     */
    @GET("psychologyPracticalTools.json")
    Call<ResponseBody> getToolsData();
    /**
     * Keyed by uid.
     */
    @GET("counselor/measuring")
    Observable<ConsultUserMeasureBean> getUserMeasureData(@Query("uid") int uid);
    /**
     * A raw .json fetch into a ResponseBody.
     */
    @GET("ClientConfig.json")
    Call<ResponseBody> getVipDialogData();
    /**
     * A bodyless POST on onsalemember.
     */
    @POST("onsalemember")
    Observable<VipListBean> getVipList();
    /**
     * A parameterless GET on user/vipPostNum.
     */
    @GET("user/vipPostNum")
    Observable<VipPostNumBean> getVipPostNum();
    /**
     * Reads the visitor's online state for a roomId.
     */
    @GET("counselor/room/visiting/onlineStatus")
    Observable<VisiteronLineState> getVisiterOnLineState(@Query("roomId") int roomId);
    /**
     * A root-relative path with no parameters.
     */
    @GET("/counselor/voice/getToken")
    Observable<ConsultVoiceTokenBean> getVoiceToken();
    /**
     * A parameterless GET parsed into WelfareBean.
     */
    @GET("dLimitedBenefitsUps")
    Observable<WelfareBean> getWelfare();
    /**
     * listUserId is a String query, URL-encoded by Retrofit.
     */
    @GET("listUserIdentity")
    Observable<MwmdUserRoalBean> getmwmdral(@Query("listUserId") String listUserId);
    /**
     * A bodyless POST on newlabel.
     */
    @POST("newlabel")
    Observable<NewLabelBean> getnewLabel();
    /**
     * A parameterless GET on mine/orders.
     */
    @GET("mine/orders")
    Observable<OrderBean> getorderList();
    /**
     * Posts a body map to counselor/room/joinGroup.
     */
    @POST("counselor/room/joinGroup")
    Observable<BaseResponse> homeJoinGrop(@Body HashMap body);
    /**
     * Keyed by postId, like follow.
     */
    @GET("forum/hug")
    Observable<BaseResponse> hug(@Query("postId") int postId);
    /**
     * Posts a body map to live/lianMai/report.
     */
    @POST("live/lianMai/report")
    Observable<BaseResponse> lianmaiReport(@Body HashMap body);
    /**
     * liveEnd, peopleExit and peopleJoin each key the live by liveId or a body map.
     */
    @GET("live/close")
    Observable<BaseResponse> liveEnd(@Query("liveId") int liveId);
    /**
     * Sends goodsId and liveId.
     */
    @GET("live/pushGoods")
    Observable<BaseResponse> livePushGood(@Query("goodsId") int goodsId, @Query("liveId") int liveId);
    /**
     * Posts to live/back, which differs from the liveback path that getLiveList uses.
     */
    @POST("live/back")
    Observable<BaseResponse> liveback(@Body HashMap body);
    /**
     * Posts a body map to live/subscribe.
     */
    @POST("live/subscribe")
    Observable<BaseResponse> liveyuyue(@Body HashMap body);
    /**
     * Sends page and cpkId, e.g. page=1&cpkId=3.
     */
    @GET("helpCoursePage")
    Observable<HomeHelpData> mainHelp(@Query("page") int page, @Query("cpkId") int cpkId);
    /**
     * home/layout/detail is bound three times; this method and mainItemMenu both take one int, so
     * their names differ.
     */
    @GET("home/layout/detail")
    Observable<MainHomeTabBean> mainHomeItem(@Query("layoutId") int layoutId);
    /**
     * The only one of the three that sends helpType.
     */
    @GET("home/layout/detail")
    Observable<HomeBannerBean> mainItem(@Query("layoutId") int layoutId, @Query("helpType") int helpType);
    /**
     * Same path and key as mainHomeItem, parsed into HomeMenuBean.
     */
    @GET("home/layout/detail")
    Observable<HomeMenuBean> mainItemMenu(@Query("layoutId") int layoutId);
    /**
     * Posts a body map to msgreadreport.
     */
    @POST("msgreadreport")
    Observable<BaseResponse> msgReadReport(@Body HashMap body);
    /**
     * Shares CouponListBean with getCOnsultCoupe.
     */
    @GET("coupon/list/mine")
    Observable<CouponListBean> mycouponlist();
    /**
     * Paged by page.
     */
    @GET("forum/mine/reward/list")
    Observable<RewardBean> myreward(@Query("page") int page);
    /**
     * Keyed by roomId.
     */
    @GET("virtualPhone/visiting/notify")
    Observable<BaseResponse> notifVisiter(@Query("roomId") int roomId);
    /**
     * Keyed by liveId.
     */
    @GET("live/quitRoom")
    Observable<BaseResponse> peopleExit(@Query("liveId") int liveId);
    /**
     * A POST with a body map, unlike the GET on quitRoom.
     */
    @POST("live/in")
    Observable<BaseResponse> peopleJoin(@Body HashMap body);
    /**
     * The second binding of psychol/detail, parsed as PsychDetailBean.
     */
    @POST("psychol/detail")
    Observable<PsychDetailBean> psycholDetail(@Body HashMap body);
    /**
     * Reads one record by id; queryconsultationRecord lists by roomId.
     */
    @GET("counselor/room/consultationRecord")
    Observable<MyConsultRecordBean> quaryConsultRecord(@Query("id") int id);
    /**
     * Sends three keys, e.g. roomId=4&type=1&id=9.
     */
    @GET("counselor/room/growthReport")
    Observable<MyConsultGrowBean> quaryGrow(@Query("roomId") int roomId, @Query("type") int type, @Query("id") int id);
    /**
     * Reads one summary by id.
     */
    @GET("counselor/room/escortSummary")
    Observable<MyConsultSummarizeBean> quarySummary(@Query("id") int id);
    /**
     * Lists summaries for a roomId.
     */
    @GET("counselor/room/escortSummary/list")
    Observable<MyConsultSummarizeListBean> quarySummaryList(@Query("roomId") int roomId);
    /**
     * oldestMessageId is a long, so values beyond the int range pass intact; targetId is a String.
     */
    @GET("counselor/room/historyMsg")
    Observable<MyConsultMsgBean> queryConsultMsgList(@Query("targetId") String targetId, @Query("oldestMessageId") long oldestMessageId, @Query("count") int count);
    /**
     * Reads the plan for a roomId.
     */
    @GET("counselor/room/findEscortPlan")
    Observable<MyConsultProgramBean> queryProgram(@Query("roomId") int roomId);
    /**
     * Lists records for a roomId.
     */
    @GET("counselor/room/consultationRecord/list")
    Observable<MyConsultConsultationRecordListBean> queryconsultationRecord(@Query("roomId") int roomId);
    /**
     * Needs both roomId and id.
     */
    @GET("counselor/room/consultingPlan")
    Observable<MyConsultconsultingPlanBean> queryconsultingPlan(@Query("roomId") int roomId, @Query("id") int id);
    /**
     * Paged by page.
     */
    @GET("forum/mine/post/list")
    Observable<QuestionBean> question(@Query("page") int page);
    /**
     * Reads the ranking for a liveId.
     */
    @GET("live/share/rankingList")
    Observable<RankingBean> rankinglist(@Query("liveId") int liveId);
    /**
     * Paged by page, like question.
     */
    @GET("forum/mine/reply/list")
    Observable<ReplyBean> reply(@Query("page") int page);
    /**
     * Posts a body map to reportcourseprogress.
     */
    @POST("reportcourseprogress")
    Observable<BaseResponse> reportCourseprogress(@Body HashMap body);
    /**
     * Root-relative; content is a String query that Retrofit URL-encodes.
     */
    @GET("/forum/report")
    Observable<BaseResponse> reportPost(@Query("postId") int postId, @Query("content") String content);
    /**
     * A POST whose reply parses into ForbiddenBean.
     */
    @POST("rong/status/update")
    Observable<ForbiddenBean> rongUpdate(@Body HashMap body);
    /**
     * Posts a body map to counselor/room/sendSysMsg.
     */
    @POST("counselor/room/sendSysMsg")
    Observable<BaseResponse> sendConsultCumMsg(@Body HashMap body);
    /**
     * A POST with a query value and no body; Retrofit sends roomId in the URL and an empty body.
     */
    @POST("counselor/room/autoReply/status")
    Observable<MyConsultAssisReplySetStateBean> setAssisState(@Query("roomId") int roomId);
    /**
     * Posts a body map for teachertime; the healer form uses its own path.
     */
    @POST("counselor/teachertime/simpleBatchSave")
    Observable<BaseResponse> setDateTime(@Body HashMap body);
    /**
     * Healer counterpart of setDateTime.
     */
    @POST("counselor/healer/simpleBatchSave")
    Observable<BaseResponse> setDatehealerTime(@Body HashMap body);
    /**
     * Writes user info through a body map.
     */
    @POST("forum/userInfo/setUserInfo")
    Observable<BaseResponse> setMwUserInfo(@Body HashMap body);
    /**
     * Writes push settings through a body map.
     */
    @POST("forum/user/push/setSetting")
    Observable<BaseResponse> setPushSetting(@Body HashMap body);
    /**
     * A GET on signin/checkInReminder whose reply is only BaseResponse.
     */
    @GET("signin/checkInReminder")
    Observable<BaseResponse> setSiginTip();
    /**
     * Posts a body map to sharereport.
     */
    @POST("sharereport")
    Observable<BaseResponse> sharereport(@Body HashMap body);
    /**
     * signin is bound twice; Minesignin parses MainSigninBean, while this one parses BaseResponse.
     */
    @POST("signin")
    Observable<BaseResponse> signin();
    /**
     * A bodyless POST on startadv.
     */
    @POST("startadv")
    Observable<StartAdBean> startadv();
    /**
     * Posts to counselor/room/caseConceptualization, the path that createConsuCaseQuery reads.
     */
    @POST("counselor/room/caseConceptualization")
    Observable<BaseResponse> submiCase(@Body HashMap body);
    /**
     * Posts to counselor/room/originalDataCollation.
     */
    @POST("counselor/room/originalDataCollation")
    Observable<BaseResponse> submiMateria(@Body HashMap body);
    /**
     * Posts to counselor/room/personalityProfile.
     */
    @POST("counselor/room/personalityProfile")
    Observable<BaseResponse> submiPersona(@Body HashMap body);
    /**
     * Posts to counselor/room/initialPlan.
     */
    @POST("counselor/room/initialPlan")
    Observable<BaseResponse> submiTheres(@Body HashMap body);
    /**
     * A GET keyed by roomId.
     */
    @GET("counselor/room/active/report")
    Observable<BaseResponse> submitChatTime(@Query("roomId") int roomId);
    /**
     * Posts to counselor/room/consultationRecord.
     */
    @POST("counselor/room/consultationRecord")
    Observable<BaseResponse> submitConsultRecord(@Body HashMap body);
    /**
     * Posts to counselor/room/growthReport.
     */
    @POST("counselor/room/growthReport")
    Observable<BaseResponse> submitGrow(@Body HashMap body);
    /**
     * Posts to escortPlan, while queryProgram reads findEscortPlan.
     */
    @POST("counselor/room/escortPlan")
    Observable<BaseResponse> submitProgram(@Body HashMap body);
    /**
     * Posts a body map to superviseScreenshot.
     */
    @POST("superviseScreenshot")
    Observable<BaseResponse> submitScreeenNum(@Body HashMap body);
    /**
     * Posts to counselor/room/escortSummary.
     */
    @POST("counselor/room/escortSummary")
    Observable<BaseResponse> submitSummary(@Body HashMap body);
    /**
     * Posts to counselor/room/consultationSummary.
     */
    @POST("counselor/room/consultationSummary")
    Observable<BaseResponse> submitZong(@Body HashMap body);
    /**
     * Posts to counselor/room/consultingPlan, the path that queryconsultingPlan reads.
     */
    @POST("counselor/room/consultingPlan")
    Observable<BaseResponse> submitconsultingPlan(@Body HashMap body);
    /**
     * Differs from conslorAgreeAddTime by path (define, not ask) and the extra lastRoomTimeId,
     * e.g. roomId=5&currentRoomTimeId=11&lastRoomTimeId=10.
     */
    @GET("room/delay/define")
    Observable<BaseResponse> userAgreeAddTime(@Query("roomId") int roomId, @Query("currentRoomTimeId") int currentRoomTimeId, @Query("lastRoomTimeId") int lastRoomTimeId);


}
