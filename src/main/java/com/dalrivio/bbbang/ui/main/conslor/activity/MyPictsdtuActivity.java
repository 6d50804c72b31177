/*
 * Plays a video from a fixed address in a VideoView with standard media controls. Playback starts
 * as soon as the video is prepared and restarts when it finishes, so it loops until the back icon
 * closes the screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * 视频图片试听
 */

public class MyPictsdtuActivity extends BaseActivity {

    @BindView(R.id.videoview)
    VideoView videoView;
    @BindView(R.id.my_conslor_back)
    ImageView my_conslor_back;

    /**
     * The video address is fixed here; the intent passed by launch does not change it.
     */
    public final String videoUrl = "http://video.example/media/sample-video.mp4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prtuetu);
        ButterKnife.bind(this);

        initdata();
    }


    private void initdata() {
        // The path, controller and listeners are all set in one pass from onCreate, after
        // ButterKnife has bound videoView.
        videoView.setVideoPath(videoUrl);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts only after preparation, so it does not begin before the stream
                // is ready.
                videoView.start();
            }
        });
        // Restarting on completion makes the video repeat for as long as the activity is open.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完毕回调
                videoView.start();
            }
        });
    }

    /**
     * Puts a source extra on the intent; this activity never reads it.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyPictsdtuActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    @OnClick(R.id.my_conslor_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_back:
                finish();
                break;
        }
    }
}
