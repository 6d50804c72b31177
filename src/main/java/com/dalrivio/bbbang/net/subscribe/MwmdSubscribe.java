/*
 * Exposes the forum, posting and reply endpoints as static methods that each follow one path. A
 * method collects its arguments, either in a HashMap whose keys are the request field names or as
 * positional API arguments. It then obtains an Observable from
 * HttpManager.getInstance().getHttpApi() and subscribes it through toSubscribe with an
 * OnSuccessAndFaultSub around the caller's listener. The listener's type parameter names the bean
 * the response is expected to carry. Methods taking a Context pass it to the subscriber with a
 * flag that is true everywhere except DetailList, where the caller supplies it.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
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
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.VipPostNumBean;
import com.dalrivio.bbbang.ui.main.miwenmida.bean.MwmdUserRoalBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Every member is static and stateless, so calls share nothing with each other.
 */
public class MwmdSubscribe {

    /**
     * 获取分类标签
     *
     * @param listener
     */
    public static void getPostingLabel(OnSuccessAndFaultListener<PostingLabelBean> listener) {
        // Endpoints with no request data, such as this one, getFloatList, getCoinList,
        // getMwUserInfo and getMark, only forward the API call and wrap the listener.
        Observable observable = HttpManager.getInstance().getHttpApi().getPostingLabel();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<PostingLabelBean>(listener));
    }

    public static void getFloatList(OnSuccessAndFaultListener<FloatMwBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getFloatList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<FloatMwBean>(listener));
    }

    /**
     * 获取青币充值列表
     *
     * @param listener
     */
    public static void getCoinList(OnSuccessAndFaultListener<CoinListBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getCoinList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<CoinListBean>(listener));
    }

    /**
     * 发帖
     *
     * @param hashMap
     * @param listener
     */
    public static void postingMwmd(HashMap<String, Object> hashMap, OnSuccessAndFaultListener<PostingSucBean> listener) {
        // The caller's map is forwarded as is, so the caller owns every key name and value; this
        // method adds and checks nothing.
        Observable observable = HttpManager.getInstance().getHttpApi().postingMwmd(hashMap);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<PostingSucBean>(listener));
    }

    /**
     * 获取发帖页列表
     *
     * @param type
     * @param labId
     * @param extension
     * @param listener
     */
    public static void getInvitationAdv(int categoryId, int labelId, int type, OnSuccessAndFaultListener<PostingAdvBean> listener) {
        // categoryId, labelId and type are passed by position. Swapping two of these ints still
        // compiles but sends the wrong values.
        Observable observable = HttpManager.getInstance().getHttpApi().getInvitationAdv(categoryId, labelId, type);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<PostingAdvBean>(listener));
    }

    public static void getMwUserInfo(OnSuccessAndFaultListener<MwUserInfoBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getMwUserInfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<MwUserInfoBean>(listener));
    }

    /**
     * The listener is typed only as BaseResponse, so any payload beyond the base fields is not
     * mapped to a bean here.
     */
    public static void getQingInfo(OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getQingInfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    public static void getGuanInfonum(OnSuccessAndFaultListener<FollowGuanBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getGuanInfonum();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<FollowGuanBean>(listener));
    }

    /**
     * position is forwarded unchanged to the banner API. The diamond lets the compiler infer
     * CommentBannerBean for the subscriber from the listener.
     */
    public static void getBanner(int position, OnSuccessAndFaultListener<CommentBannerBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getBanner(position);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    //获取判断vip免发帖数量接口
    public static void getVipPostNum(OnSuccessAndFaultListener<VipPostNumBean> listener) {
        // Same inferred-type subscriber as getBanner, here resolving to VipPostNumBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipPostNum();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    //举报帖子
    public static void reportPost(int invitateId, String content, OnSuccessAndFaultListener<BaseResponse> listener) {
        // invitateId and content are positional API arguments, not map entries.
        Observable observable = HttpManager.getInstance().getHttpApi().reportPost(invitateId, content);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    public static void getMwRandomUserInfo(OnSuccessAndFaultListener<MwRondomUserinfoBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getMwRandomUserInfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<MwRondomUserinfoBean>(listener));
    }

    public static void setMwUserInfo(String name, String avatar, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Name and avatar are both sent as strings in one map under the keys name and avatar.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("avatar", avatar);
        Observable observable = HttpManager.getInstance().getHttpApi().setMwUserInfo(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    public static void getMark(OnSuccessAndFaultListener<HomeMarkBean> listener) {

        Observable observable = HttpManager.getInstance().getHttpApi().getMark();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<HomeMarkBean>(listener));
    }

    /**
     * Builds the five list fields under snake_case keys. For example, getForumList(1, 2, 3, 0, 1,
     * l) sends tab=1, category_id=2, label_id=3, reward_state=0, page=1 to getList.
     * getHomeForumList sends the same map to the same endpoint and differs only in passing its
     * Context and true to the subscriber. A change to one key list must be mirrored in the other.
     */
    public static void getForumList(int tab, int categoryId, int labelId, int rewardState, int page, OnSuccessAndFaultListener<DiscussBean> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", tab);
        params.put("category_id", categoryId);
        params.put("label_id", labelId);
        params.put("reward_state", rewardState);
        params.put("page", page);
        Observable observable = HttpManager.getInstance().getHttpApi().getList(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<DiscussBean>(listener));
    }

    /**
     * Context comes first here, while DetailList takes it after pageSize, so callers must follow
     * each signature separately.
     */
    public static void getHomeForumList(Context context, int tab, int categoryId, int labelId, int rewardState, int page, OnSuccessAndFaultListener<DiscussBean> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", tab);
        params.put("category_id", categoryId);
        params.put("label_id", labelId);
        params.put("reward_state", rewardState);
        params.put("page", page);
        Observable observable = HttpManager.getInstance().getHttpApi().getList(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<DiscussBean>(listener, context, true));
    }

    //获取用户角色列表
    public static void getroalList(String listUserId, OnSuccessAndFaultListener<MwmdUserRoalBean> listener) {
        // The id string is passed through unchanged to getmwmdral; no parsing or validation
        // happens here.
        Observable observable = HttpManager.getInstance().getHttpApi().getmwmdral(listUserId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<MwmdUserRoalBean>(listener));
    }

    /**
     * Map keys here are id and content, not postId as DetailReply uses.
     */
    public static void editPost(int id, String content, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("content", content);
        Observable observable = HttpManager.getInstance().getHttpApi().editPost(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * Follow, Zan, Reward and Hug each send one id positionally to follow, like, reward and hug
     * respectively, and expect only a BaseResponse back.
     */
    public static void Follow(int postId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().follow(postId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    public static void Zan(int InviId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().like(InviId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    public static void Reward(int InviId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().reward(InviId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * Question, Reply and MyReward page by a page number alone; no page size is sent, unlike
     * DetailList.
     */
    public static void Question(int page, OnSuccessAndFaultListener<QuestionBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().question(page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<QuestionBean>(listener));
    }

    /**
     * Both delete methods put the Context before the id and pass true to the subscriber, as
     * getHomeForumList does.
     */
    public static void deleteImvitate(Context context,int InviId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().deleteInvitate(InviId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener,context,true));
    }

    public static void deleteReply(Context context,int replyId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().deleteReply(replyId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener,context,true));
    }

    public static void Reply(int page, OnSuccessAndFaultListener<ReplyBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().reply(page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<ReplyBean>(listener));
    }

    public static void MyReward(int page, OnSuccessAndFaultListener<RewardBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().myreward(page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<RewardBean>(listener));
    }

    /**
     * Detail and DetailList both take a postId; Detail expects an InvitationTitleBean, while
     * DetailList pages InvitationDetailsBean.
     */
    public static void Detail(int postId, OnSuccessAndFaultListener<InvitationTitleBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().detail(postId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<InvitationTitleBean>(listener));
    }

    public static void Hug(int postId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().hug(postId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * This is the only method whose subscriber flag comes from the caller. page and pageSize are
     * positional, so (7, 2, 20, ctx, false, l) asks detaillist for post 7, page 2 with 20 items,
     * and passes false as the flag.
     */
    public static void DetailList(int postId, int page, int pageSize, Context context, boolean showLoading, OnSuccessAndFaultListener<InvitationDetailsBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().detaillist(postId, page, pageSize);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<InvitationDetailsBean>(listener, context, showLoading));
    }

    /**
     * A replyId of 0 means no parent. DetailReply(5, 0, "hi", l) sends postId=5 and content=hi,
     * while DetailReply(5, 9, "hi", l) also sends parentReplierId=9. Because 0 is the sentinel, a
     * parent reply with id 0 cannot be addressed, and a negative id is sent as given.
     */
    public static void DetailReply(int postId, int replyId, String content, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // a reply to another reply carries its parent's id
        if (replyId != 0) {
            params.put("parentReplierId", replyId);
        }
        // The map keys are the names sent on the wire.
        params.put("content", content);
        // Keys here are camelCase (postId, parentReplierId) while getForumList uses snake_case, so
        // key names cannot be shared between builders.
        Observable observable = HttpManager.getInstance().getHttpApi().detailreply(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }
}
