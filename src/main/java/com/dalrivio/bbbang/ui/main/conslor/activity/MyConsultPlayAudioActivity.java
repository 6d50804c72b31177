/*
 * Lists recorded voice-call audio for the current room and lets the user play, pause or switch
 * between entries. initPage asks ConsultPlayAudioPresenter for the list using the room id from
 * SPManager and sets up the RecyclerView adapter; the result comes back through
 * getConusltAudioList. Playback lives in the ConsultPlayAudioManage singleton, which holds the
 * current id and the player. SPManager keeps each entry's last position in milliseconds, keyed by
 * its id as a string. When the activity is destroyed, any running playback is left going and
 * flagged as background play.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultPlayAudioAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.ConsultPlayAudioPresenter;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.ConsultPlayAudioManage;
import com.dalrivio.bbbang.ui.main.conslor.view.ConsultPlayAudioView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

/**
 * 语音通话记录页面
 */
public class MyConsultPlayAudioActivity extends BaseActivity<ConsultPlayAudioView, ConsultPlayAudioPresenter> implements ConsultPlayAudioView {

    @BindView(R.id.consult_playaudio_rc)
    RecyclerView consultPlayaudioRc;
    private MyConsultPlayAudioAdapter playAudioAdapter;
    @BindView(R.id.consult_playaudio_empty)
    ImageView consultPlayaudioEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("语音通话记录", R.layout.activity_my_consult_play_audio);
        ButterKnife.bind(this);
        initPage();
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * from is stored as the "source" extra.
     */
    static public void lunch(Context context, String from) {
        Intent intent = new Intent(context, MyConsultPlayAudioActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }


    public void initPage() {
        mPresenter = new ConsultPlayAudioPresenter(this);
        mPresenter.getConusltAudioList(SPManager.getRoomid());

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        consultPlayaudioRc.setLayoutManager(llm);
        playAudioAdapter = new MyConsultPlayAudioAdapter(getContext());
        consultPlayaudioRc.setAdapter(playAudioAdapter);
        // The handler picks one of four cases from two facts: whether id matches the manager's
        // current id, and whether the manager is playing.
        playAudioAdapter.setOnConsultAudioClick((id, url) -> {
            if (ConsultPlayAudioManage.getInstance().getCurrPlayId() == id) {
                //当前播放的同一个音频 点击后暂停
                if (ConsultPlayAudioManage.getInstance().isPlay()) {
                    // The paused position is saved under this id so that a later fresh start of
                    // the same entry can seek back to it.
                    ConsultPlayAudioManage.getInstance().PusePlay();
                    SPManager.savePlayAudioPosition(ConsultPlayAudioManage.getInstance().getCurrPlayId() + "", ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                    playAudioAdapter.setPlayIndex(id, false);
                    ILog.d("MyConsultPlayAudioActivity当前播放同一个音频正在播放 暂停了" + "  ");
                } else {
                    //当前播放的同一个音频 点击后播放
                    ConsultPlayAudioManage.getInstance().resumePlay();
                    ConsultPlayAudioManage.getInstance().setCurrPlayId(id);
                    playAudioAdapter.setPlayIndex(id, true);
                    ILog.d("MyConsultPlayAudioActivity当前播放同一个音频正在播放");
                }
            } else {
                if (ConsultPlayAudioManage.getInstance().isPlay()) {
                    // The old row is unmarked and its position saved before setCurrPlayId runs, so
                    // getCurrPlayId still returns the old id and the position is stored under it.
                    playAudioAdapter.setPlayIndex(ConsultPlayAudioManage.getInstance().getCurrPlayId(), false);
                    ConsultPlayAudioManage.getInstance().stopPlay();
                    SPManager.savePlayAudioPosition(ConsultPlayAudioManage.getInstance().getCurrPlayId() + "", ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                    // The new row is marked after a 500 ms delay, on a Handler bound to the
                    // current thread's looper.
                    new Handler().postDelayed(() -> {
                        playAudioAdapter.setPlayIndex(id, true);
                    }, 500);
                    ConsultPlayAudioManage.getInstance().setCurrPlayId(id);
                    ConsultPlayAudioManage.getInstance().setPlayUrlWhilePlaying(url);
                    // A stored position of 0 or less starts from the beginning; otherwise playback
                    // jumps to the saved millisecond offset.
                    if (SPManager.getPlayAudioPosition(id + "") > 0) {
                        ConsultPlayAudioManage.getInstance().seekTo(SPManager.getPlayAudioPosition(id + ""));
                    }
                    ILog.d("MyConsultPlayAudioActivity当前播放不是同一个音频关闭上一个播放，开启下一个播放");
                } else {//当前没有正在播放的音频 点击后播放
                    // With no player yet, setPlayUrl is used; an existing player gets the new url
                    // through setPlayUrlWhilePlaying.
                    if (ConsultPlayAudioManage.getInstance().getMediaPlayer() == null) {
                        ConsultPlayAudioManage.getInstance().setPlayUrl(url);
                    } else {
                        ConsultPlayAudioManage.getInstance().setPlayUrlWhilePlaying(url);
                    }
                    if (SPManager.getPlayAudioPosition(id + "") > 0) {
                        ConsultPlayAudioManage.getInstance().seekTo(SPManager.getPlayAudioPosition(id + ""));
                    }
                    ConsultPlayAudioManage.getInstance().setCurrPlayId(id);
                    playAudioAdapter.setPlayIndex(id, true);
                    ILog.d("MyConsultPlayAudioActivity当前播放不是同一个音频，开启下一个播放");
                }
            }
        });
    }

    @Override
    public void getConusltAudioList(ConsultPlayAudioBean data) {
        // A null or empty list leaves the adapter and the empty-state image untouched.
        if (data.getData() != null && data.getData().size() > 0) {
            playAudioAdapter.setList(data.getData());
            consultPlayaudioEmpty.setVisibility(View.GONE);
            // While audio is playing, the row whose id matches the manager's current id is marked
            // as playing.
            if (ConsultPlayAudioManage.getInstance().isPlay()) {
                List<ConsultPlayAudioBean.DataBean> lists = data.getData();
                for (int i = 0; i < lists.size(); i++) {
                    if (ConsultPlayAudioManage.getInstance().getCurrPlayId() == lists.get(i).getId()) {
                        playAudioAdapter.setPlayIndex(lists.get(i).getId(), true);
                    }
                }
            }
        }
    }

    private void testAudioPlay() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        try {
            mediaPlayer.setDataSource("http://vod.example/sample/f0.aac");
            mediaPlayer.prepare();  // 缓冲
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();

            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is not stopped here. When it is running, the adapter's setDestroy is called and
        // the manager is flagged for background play; otherwise nothing changes.
        if (ConsultPlayAudioManage.getInstance().isPlay()) {
            playAudioAdapter.setDestroy();
            ConsultPlayAudioManage.getInstance().isBackgroundPlay = true;
        }
        super.onDestroy();
    }
}
