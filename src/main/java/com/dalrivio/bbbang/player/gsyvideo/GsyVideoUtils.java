package com.dalrivio.bbbang.player.gsyvideo;

import android.content.Context;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Set-up shared by the list players (home, VIP and consult floors).
 */
public class GsyVideoUtils {

    /**
     * Configures player for videoUrl under playTag. Inline playback is muted once prepared (the
     * lists start with their mute icon on); fullscreen rotates to landscape and turns the sound on,
     * which stays on after leaving it; the cover comes back when the video ends. The list wires the
     * mute button itself.
     */
    public static void initVideo(Context context, SampleCoverVideo player, GSYVideoOptionBuilder builder,
                                 String videoUrl, String coverUrl, String playTag) {
        builder.setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(playTag)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!player.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        player.getFullscreenButton().setImageResource(R.mipmap.full_screen);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        player.loadCoverImage(coverUrl, R.mipmap.invitation_empty);
                    }
                }).build(player);

        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setImageResource(R.mipmap.full_screen);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(context, true, true));
        player.loadCoverImage(coverUrl, R.mipmap.invitation_empty);
    }
}
