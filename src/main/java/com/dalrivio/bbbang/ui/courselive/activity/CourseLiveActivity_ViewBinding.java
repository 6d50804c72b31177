/*
 * Looks up the live-course screen's views under a root view, stores them into CourseLiveActivity's
 * fields and attaches click handlers, then undoes all of it in unbind. The constructor does every
 * lookup in one pass. Views with a click handler are also kept in this object's own view7f0a…
 * fields so that unbind can detach their listeners later. Each of the fourteen listeners forwards
 * the tapped view to the activity's single onViewClicked method. This object writes the activity's
 * fields and later nulls them again, so the activity must not read them after unbind, and unbind
 * may run only once.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity and every view that received a listener, which is exactly what unbind
 * needs to clear. There is no method to bind again, so each instance is used once: construct, then
 * unbind.
 */
public class CourseLiveActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It also serves as the "already unbound" marker,
     * because unbind sets it to null and checks it on entry.
     */
    private CourseLiveActivity target;
    /**
     * Each of these fields keeps one view that got a click listener in the constructor. unbind
     * nulls the activity's fields before detaching listeners, so it relies on these separate
     * references still pointing at the same view objects.
     */
    private View view7f0a1122;
    private View view7f0a1129;
    private View view7f0a0673;
    private View view7f0a0672;
    private View view7f0a0cd5;
    private View view7f0a00c6;
    private View view7f0a0420;
    private View view7f0a075a;
    private View view7f0a09a0;
    private View view7f0a0cf4;
    private View view7f0a0aef;
    private View view7f0a0674;
    private View view7f0a0097;
    private View view7f0a0096;

    /**
     * Binds against the activity's whole window, so the activity can bind itself without passing a
     * root view.
     */
    public CourseLiveActivity_ViewBinding(CourseLiveActivity courseLiveActivity) {
        // The decor view contains the activity's layout only after setContentView has run. If this
        // is called earlier, the first findRequiredView finds nothing and throws an
        // IllegalStateException.
        this(courseLiveActivity, courseLiveActivity.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom. If any id is missing from the root, or its view has an unexpected
     * type, ButterKnife throws IllegalStateException at that point and the fields after it stay
     * unset. Removing or retyping one of these views in the layout therefore breaks the whole
     * binding, not just one field. The parameter is final because each anonymous listener below
     * captures it.
     */
    public CourseLiveActivity_ViewBinding(final CourseLiveActivity courseLiveActivity, View view) {
        this.target = courseLiveActivity;
        // Clickable views use two steps. findRequiredView returns a plain View that is kept in
        // this object, then castView checks its type for the activity's field. The quoted
        // description is used only in the exception message, naming both the field and the handler
        // when the lookup fails.
        this.view7f0a1122 = Utils.findRequiredView(view, R.id.video_top_relate, "field 'rlTopRelate' and method 'onViewClicked'");
        courseLiveActivity.rlTopRelate = Utils.castView(this.view7f0a1122, R.id.video_top_relate, "field 'rlTopRelate'", RelativeLayout.class);
        // DebouncingOnClickListener passes on only the first tap until the main thread has run its
        // re-enable step, so a fast double tap produces one onViewClicked call. Its enabled flag
        // is shared by all instances, so a tap here also swallows a near-simultaneous tap on any
        // other bound view.
        this.view7f0a1122.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onViewClicked receives the view object itself, not an id. With fourteen views
                // routed to it, any difference in handling has to come from inspecting that view.
                courseLiveActivity.onViewClicked(view);
            }
        });
        // viewBlack is declared as a plain View, so no cast is needed, and it gets no listener.
        courseLiveActivity.viewBlack = Utils.findRequiredView(view, R.id.view_courselive_black, "field 'viewBlack'");
        // viewFloat is also a plain View, so the order is reversed: the activity's field is filled
        // first, then copied into view7f0a1129 for unbind. Both references point to the same
        // object.
        courseLiveActivity.viewFloat = Utils.findRequiredView(view, R.id.view_courselive_float, "field 'viewFloat' and method 'onViewClicked'");
        this.view7f0a1129 = courseLiveActivity.viewFloat;
        this.view7f0a1129.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call. No copy is kept in this object, so unbind only nulls the
        // activity's field.
        courseLiveActivity.llCourseliveUFO = Utils.findRequiredViewAsType(view, R.id.ll_courselive_ufo, "field 'llCourseliveUFO'", LinearLayout.class);
        courseLiveActivity.llShare = Utils.findRequiredViewAsType(view, R.id.ll_courselive_share, "field 'llShare'", LinearLayout.class);
        this.view7f0a0673 = Utils.findRequiredView(view, R.id.iv_courselive_ufoclose, "field 'ivClose' and method 'onViewClicked'");
        courseLiveActivity.ivClose = Utils.castView(this.view7f0a0673, R.id.iv_courselive_ufoclose, "field 'ivClose'", ImageView.class);
        this.view7f0a0673.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        this.view7f0a0672 = Utils.findRequiredView(view, R.id.iv_courselive_ufo, "field 'ivUFO' and method 'onViewClicked'");
        courseLiveActivity.ivUFO = Utils.castView(this.view7f0a0672, R.id.iv_courselive_ufo, "field 'ivUFO'", ImageView.class);
        this.view7f0a0672.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.vpcourselive = Utils.findRequiredViewAsType(view, R.id.vp_courselive, "field 'vpcourselive'", ViewPager.class);
        // TXCloudVideoView comes from the Tencent RTMP SDK. castView accepts that class or a
        // subclass, so the layout must declare one of those at this id.
        courseLiveActivity.txVideoview = Utils.findRequiredViewAsType(view, R.id.tx_videoview, "field 'txVideoview'", TXCloudVideoView.class);
        this.view7f0a0cd5 = Utils.findRequiredView(view, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        courseLiveActivity.shareImg = Utils.castView(this.view7f0a0cd5, R.id.share_img, "field 'shareImg'", ImageView.class);
        this.view7f0a0cd5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        this.view7f0a00c6 = Utils.findRequiredView(view, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        courseLiveActivity.backImg = Utils.castView(this.view7f0a00c6, R.id.back_img, "field 'backImg'", ImageView.class);
        this.view7f0a00c6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        // The binding only forwards the tap on this image. Any change to the screen's layout
        // happens inside onViewClicked, not here.
        this.view7f0a0420 = Utils.findRequiredView(view, R.id.full_screen_img, "field 'fullScreenImg' and method 'onViewClicked'");
        courseLiveActivity.fullScreenImg = Utils.castView(this.view7f0a0420, R.id.full_screen_img, "field 'fullScreenImg'", ImageView.class);
        this.view7f0a0420.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.videoBottomLaine = Utils.findRequiredViewAsType(view, R.id.video_bottom_laine, "field 'videoBottomLaine'", RelativeLayout.class);
        courseLiveActivity.backRelate = Utils.findRequiredViewAsType(view, R.id.back_relate, "field 'backRelate'", RelativeLayout.class);
        courseLiveActivity.munberTv = Utils.findRequiredViewAsType(view, R.id.munber_tv, "field 'munberTv'", TextView.class);
        courseLiveActivity.fullScreenRelate = Utils.findRequiredViewAsType(view, R.id.full_screen_relate, "field 'fullScreenRelate'", RelativeLayout.class);
        courseLiveActivity.numLine = Utils.findRequiredViewAsType(view, R.id.num_line, "field 'numLine'", LinearLayout.class);
        courseLiveActivity.llCourseliveTab = Utils.findRequiredViewAsType(view, R.id.ll_courselive_tab, "field 'llCourseliveTab'", MagicIndicator.class);
        courseLiveActivity.tvCourseliveTitle = Utils.findRequiredViewAsType(view, R.id.tv_courselive_title, "field 'tvCourseliveTitle'", TextView.class);
        courseLiveActivity.ivCourseliveShare = Utils.findRequiredViewAsType(view, R.id.iv_courselive_share, "field 'ivCourseliveShare'", ImageView.class);
        courseLiveActivity.tvCourseliveStitle = Utils.findRequiredViewAsType(view, R.id.tv_courselive_stitle, "field 'tvCourseliveStitle'", TextView.class);
        courseLiveActivity.tvCourselivePrice = Utils.findRequiredViewAsType(view, R.id.tv_courselive_price, "field 'tvCourselivePrice'", TextView.class);
        courseLiveActivity.rlCourseliveTitle = Utils.findRequiredViewAsType(view, R.id.rl_courselive_title, "field 'rlCourseliveTitle'", RelativeLayout.class);
        courseLiveActivity.webCourseliveAd = Utils.findRequiredViewAsType(view, R.id.web_courselive_ad, "field 'webCourseliveAd'", JsInterFaceWebview.class);
        courseLiveActivity.tvCourseliveBuy = Utils.findRequiredViewAsType(view, R.id.tv_courselive_buy, "field 'tvCourseliveBuy'", TextView.class);
        courseLiveActivity.tvCourseliveVip = Utils.findRequiredViewAsType(view, R.id.tv_courselive_vip, "field 'tvCourseliveVip'", TextView.class);
        courseLiveActivity.llCourseliveBottom = Utils.findRequiredViewAsType(view, R.id.ll_courselive_bottom, "field 'llCourseliveBottom'", LinearLayout.class);
        courseLiveActivity.coverImg = Utils.findRequiredViewAsType(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
        // backgroundView is typed View like viewBlack, so it is bound without a cast.
        courseLiveActivity.backgroundView = Utils.findRequiredView(view, R.id.background_view, "field 'backgroundView'");
        courseLiveActivity.timeVoice = Utils.findRequiredViewAsType(view, R.id.time_voice, "field 'timeVoice'", TextView.class);
        courseLiveActivity.voiceLine = Utils.findRequiredViewAsType(view, R.id.voice_line, "field 'voiceLine'", LinearLayout.class);
        courseLiveActivity.lianmaiRoomRecy = Utils.findRequiredViewAsType(view, R.id.lianmai_room_recy, "field 'lianmaiRoomRecy'", RecyclerView.class);
        courseLiveActivity.coeerctState = Utils.findRequiredViewAsType(view, R.id.coeerct_state, "field 'coeerctState'", TextView.class);
        courseLiveActivity.coeerctTime = Utils.findRequiredViewAsType(view, R.id.coeerct_time, "field 'coeerctTime'", TextView.class);
        // This listener sits on a container. Taps anywhere inside it that a child does not consume
        // reach onViewClicked, so making a child clickable would stop those taps from arriving
        // here.
        this.view7f0a075a = Utils.findRequiredView(view, R.id.live_request_small, "field 'liveRequestSmall' and method 'onViewClicked'");
        courseLiveActivity.liveRequestSmall = Utils.castView(this.view7f0a075a, R.id.live_request_small, "field 'liveRequestSmall'", LinearLayout.class);
        this.view7f0a075a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.liveCourseImrecyc = Utils.findRequiredViewAsType(view, R.id.live_course_imrecyc, "field 'liveCourseImrecyc'", RecyclerView.class);
        courseLiveActivity.proclaIcon = Utils.findRequiredViewAsType(view, R.id.procla_icon, "field 'proclaIcon'", ImageView.class);
        courseLiveActivity.proclaTip = Utils.findRequiredViewAsType(view, R.id.procla_tip, "field 'proclaTip'", TextView.class);
        this.view7f0a09a0 = Utils.findRequiredView(view, R.id.procla_control_img, "field 'proclaControlImg' and method 'onViewClicked'");
        courseLiveActivity.proclaControlImg = Utils.castView(this.view7f0a09a0, R.id.procla_control_img, "field 'proclaControlImg'", ImageView.class);
        this.view7f0a09a0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.proclaTv = Utils.findRequiredViewAsType(view, R.id.procla_tv, "field 'proclaTv'", TextView.class);
        courseLiveActivity.proclaRealte = Utils.findRequiredViewAsType(view, R.id.procla_realte, "field 'proclaRealte'", RelativeLayout.class);
        courseLiveActivity.rankingTv = Utils.findRequiredViewAsType(view, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
        this.view7f0a0cf4 = Utils.findRequiredView(view, R.id.show_rank_list, "field 'showRankList' and method 'onViewClicked'");
        // The type check here is for TextView. Changing this widget to another type in the layout
        // fails at bind time, not when it is clicked.
        courseLiveActivity.showRankList = Utils.castView(this.view7f0a0cf4, R.id.show_rank_list, "field 'showRankList'", TextView.class);
        this.view7f0a0cf4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.rankingImg = Utils.findRequiredViewAsType(view, R.id.ranking_img, "field 'rankingImg'", ImageView.class);
        courseLiveActivity.rankingIndex = Utils.findRequiredViewAsType(view, R.id.ranking_index, "field 'rankingIndex'", TextView.class);
        courseLiveActivity.rankingNum = Utils.findRequiredViewAsType(view, R.id.ranking_num, "field 'rankingNum'", TextView.class);
        this.view7f0a0aef = Utils.findRequiredView(view, R.id.ranking_share_tv, "field 'rankingShareTv' and method 'onViewClicked'");
        courseLiveActivity.rankingShareTv = Utils.castView(this.view7f0a0aef, R.id.ranking_share_tv, "field 'rankingShareTv'", TextView.class);
        this.view7f0a0aef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.rankingRealte = Utils.findRequiredViewAsType(view, R.id.ranking_realte, "field 'rankingRealte'", RelativeLayout.class);
        this.view7f0a0674 = Utils.findRequiredView(view, R.id.iv_courselive_wx, "field 'ivCourseliveWx' and method 'onViewClicked'");
        courseLiveActivity.ivCourseliveWx = Utils.castView(this.view7f0a0674, R.id.iv_courselive_wx, "field 'ivCourseliveWx'", ImageView.class);
        this.view7f0a0674.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        courseLiveActivity.shuiyinTop1 = Utils.findRequiredViewAsType(view, R.id.shuiyin_top1, "field 'shuiyinTop1'", TextView.class);
        courseLiveActivity.shuiyinTop2 = Utils.findRequiredViewAsType(view, R.id.shuiyin_top2, "field 'shuiyinTop2'", TextView.class);
        courseLiveActivity.shuiyinTop3 = Utils.findRequiredViewAsType(view, R.id.shuiyin_top3, "field 'shuiyinTop3'", TextView.class);
        courseLiveActivity.shuiyinBottom1 = Utils.findRequiredViewAsType(view, R.id.shuiyin_bottom1, "field 'shuiyinBottom1'", TextView.class);
        courseLiveActivity.shuiyinBottom2 = Utils.findRequiredViewAsType(view, R.id.shuiyin_bottom2, "field 'shuiyinBottom2'", TextView.class);
        courseLiveActivity.shuiyinBottom3 = Utils.findRequiredViewAsType(view, R.id.shuiyin_bottom3, "field 'shuiyinBottom3'", TextView.class);
        courseLiveActivity.shuiyinRealte = Utils.findRequiredViewAsType(view, R.id.shuiyin_realte, "field 'shuiyinRealte'", RelativeLayout.class);
        courseLiveActivity.audienceTimeText = Utils.findRequiredViewAsType(view, R.id.audience_time_text, "field 'audienceTimeText'", TextView.class);
        courseLiveActivity.audienceTimeWatch = Utils.findRequiredViewAsType(view, R.id.audience_time_watch, "field 'audienceTimeWatch'", TextView.class);
        // The small and big audience-time containers each get their own listener but share one
        // handler, so the view passed in is the only thing that distinguishes them.
        this.view7f0a0097 = Utils.findRequiredView(view, R.id.audience_time_small_realte, "field 'audienceTimeSmallRealte' and method 'onViewClicked'");
        courseLiveActivity.audienceTimeSmallRealte = Utils.castView(this.view7f0a0097, R.id.audience_time_small_realte, "field 'audienceTimeSmallRealte'", RelativeLayout.class);
        this.view7f0a0097.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        this.view7f0a0096 = Utils.findRequiredView(view, R.id.audience_time_big_realte, "field 'audienceTimeBigRealte' and method 'onViewClicked'");
        courseLiveActivity.audienceTimeBigRealte = Utils.castView(this.view7f0a0096, R.id.audience_time_big_realte, "field 'audienceTimeBigRealte'", RelativeLayout.class);
        this.view7f0a0096.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                courseLiveActivity.onViewClicked(view);
            }
        });
        // This field and the next four form one group. The following block repeats the group under
        // separate ids with a 1 suffix. None of these ten views gets a listener here, including
        // the two close images, so taps on them are not routed to onViewClicked by this binding.
        courseLiveActivity.liveUfoImg = Utils.findRequiredViewAsType(view, R.id.live_ufo_img, "field 'liveUfoImg'", RoundAngleImageView.class);
        courseLiveActivity.liveUfoTitle = Utils.findRequiredViewAsType(view, R.id.live_ufo_title, "field 'liveUfoTitle'", TextView.class);
        courseLiveActivity.liveUfoSee = Utils.findRequiredViewAsType(view, R.id.live_ufo_see, "field 'liveUfoSee'", TextView.class);
        courseLiveActivity.liveUfoClose = Utils.findRequiredViewAsType(view, R.id.live_ufo_close, "field 'liveUfoClose'", ImageView.class);
        courseLiveActivity.liveUfoRelate = Utils.findRequiredViewAsType(view, R.id.live_ufo_relate, "field 'liveUfoRelate'", RelativeLayout.class);
        courseLiveActivity.liveUfoImg1 = Utils.findRequiredViewAsType(view, R.id.live_ufo_img1, "field 'liveUfoImg1'", RoundAngleImageView.class);
        courseLiveActivity.liveUfoTitle1 = Utils.findRequiredViewAsType(view, R.id.live_ufo_title1, "field 'liveUfoTitle1'", TextView.class);
        courseLiveActivity.liveUfoSee1 = Utils.findRequiredViewAsType(view, R.id.live_ufo_see1, "field 'liveUfoSee1'", TextView.class);
        courseLiveActivity.liveUfoClose1 = Utils.findRequiredViewAsType(view, R.id.live_ufo_close1, "field 'liveUfoClose1'", ImageView.class);
        courseLiveActivity.liveUfoRelate1 = Utils.findRequiredViewAsType(view, R.id.live_ufo_relate1, "field 'liveUfoRelate1'", RelativeLayout.class);
    }

    /**
     * Releases everything the constructor set up. It works only once per binding, because the
     * first call clears target.
     */
    @Override
    public void unbind() {
        // target is read into a local first because the field is cleared next. The local keeps the
        // activity reachable for the field resets that follow.
        CourseLiveActivity courseLiveActivity = this.target;
        // A null target means unbind has already run. That case falls through to the throw at the
        // end rather than being silently ignored.
        if (courseLiveActivity != null) {
            // Cleared before any other step, so a later call, even one after a failure part-way
            // through, reports that the bindings were already cleared instead of repeating the
            // work.
            this.target = null;
            // The activity's fields are nulled in the same order the constructor set them,
            // dropping the activity's references into the view tree. Activity code that touches
            // any of these fields afterwards gets a NullPointerException.
            courseLiveActivity.rlTopRelate = null;
            courseLiveActivity.viewBlack = null;
            courseLiveActivity.viewFloat = null;
            courseLiveActivity.llCourseliveUFO = null;
            courseLiveActivity.llShare = null;
            courseLiveActivity.ivClose = null;
            courseLiveActivity.ivUFO = null;
            courseLiveActivity.vpcourselive = null;
            courseLiveActivity.txVideoview = null;
            courseLiveActivity.shareImg = null;
            courseLiveActivity.backImg = null;
            courseLiveActivity.fullScreenImg = null;
            courseLiveActivity.videoBottomLaine = null;
            courseLiveActivity.backRelate = null;
            courseLiveActivity.munberTv = null;
            courseLiveActivity.fullScreenRelate = null;
            courseLiveActivity.numLine = null;
            courseLiveActivity.llCourseliveTab = null;
            courseLiveActivity.tvCourseliveTitle = null;
            courseLiveActivity.ivCourseliveShare = null;
            courseLiveActivity.tvCourseliveStitle = null;
            courseLiveActivity.tvCourselivePrice = null;
            courseLiveActivity.rlCourseliveTitle = null;
            courseLiveActivity.webCourseliveAd = null;
            courseLiveActivity.tvCourseliveBuy = null;
            courseLiveActivity.tvCourseliveVip = null;
            courseLiveActivity.llCourseliveBottom = null;
            courseLiveActivity.coverImg = null;
            courseLiveActivity.backgroundView = null;
            courseLiveActivity.timeVoice = null;
            courseLiveActivity.voiceLine = null;
            courseLiveActivity.lianmaiRoomRecy = null;
            courseLiveActivity.coeerctState = null;
            courseLiveActivity.coeerctTime = null;
            courseLiveActivity.liveRequestSmall = null;
            courseLiveActivity.liveCourseImrecyc = null;
            courseLiveActivity.proclaIcon = null;
            courseLiveActivity.proclaTip = null;
            courseLiveActivity.proclaControlImg = null;
            courseLiveActivity.proclaTv = null;
            courseLiveActivity.proclaRealte = null;
            courseLiveActivity.rankingTv = null;
            courseLiveActivity.showRankList = null;
            courseLiveActivity.rankingImg = null;
            courseLiveActivity.rankingIndex = null;
            courseLiveActivity.rankingNum = null;
            courseLiveActivity.rankingShareTv = null;
            courseLiveActivity.rankingRealte = null;
            courseLiveActivity.ivCourseliveWx = null;
            courseLiveActivity.shuiyinTop1 = null;
            courseLiveActivity.shuiyinTop2 = null;
            courseLiveActivity.shuiyinTop3 = null;
            courseLiveActivity.shuiyinBottom1 = null;
            courseLiveActivity.shuiyinBottom2 = null;
            courseLiveActivity.shuiyinBottom3 = null;
            courseLiveActivity.shuiyinRealte = null;
            courseLiveActivity.audienceTimeText = null;
            courseLiveActivity.audienceTimeWatch = null;
            courseLiveActivity.audienceTimeSmallRealte = null;
            courseLiveActivity.audienceTimeBigRealte = null;
            courseLiveActivity.liveUfoImg = null;
            courseLiveActivity.liveUfoTitle = null;
            courseLiveActivity.liveUfoSee = null;
            courseLiveActivity.liveUfoClose = null;
            courseLiveActivity.liveUfoRelate = null;
            courseLiveActivity.liveUfoImg1 = null;
            courseLiveActivity.liveUfoTitle1 = null;
            courseLiveActivity.liveUfoSee1 = null;
            courseLiveActivity.liveUfoClose1 = null;
            courseLiveActivity.liveUfoRelate1 = null;
            // Listeners are detached through this object's own copies, which still hold the views
            // even though the activity's fields were nulled above. Each anonymous listener
            // captured the activity, so clearing it also removes the reference from the view to
            // the activity. The copy itself is dropped next.
            this.view7f0a1122.setOnClickListener(null);
            this.view7f0a1122 = null;
            this.view7f0a1129.setOnClickListener(null);
            this.view7f0a1129 = null;
            this.view7f0a0673.setOnClickListener(null);
            this.view7f0a0673 = null;
            this.view7f0a0672.setOnClickListener(null);
            this.view7f0a0672 = null;
            this.view7f0a0cd5.setOnClickListener(null);
            this.view7f0a0cd5 = null;
            this.view7f0a00c6.setOnClickListener(null);
            this.view7f0a00c6 = null;
            this.view7f0a0420.setOnClickListener(null);
            this.view7f0a0420 = null;
            this.view7f0a075a.setOnClickListener(null);
            this.view7f0a075a = null;
            this.view7f0a09a0.setOnClickListener(null);
            this.view7f0a09a0 = null;
            this.view7f0a0cf4.setOnClickListener(null);
            this.view7f0a0cf4 = null;
            this.view7f0a0aef.setOnClickListener(null);
            this.view7f0a0aef = null;
            this.view7f0a0674.setOnClickListener(null);
            this.view7f0a0674 = null;
            this.view7f0a0097.setOnClickListener(null);
            this.view7f0a0097 = null;
            this.view7f0a0096.setOnClickListener(null);
            this.view7f0a0096 = null;
            // This return is what separates a normal unbind from the repeat-call path below.
            return;
        }
        // Reached when unbind is called again on the same binding. Callers that might unbind twice
        // have to guard the call themselves, because this is thrown rather than ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
