/*
 * Loads each block of the home screen from the network and hands the outcome to the HomeView held
 * in mMvpView by BasePresenter. Each public method starts one asynchronous request through a
 * Subscribe helper. Its listener calls the view method of the same name with the response on
 * success, and in many cases the same method with no argument on fault, so the view always hears
 * back. The four coupon and welfare requests are skipped entirely when SPManager reports a uid of
 * 0. The identity lookup only continues to a class-list request for identity 1, and the course and
 * psychology blocks each wait on a second package request before reaching the view.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.MainDialogBean;
import com.dalrivio.bbbang.bean.main.MemberBean;
import com.dalrivio.bbbang.bean.main.MemberPriceBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultPsyBean;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeConsultBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeMessageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.ui.main.bean.IsHavaCouponBean;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.bean.ScholWelfeBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.bean.WelfareBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.view.HomeView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView HomeView) {
        super(HomeView);
    }

    //查询是否存在“未创建直播房间的专属咨询频道”？
    public void getIsHaveUnCreateRoom() {
        // Success passes the bean to the view; a fault calls the no-argument overload instead, so
        // the view is told about the outcome either way.
        ConsultSubscribe.getIsHaveUnCreateRoom(new OnSuccessAndFaultListener<IsHaveUnCreateRoomBean>() {
            @Override
            public void onSuccess(IsHaveUnCreateRoomBean response) {
                mMvpView.getIsHaveUnCreateRoom(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getIsHaveUnCreateRoom();
            }
        });
    }

    //获取弹窗
    public void getHomePageDialog() {
        MainSubscribe.getHomePageDialog(new OnSuccessAndFaultListener<MainDialogBean>() {
            @Override
            public void onSuccess(MainDialogBean response) {
                mMvpView.getHomePageDialog(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomePageDialog();
            }
        });
    }

    //查询用户福利
    public void getWelfareData() {
        // A stored uid of 0 ends the method before any request is made, so neither getWelfareData
        // overload is called on the view.
        if (SPManager.getUid() == 0) return;
        MainSubscribe.getWelfare(new OnSuccessAndFaultListener<WelfareBean>() {
            @Override
            public void onSuccess(WelfareBean response) {
                mMvpView.getWelfareData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getWelfareData();
            }
        });
    }

    //获取用户优惠券
    public void getMemberData() {
        if (SPManager.getUid() == 0) return;
        // The names cross over here: this method calls getisHavaCoupon and delivers an
        // IsHavaCouponBean to the view's getMemberData, while getCouponData below calls
        // MainSubscribe.getMemberData and delivers a MemberBean.
        MainSubscribe.getisHavaCoupon(new OnSuccessAndFaultListener<IsHavaCouponBean>() {
            @Override
            public void onSuccess(IsHavaCouponBean response) {
                mMvpView.getMemberData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getMemberData();
            }
        });
    }


    //获取优惠券
    public void getCouponData() {
        if (SPManager.getUid() == 0) return;
        // Same uid-0 guard as above; the MemberBean from MainSubscribe.getMemberData reaches the
        // view through getCouponData, not getMemberData.
        MainSubscribe.getMemberData(new OnSuccessAndFaultListener<MemberBean>() {
            @Override
            public void onSuccess(MemberBean response) {
                mMvpView.getCouponData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getCouponData();
            }
        });
    }


    //考试福利优惠券
    public void getSchopWelfeData() {
        if (SPManager.getUid() == 0) return;
        MainSubscribe.getSchopWelfeData(new OnSuccessAndFaultListener<ScholWelfeBean>() {
            @Override
            public void onSuccess(ScholWelfeBean response) {
                mMvpView.getSchopWelfeData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //获取红包
    public void getenvelopeData() {
        MainSubscribe.getMemberredData(new OnSuccessAndFaultListener<MemberPriceBean>() {
            @Override
            public void onSuccess(MemberPriceBean response) {
                mMvpView.getenvelopeData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //获取广告 攻略图等
    public void getHomeUfoImage() {
        // The first argument 1 is passed straight through to getHomeUfoImage; getVipUfo in
        // MainHomeVipPresenter makes the same call with 4.
        MainSubscribe.getHomeUfoImage(1, new OnSuccessAndFaultListener<UfoBean>() {
            @Override
            public void onSuccess(UfoBean response) {
                mMvpView.getHomeUfoImage(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


    //首页倒三角数据
    public void getHomeCommendData() {
        MainSubscribe.getHomeCmmendData(new OnSuccessAndFaultListener<HomeCommendBean>() {
            @Override
            public void onSuccess(HomeCommendBean response) {
                mMvpView.getHomeCommendData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeCommendData();
            }
        });
    }

    //获取首页了二次导航Banner数据
    public void getBannerData(Context context) {
        // The trailing 2 is passed through to getMainItem unchanged; getHomeMenuData below passes
        // 3 to the different mainItemMenu call.
        MainSubscribe.getMainItem(context, new OnSuccessAndFaultListener<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean response) {
                mMvpView.getHomeBannerData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        }, 2);
    }

    //获取首页功能分页数据
    public void getHomeMenuData(Context context) {
        MainSubscribe.mainItemMenu(context, new OnSuccessAndFaultListener<HomeMenuBean>() {
            @Override
            public void onSuccess(HomeMenuBean response) {
                mMvpView.getHomeMenuData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        }, 3);
    }

    //获取用户身份
    public void getUserIdentity(Context context) {
        // The bean is created before the request and captured by the listener, so getPsyClass can
        // write psyName into this same object before it is handed to the view.
        ConsultPsyBean consultPsyBean = new ConsultPsyBean();
        PsySubscribe.getPsyidentity(context, new OnSuccessAndFaultListener<MyPsyIdentityBean>() {
            @Override
            public void onSuccess(MyPsyIdentityBean response) {
//                    防止空指针
                if (response != null && response.getData() != null && response.getData().getIdentity() == 1) {
                    getPsyClass(context, consultPsyBean);
                } else {
                    mMvpView.getHomePsyidentity();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomePsyidentity();
            }
        });
    }

    /**
     * 获取用户我的专业中的第一个班级Name
     */
    private void getPsyClass(Context context, ConsultPsyBean consultPsyBean) {
        // This is the second step of the identity chain, reached only for identity 1. The view
        // gets exactly one callback from it: either the filled bean or the no-argument overload.
        PsySubscribe.getPsyList(context, new OnSuccessAndFaultListener<MyPsyListBean>() {
            @Override
            public void onSuccess(MyPsyListBean response) {
                // A null or empty class list reports no class. Otherwise only the first entry's
                // class name is copied: with three classes returned, psyName comes from index 0
                // and the other two are ignored.
                if (response.getData() == null || response.getData() == null || response.getData().size() <= 0) {
                    mMvpView.getHomePsyidentity();
                } else {
                    consultPsyBean.psyName = response.getData().get(0).getClassName();
                    mMvpView.getHomePsyidentity(consultPsyBean);
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomePsyidentity();
            }
        });
    }

    /**
     * 获取用户我的专属咨询频道Name
     */
    private void getMyConslorRoom(ConsultPsyBean consultPsyBean) {
        // It copies the first room's name and id into the given bean, then passes that bean to
        // getHomePsyidentity. Only a request fault uses the no-argument overload.
        ConsultSubscribe.getConsultList(new OnSuccessAndFaultListener<MyConsultBean>() {
            @Override
            public void onSuccess(MyConsultBean response) {
                // When data or its rooms list is null or empty, consultName and consultId keep
                // whatever values the bean already had. The bean is still passed to the view on
                // the next lines.
                if (!(response.getData() == null || response.getData() == null || response.getData().getRooms() == null || response.getData().getRooms().size() <= 0)) {
                    List<MyConsultBean.DataBean.RoomsBean> rooms = response.getData().getRooms();
                    consultPsyBean.consultName = rooms.get(0).getRoomName();
                    consultPsyBean.consultId = rooms.get(0).getRoomId();
                }
                mMvpView.getHomePsyidentity(consultPsyBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomePsyidentity();
            }
        });

    }

    //获取首页心理职课Data
    public void getPsyHomeData(Context context) {
        // The result does not go to the view directly. It is forwarded to getHomePackage with type
        // 2, with null in place of the PsyHomeBean on fault, so the package step can tell whether
        // the first request produced anything.
        MainSubscribe.getAcclassHome(context, new OnSuccessAndFaultListener<PsyHomeBean>() {
            @Override
            public void onSuccess(PsyHomeBean response) {
                getHomePackage(response, null, 2);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getHomePackage(null, null, 2);
            }
        });

    }

    //Sku活动
    public void getHomeSkuData(Context context) {
        MainSubscribe.getMainHelpData(context, new OnSuccessAndFaultListener<HomeSkuBean>() {
            @Override
            public void onSuccess(HomeSkuBean response) {
                mMvpView.getHomeSkuData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeSkuData();
            }
        });

    }

    //最新话题
    public void getHomeMwData(Context context) {
        MwmdSubscribe.getHomeForumList(context, 5, 0, 0, 0, 1, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean response) {
                // A success whose post_list is null or empty calls no view method at all; only a
                // fault triggers the no-argument getHomeMwData.
                if (response != null && response.getData() != null && response.getData().getPost_list() != null && response.getData().getPost_list().size() > 0)
                    mMvpView.getHomeMwData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeMwData();
            }
        });
    }

//.获取首页分享助手的数据为：登录用户分享的内容+平台粉丝分享的内容
    public void getHomeMessage(Context context) {
        MainSubscribe.getHomeMessage(context, new OnSuccessAndFaultListener<HomeMessageBean>() {
            @Override
            public void onSuccess(HomeMessageBean response) {
                mMvpView.getHomeMessage(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeMessage();
            }
        });

    }

    public void homeJoinGrop(String imId, int userId, int roomId, Context context) {
        // imId is captured by the listener and returned to the view on success, so the view knows
        // which group the join was for. On fault the server message is logged before the
        // no-argument callback.
        MainSubscribe.homeJoinGrop(imId, userId, roomId, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mMvpView.homeJoinGrop(imId);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.d("homeJoinGrop" + errorMsg);
                mMvpView.homeJoinGrop();
            }
        });
    }

    //猜你喜欢数据
    public void getHomeConsult(Context context) {
        MainSubscribe.getHomeConsult(context, new OnSuccessAndFaultListener<HomeConsultBean>() {
            @Override
            public void onSuccess(HomeConsultBean response) {
                mMvpView.getHomeConsult(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeConsult();
            }
        });

    }

    //获取课程专业课程和通识Data
    public void getHomeCourseData(Context context, int helpType) {
        // helpType is passed through to getMainHelpData. Its result, or null on fault, goes on to
        // getHomePackage as type 1, so the view only hears back after the package request
        // finishes.
        MainSubscribe.getMainHelpData(context, helpType, new OnSuccessAndFaultListener<HomeHelpData>() {
            @Override
            public void onSuccess(HomeHelpData response) {
                getHomePackage(null, response, 1);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getHomePackage(null, null, 1);
            }
        });

    }

//    道具封装信息接口（所有套餐信息）
    public void getHomePackage(PsyHomeBean psyHomeBean, HomeHelpData data, int type) {
        // This is the second stage of both the course block (type 1) and the psychology block (any
        // other type), and type is also sent to getNewSubjectPackage. On success the first-stage
        // result and the package are delivered together, and the first-stage result may be null if
        // that request failed.
        MainSubscribe.getNewSubjectPackage(type, new OnSuccessAndFaultListener<HomeNewSubjectBean>() {
            @Override
            public void onSuccess(HomeNewSubjectBean t) {
                if (type == 1) {
                    mMvpView.getHomeCourseData(data, t);
                } else {
                    mMvpView.getPsyHomeDataSuc(psyHomeBean, t);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // If both first-stage values are null, the view gets the no-argument overload.
                // Otherwise it gets the first-stage data paired with a null package: a course
                // fetch that succeeded but whose package request faults yields
                // getHomeCourseData(data, null). From getPsyHomeData, data is always null, so only
                // psyHomeBean decides the branch.
                if (data == null && psyHomeBean == null) {
                    if (type == 1) {
                        mMvpView.getHomeCourseData();
                    } else {
                        mMvpView.getPsyHomeDataSuc();
                    }
                } else {
                    if (type == 1) {
                        mMvpView.getHomeCourseData(data, null);
                    } else {
                        mMvpView.getPsyHomeDataSuc(psyHomeBean, null);
                    }
                }
            }
        });

    }

    public void getHomeVariety(Context context) {
        MainSubscribe.HomeVariety(context, new OnSuccessAndFaultListener<HomeVarietyBean>() {
            @Override
            public void onSuccess(HomeVarietyBean t) {
                mMvpView.getHomeVariety(t);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getHomeVariety();

            }
        });

    }

    public void getConsultTest() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean vipTestListBean) {
                mMvpView.getConsultTest(vipTestListBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The server's error message is shown as a toast; the view gets no getConsultTest
                // call on fault.
                IToast.show(errorMsg);
            }
        });
    }


    //首页文章接口
    public void getArticleData(Context context) {
        MainSubscribe.getArticleData(context, new OnSuccessAndFaultListener<HomeArticleBean>() {
            @Override
            public void onSuccess(HomeArticleBean response) {
                mMvpView.getArticleData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getArticleData();
            }
        });
    }

}
