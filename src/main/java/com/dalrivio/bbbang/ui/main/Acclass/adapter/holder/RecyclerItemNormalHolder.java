/*
 * Holds one video page for PsyViewPagerAdapter. onBind configures the page's SampleCoverVideo
 * through a GSYVideoOptionBuilder, using the model's URL and the shared play tag, and then records
 * the page position on the player. Once playback is prepared, the model is marked as played.
 * getPlayer exposes the player to callers.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyViewPagerAdapter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * One page of the school promo pager: a player for the page's video, tagged "RecyclerView2List"
 * with the page position, so the pager can move playback to the page that is shown.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by every page. Together with the position from setPlayPosition, this tag identifies
     * which page owns the current playback.
     */
    public static final String PLAY_TAG = "RecyclerView2List";

    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;

    private final Context context;
    /**
     * One builder per holder, reused on every bind. Because onBind sets every option again each
     * time, values from the previous row are overwritten.
     */
    private final GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
    /**
     * Stored by setRecyclerBaseAdapter and not read anywhere in this class.
     */
    private PsyViewPagerAdapter adapter;

    public RecyclerItemNormalHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void setRecyclerBaseAdapter(PsyViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onBind(int position, VideoModel model) {
        // Sets touch gestures off, no caching while playing, auto rotation with landscape lock in
        // full screen, and a full-screen animation.
        optionBuilder.setIsTouchWiget(false)
                .setUrl(model.videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(PLAY_TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The flag is set on the model rather than the holder, so it stays with
                        // that page's data when the holder is rebound.
                        model.ishaveplay = true;
                    }
                }).build(gsyVideoPlayer);
        gsyVideoPlayer.setPlayPosition(position);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Replaces the player's own full-screen handler. The two true arguments are the action bar
        // and status bar flags of startWindowFullscreen.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> gsyVideoPlayer.startWindowFullscreen(context, true, true));
    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }
}
