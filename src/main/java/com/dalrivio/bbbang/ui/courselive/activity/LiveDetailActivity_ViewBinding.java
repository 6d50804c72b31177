/*
 * Binds the views of the live detail screen to fields of a LiveDetailActivity, wires fourteen of
 * them to its single click handler, and undoes both on request. The two-argument constructor does
 * all the work in one pass. It looks each view up by resource id under a root view, casts it to
 * the field's type and stores it on the activity. Clickable views also get a debouncing listener
 * that forwards the clicked view to target.onViewClicked. Those views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the activity's
 * fields are cleared. unbind may run at most once.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private LiveDetailActivity target;

    /**
     * Views that carry a click listener, held here so unbind can remove each listener.
     * invationTvView has no matching field on the activity, so this is its only reference.
     */
    private View yuyueTvView;
    private View shareImgView;
    private View backImgView;
    private View fullScreenImgView;
    private View startLiveBtView;
    private View stopLiveBtView;
    private View showRankListView;
    private View rankingShareTvView;
    private View proclaControlImgView;
    private View memberLiveRelateView;
    private View liveDetailOpenLineView;
    private View liveDetailAuthorView;
    private View liveDetailErcodeRelateView;
    private View invationTvView;

    /**
     * Uses the window's decor view as the search root, so every id below must be present in the
     * activity's content. This constructor must run after the layout has been set, or the lookups
     * fail.
     */
    public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife's Utils.findRequiredView throws IllegalStateException when an id is missing
     * under source, and castView throws when the view is not of the requested type. The quoted
     * description names the field in that message. A layout that drops any of these ids therefore
     * fails here rather than later with a null field.
     */
    public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
        this.target = target;

        View view;
        // One temporary view variable is reused for every clickable binding, always in the same
        // order: find, cast into the activity field, keep in a local field, then attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.yuyue_tv, "field 'yuyueTv' and method 'onViewClicked'");
        // castView checks the view against TextView; the description string only feeds the error
        // message.
        target.yuyueTv = Utils.castView(view, R.id.yuyue_tv, "field 'yuyueTv'", TextView.class);
        // Kept here before the listener is attached, so unbind can still reach this view after
        // target.yuyueTv is nulled.
        yuyueTvView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly and passes the
        // rest to doClick. Every listener in this constructor forwards to the same onViewClicked,
        // so the activity must tell the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which finds and casts in one
        // call and keeps no extra reference in this object.
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
        target.secTv = Utils.findRequiredViewAsType(source, R.id.sec_tv, "field 'secTv'", TextView.class);
        target.yuyueLine = Utils.findRequiredViewAsType(source, R.id.yuyue_line, "field 'yuyueLine'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
        // The field webView is bound from the id video_frame; renaming either side means changing
        // this lookup.
        target.webView = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.full_screen_img, "field 'fullScreenImg' and method 'onViewClicked'");
        target.fullScreenImg = Utils.castView(view, R.id.full_screen_img, "field 'fullScreenImg'", ImageView.class);
        fullScreenImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.munberTv = Utils.findRequiredViewAsType(source, R.id.munber_tv, "field 'munberTv'", TextView.class);
        target.numLine = Utils.findRequiredViewAsType(source, R.id.num_line, "field 'numLine'", LinearLayout.class);
        target.videoRelate = Utils.findRequiredViewAsType(source, R.id.video_relate, "field 'videoRelate'", RelativeLayout.class);
        target.fullLine = Utils.findRequiredViewAsType(source, R.id.full_line, "field 'fullLine'", RelativeLayout.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
        // backgroundView is bound as a plain View with no cast, so any view type in the layout is
        // accepted for this id.
        target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
        view = Utils.findRequiredView(source, R.id.start_live_bt, "field 'startLiveBt' and method 'onViewClicked'");
        target.startLiveBt = Utils.castView(view, R.id.start_live_bt, "field 'startLiveBt'", TextView.class);
        startLiveBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_live_bt, "field 'stopLiveBt' and method 'onViewClicked'");
        target.stopLiveBt = Utils.castView(view, R.id.stop_live_bt, "field 'stopLiveBt'", TextView.class);
        stopLiveBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveBottomLine = Utils.findRequiredViewAsType(source, R.id.live_bottom_line, "field 'liveBottomLine'", LinearLayout.class);
        target.videoJieshaoTv = Utils.findRequiredViewAsType(source, R.id.video_jieshao_tv, "field 'videoJieshaoTv'", TextView.class);
        target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
        // The rank list, ranking share and proclamation control views below follow the same find,
        // cast, keep, listen order as the first clickable view.
        view = Utils.findRequiredView(source, R.id.show_rank_list, "field 'showRankList' and method 'onViewClicked'");
        target.showRankList = Utils.castView(view, R.id.show_rank_list, "field 'showRankList'", TextView.class);
        showRankListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rankingImg = Utils.findRequiredViewAsType(source, R.id.ranking_img, "field 'rankingImg'", ImageView.class);
        target.rankingIndex = Utils.findRequiredViewAsType(source, R.id.ranking_index, "field 'rankingIndex'", TextView.class);
        target.rankingNum = Utils.findRequiredViewAsType(source, R.id.ranking_num, "field 'rankingNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ranking_share_tv, "field 'rankingShareTv' and method 'onViewClicked'");
        target.rankingShareTv = Utils.castView(view, R.id.ranking_share_tv, "field 'rankingShareTv'", TextView.class);
        rankingShareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.proclaTv = Utils.findRequiredViewAsType(source, R.id.procla_tv, "field 'proclaTv'", TextView.class);
        target.proclaRealte = Utils.findRequiredViewAsType(source, R.id.procla_realte, "field 'proclaRealte'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.procla_control_img, "field 'proclaControlImg' and method 'onViewClicked'");
        target.proclaControlImg = Utils.castView(view, R.id.procla_control_img, "field 'proclaControlImg'", ImageView.class);
        proclaControlImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rankingRealte = Utils.findRequiredViewAsType(source, R.id.ranking_realte, "field 'rankingRealte'", RelativeLayout.class);
        // The id member_live_bt backs the field memberLiveRelate and must be a RelativeLayout in
        // the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.member_live_bt, "field 'memberLiveRelate' and method 'onViewClicked'");
        target.memberLiveRelate = Utils.castView(view, R.id.member_live_bt, "field 'memberLiveRelate'", RelativeLayout.class);
        memberLiveRelateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.memberLiveBuyed = Utils.findRequiredViewAsType(source, R.id.member_live_buyed_tv, "field 'memberLiveBuyed'", TextView.class);
        target.memberLiveLine = Utils.findRequiredViewAsType(source, R.id.member_live_buy_line, "field 'memberLiveLine'", LinearLayout.class);
        target.memberLivePrice = Utils.findRequiredViewAsType(source, R.id.member_live_price, "field 'memberLivePrice'", TextView.class);
        target.liveYuyueNum = Utils.findRequiredViewAsType(source, R.id.live_yuyue_num, "field 'liveYuyueNum'", TextView.class);
        target.liveDetailStarttime = Utils.findRequiredViewAsType(source, R.id.live_detail_starttime, "field 'liveDetailStarttime'", TextView.class);
        target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
        target.liveDetailTime = Utils.findRequiredViewAsType(source, R.id.live_detail_time, "field 'liveDetailTime'", TextView.class);
        target.liveDetailIntrol = Utils.findRequiredViewAsType(source, R.id.live_detail_introl, "field 'liveDetailIntrol'", TextView.class);
        target.liveDetailOpenTv = Utils.findRequiredViewAsType(source, R.id.live_detail_open_tv, "field 'liveDetailOpenTv'", TextView.class);
        target.liveDetailOpenImg = Utils.findRequiredViewAsType(source, R.id.live_detail_open_img, "field 'liveDetailOpenImg'", ImageView.class);
        // A whole LinearLayout is the click target here, so a tap anywhere in that layout reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.live_detail_open_line, "field 'liveDetailOpenLine' and method 'onViewClicked'");
        target.liveDetailOpenLine = Utils.castView(view, R.id.live_detail_open_line, "field 'liveDetailOpenLine'", LinearLayout.class);
        liveDetailOpenLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_detail_author, "field 'liveDetailAuthor' and method 'onViewClicked'");
        // Cast to the app's CircleImageView, so the layout must use that class for this id, not a
        // plain ImageView.
        target.liveDetailAuthor = Utils.castView(view, R.id.live_detail_author, "field 'liveDetailAuthor'", CircleImageView.class);
        liveDetailAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveDetailAuthorName = Utils.findRequiredViewAsType(source, R.id.live_detail_author_name, "field 'liveDetailAuthorName'", TextView.class);
        target.liveDetailAuthorTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_author_title, "field 'liveDetailAuthorTitle'", TextView.class);
        target.liveDetailErcode = Utils.findRequiredViewAsType(source, R.id.live_detail_ercode, "field 'liveDetailErcode'", ImageView.class);
        // This RelativeLayout gets a listener, while liveDetailErcode and liveDetailErcodetv,
        // bound just before and after it, get none.
        view = Utils.findRequiredView(source, R.id.live_detail_ercode_relate, "field 'liveDetailErcodeRelate' and method 'onViewClicked'");
        target.liveDetailErcodeRelate = Utils.castView(view, R.id.live_detail_ercode_relate, "field 'liveDetailErcodeRelate'", RelativeLayout.class);
        liveDetailErcodeRelateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveDetailErcodetv = Utils.findRequiredViewAsType(source, R.id.live_detail_ercodetv, "field 'liveDetailErcodetv'", TextView.class);
        target.liveDetailSavecode = Utils.findRequiredViewAsType(source, R.id.live_detail_savecode, "field 'liveDetailSavecode'", ImageView.class);
        // Bound only for its click: no activity field receives this view, and the description
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.invation_tv, "method 'onViewClicked'");
        invationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener set in the constructor. After
     * this the activity must not use those fields.
     */
    @Override
    public void unbind() {
        LiveDetailActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so this binding stops holding the activity as soon as unbind starts.
        this.target = null;

        // Every bound field is reset, including those with click listeners, so the activity keeps
        // no view reference after unbind.
        target.yuyueTv = null;
        target.dayTv = null;
        target.hourTv = null;
        target.minTv = null;
        target.secTv = null;
        target.yuyueLine = null;
        target.shareImg = null;
        target.backImg = null;
        target.coverImg = null;
        target.webView = null;
        target.fullScreenImg = null;
        target.munberTv = null;
        target.numLine = null;
        target.videoRelate = null;
        target.fullLine = null;
        target.endTv = null;
        target.backgroundView = null;
        target.startLiveBt = null;
        target.stopLiveBt = null;
        target.liveBottomLine = null;
        target.videoJieshaoTv = null;
        target.topLine = null;
        target.showRankList = null;
        target.rankingImg = null;
        target.rankingIndex = null;
        target.rankingNum = null;
        target.rankingShareTv = null;
        target.proclaTv = null;
        target.proclaRealte = null;
        target.proclaControlImg = null;
        target.rankingRealte = null;
        target.memberLiveRelate = null;
        target.memberLiveBuyed = null;
        target.memberLiveLine = null;
        target.memberLivePrice = null;
        target.liveYuyueNum = null;
        target.liveDetailStarttime = null;
        target.liveDetailName = null;
        target.liveDetailTime = null;
        target.liveDetailIntrol = null;
        target.liveDetailOpenTv = null;
        target.liveDetailOpenImg = null;
        target.liveDetailOpenLine = null;
        target.liveDetailAuthor = null;
        target.liveDetailAuthorName = null;
        target.liveDetailAuthorTitle = null;
        target.liveDetailErcode = null;
        target.liveDetailErcodeRelate = null;
        target.liveDetailErcodetv = null;
        target.liveDetailSavecode = null;

        // Listeners are removed through the locally held views, since the activity's fields were
        // just nulled. Each removal drops an anonymous listener that holds the activity as its
        // captured target.
        yuyueTvView.setOnClickListener(null);
        yuyueTvView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        fullScreenImgView.setOnClickListener(null);
        fullScreenImgView = null;
        startLiveBtView.setOnClickListener(null);
        startLiveBtView = null;
        stopLiveBtView.setOnClickListener(null);
        stopLiveBtView = null;
        showRankListView.setOnClickListener(null);
        showRankListView = null;
        rankingShareTvView.setOnClickListener(null);
        rankingShareTvView = null;
        proclaControlImgView.setOnClickListener(null);
        proclaControlImgView = null;
        memberLiveRelateView.setOnClickListener(null);
        memberLiveRelateView = null;
        liveDetailOpenLineView.setOnClickListener(null);
        liveDetailOpenLineView = null;
        liveDetailAuthorView.setOnClickListener(null);
        liveDetailAuthorView = null;
        liveDetailErcodeRelateView.setOnClickListener(null);
        liveDetailErcodeRelateView = null;
        // The click-only view is released last like the others, leaving this binding holding no
        // view.
        invationTvView.setOnClickListener(null);
        invationTvView = null;
    }
}
