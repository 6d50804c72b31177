/*
 * Takes the video URL, title and cover image from the launching intent and passes them to a
 * SampleCoverVideo player set up in onCreate. The title goes to the screen's own title bar, so the
 * player's title and back button are hidden. A back press first gives full-screen playback a
 * chance to close.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one news video of the psychology school: the cover shows until playback starts, which
 * starts at once. Leaving the screen pauses the video; closing it releases the player.
 */
public class PsyVideoPlayActivity extends BaseActivity {

    @BindView(R.id.psy_video_player)
    SampleCoverVideo videoPlayer;

    /**
     * All four values travel as string extras; no code in this class reads source.
     */
    public static void lunch(Context context, String source, String fileUrl, String title, String cover) {
        Intent intent = new Intent(context, PsyVideoPlayActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing title becomes an empty title-bar text, while the raw value, which may be null,
        // still goes to the player.
        setContentWithTitle(title == null ? "" : title, R.layout.activity_psy_video_play);
        ButterKnife.bind(this);
        // The cover URL is passed to loadCoverImage together with R.mipmap.invitation_empty.
        videoPlayer.loadCoverImage(getIntent().getStringExtra("cover"), R.mipmap.invitation_empty);
        // Passing true asks the player to cache while playing; no cache path and no request
        // headers are given.
        videoPlayer.setUp(getIntent().getStringExtra("fileUrl"), true, null, null, title);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.startPlayLogic();
    }

    @Override
    public String getPage() {
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has closed a full-screen window. In that case
        // this press only leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy has run.
        videoPlayer.release();
    }
}
