/*
 * Plays one local audio file named by the launching Intent, with a play/pause image, an
 * elapsed-time label and a seekbar, all counted in whole seconds. onCreate checks the path and
 * builds the MediaPlayer. The prepared and completion listeners, the click handler and
 * timeRunnable share the isplay flag and the position second counter. A main-looper Handler
 * re-posts timeRunnable each second while isplay is true, so elapsed time comes from these ticks
 * and not from the player's own position.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;

import java.io.IOException;

public class MyConsultPlayAudiActivity extends BaseActivity {

    @BindView(R.id.play_img)
    ImageView playImg;
    @BindView(R.id.file_audio_played)
    TextView fileAudioPlayed;
    @BindView(R.id.file_audio_seekbar)
    SeekBar fileAudioSeekbar;
    @BindView(R.id.file_audio_total)
    TextView fileAudioTotal;
    @BindView(R.id.file_back_img)
    ImageView fileBackImg;
    @BindView(R.id.file_name)
    TextView fileName;
    private String path;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_play_audi);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        fileName.setText(getIntent().getStringExtra("name"));
        // Only a non-empty path that does not start with "http" is played; a null, empty or http
        // path shows an error toast and closes the activity.
        if (path != null && !TextUtils.isEmpty(path) && !path.startsWith("http")) {
            initMediaPlayer();
        } else {
            IToast.show("文件地址错误");
            finish();
        }
        ILog.d("play_path----" + path);
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        try {
            // prepare() is synchronous. On IOException the half-built player is released and
            // nulled so onDestroy skips it, and then the activity finishes.
            mediaPlayer.setDataSource(path);  // 加载音频资源
            mediaPlayer.prepare();  // 缓冲
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            IToast.show("文件地址错误");
            finish();
            return;
        }
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playImg.setImageResource(R.mipmap.home_psy_video_puse);
                isplay = true;
                timeHandler.postDelayed(timeRunnable, 1000);
                // The seekbar range and the total label use seconds: a duration of 125400 ms gives
                // a max of 125 and a total label of "02:05".
                fileAudioSeekbar.setMax(mediaPlayer.getDuration() / 1000);
                fileAudioSeekbar.setProgress(0);
                fileAudioTotal.setText(formatTime(mediaPlayer.getDuration() / 1000));
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Resetting position to 0 makes the next play click wait a full second before the
            // first tick.
            position = 0;
            timeHandler.removeCallbacks(timeRunnable);
            isplay = false;
            playImg.setImageResource(R.mipmap.home_psy_video_play);
        });
        ILog.d("play_path----mediaPlayer.getDuration()---" + mediaPlayer.getDuration());
    }

    /**
     * Formats seconds as minutes:seconds and pads each part below 10 with a zero. Minutes are not
     * wrapped into hours, so 65 gives "01:05", 605 gives "10:05" and 3725 gives "62:05".
     */
    private String formatTime(int s) {
        String sh = "" + s / 60;
        String ss = "" + s % 60;
        if (s / 60 < 10 && s % 60 < 10) {
            sh = "0" + s / 60;
            ss = "0" + s % 60;
            return sh + ":" + ss;
        } else if (s / 60 < 10) {
            sh = "0" + s / 60;
            ss = s % 60 + "";
            return sh + ":" + ss;
        } else if (s % 60 < 10) {
            ss = "0" + s % 60;
            sh = s / 60 + "";
            return sh + ":" + ss;
        } else {
            return s / 60 + ":" + s % 60;
        }
    }

    boolean isplay = false;

    /**
     * from is stored as the "source" extra; path and name are the extras onCreate reads.
     */
    static public void launch(Context context, String from, String path, String name) {
        Intent intent = new Intent(context, MyConsultPlayAudiActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag and the callbacks first keeps a pending tick from touching views after
        // teardown.
        isplay = false;
        timeHandler.removeCallbacks(timeRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private int position = 0;
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second to the label and the seekbar and schedules the next tick;
            // once isplay is cleared, the chain ends.
            if (isplay) {
                position++;
                fileAudioPlayed.setText(formatTime(position));
                fileAudioSeekbar.setProgress(position);
                timeHandler.postDelayed(this, 1000);
            }
        }
    };


    @OnClick({R.id.play_img, R.id.file_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_img:
                // The flag is flipped before acting, so its new value decides between pause and
                // resume.
                isplay = !isplay;
                if (!isplay) {
                    mediaPlayer.pause();
                    playImg.setImageResource(R.mipmap.home_psy_video_play);
                    timeHandler.removeCallbacks(timeRunnable);
                } else {
                    mediaPlayer.start();
                    playImg.setImageResource(R.mipmap.home_psy_video_puse);
                    // Starting from zero, the first tick waits a second. Resuming mid-file runs
                    // the runnable at once, so the counter advances one second immediately.
                    if (position == 0) {
                        timeHandler.postDelayed(timeRunnable, 1000);
                    } else {
                        timeHandler.post(timeRunnable);
                    }
                }
                break;
            case R.id.file_back_img:
                onBackPressed();
                break;
        }
    }
}
