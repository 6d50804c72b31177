/*
 * Shows the screen after a post succeeds. On create it clears the saved draft text and asks
 * MwmdSubscribe for an ad matched to the post's category and label. The ad image appears only for
 * a non-zero ad id with a non-empty image. Three buttons log an analytics event and then close the
 * screen, open the user's answers, or share the post. Leaving the screen posts
 * RefreshMwListEvent(-1) so list screens can reload.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.main.MainAdvBean;
import com.dalrivio.bbbang.bean.mwmd.PostingAdvBean;
import com.dalrivio.bbbang.event.RefreshMwListEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import org.greenrobot.eventbus.EventBus;

public class PostingSucActivity extends BaseActivity {
    @BindView(R.id.tv_postingsuc_home)
    TextView tvPostingsucHome;
    @BindView(R.id.tv_postingsuc_myaq)
    TextView tvPostingsucMyaq;
    @BindView(R.id.tv_postingsuc_share)
    TextView tvPostingsucShare;
    @BindView(R.id.iv_postingsuc_adv)
    RoundAngleImageView ivPostingsucAdv;

    /**
     * Post id from the launch extras, 0 when absent; sent with the ad click event, the my-answers
     * click event and the share call.
     */
    int postid;

    public static void launch(Context context, int categoryId, int labelId, int postId, String title, String source) {
        if (context == null) return;
        Intent intent = new Intent(context, PostingSucActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("labelId", labelId);
        intent.putExtra("postid", postId);
        // The title is stored under "content" and read back under that key for sharing.
        intent.putExtra("content", title);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    public String getPage() {
        return "post_suc";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_posting_suc);
        ButterKnife.bind(this);
        postid = getIntent().getIntExtra("postid", 0);
        // Saving an empty string clears the stored draft, so the next compose screen starts empty.
        SPManager.saveMWContent("");
        getAdvData();
    }

    void getAdvData() {

        // Category and label ids default to 0 when the extras are missing.
        MwmdSubscribe.getInvitationAdv(getIntent().getIntExtra("categoryId", 0), getIntent().getIntExtra("labelId", 0), 2, new OnSuccessAndFaultListener<PostingAdvBean>() {
            @Override
            public void onSuccess(PostingAdvBean bean) {
                // A missing body or an ad id of 0 means there is no ad, so the image keeps the
                // visibility set in the layout.
                if (bean.getData() != null && bean.getData().getId() != 0) {
                    ivPostingsucAdv.setVisibility(View.VISIBLE);
                    MainAdvBean advBean = bean.getData();
                    if (advBean == null) {
                        ivPostingsucAdv.setVisibility(View.GONE);
                        return;
                    }
                    // An ad with no image URL hides the view rather than showing an empty frame.
                    if (TextUtils.isEmpty(advBean.getImg())) {
                        ivPostingsucAdv.setVisibility(View.GONE);
                        return;
                    }
                    ivPostingsucAdv.setVisibility(View.VISIBLE);
                    // The view is resized from the pair 345 by 100 before loading, so the cropped
                    // image fills a fixed shape.
                    ScreenSizeChange.change(ivPostingsucAdv, 345, 100);

                    Glider.loadCrop(getContext(), ivPostingsucAdv, advBean.getImg());
                    ivPostingsucAdv.setOnClickListener(view -> {
                        // The post id and ad id go into the event as strings; the ad id is read
                        // again from bean at tap time.
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("post_suc_ad").addParameter("postid", postid + "").addParameter("adid", bean.getData().getId()+"").create());

                        // The ad's own param type and param decide where the tap leads, with its
                        // share fields passed along.
                        Lazy.onBannerOrPosterClick(getContext(), advBean.getParamType(), advBean.getParam(), 0, getPage(), advBean.getShareTitle(), advBean.getShareDesc(), advBean.getShareImg());
                    });

                }
            }

            // A failed load is ignored, and the ad area stays as the layout defines it.
            @Override
            public void onFault(int errorType, String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The refresh event fires on every destroy, including back-press and the home button's
        // finish().
        EventBus.getDefault().post(new RefreshMwListEvent(-1));
        super.onDestroy();

    }

    @OnClick({R.id.tv_postingsuc_home, R.id.tv_postingsuc_myaq, R.id.tv_postingsuc_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_postingsuc_home:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("post_suc_list").create());
                // Closing this screen returns to whatever screen lies below it.
                finish();
                break;
            case R.id.tv_postingsuc_myaq:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("post_suc_qa").addParameter("postId", postid + "").create());
                MyAnswerActivity.lunch(getContext(), getPage());
                break;
            case R.id.tv_postingsuc_share:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("post_suc_share").create());
                // Shares the post title from the "content" extra and the user's name from
                // SPManager, anchored on the home text view.
                share(tvPostingsucHome, 8, postid, getIntent().getStringExtra("content"),
                        "http://cdn.app.example/share_image_20190807155032.png",
                        SPManager.getMwName() + " 邀请你一起帮助Ta",
                        "https://h5.app.example/share/mwmd",
                        getPage(), "selltype", 0);
                break;
        }
    }
}
