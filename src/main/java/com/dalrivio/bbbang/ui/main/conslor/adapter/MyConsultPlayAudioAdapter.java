/*
 * Lists call recordings and shows playback progress for the one the host marks as selected.
 * Tapping a row's control button passes the item's id and URL to the registered
 * onConsultAudioClick, and the host answers with setPlayIndex, which rebinds all rows. The
 * selected row shows a seek bar and time labels. While it plays, a single-thread scheduler copies
 * the ConsultPlayAudioManage player position into them once a second. This stops on completion, on
 * a pause, when a new timer starts or when setDestroy runs, and releasing the seek bar seeks the
 * player.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPlayAudioActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.ConsultPlayAudioManage;
import com.dalrivio.bbbang.utils.ILog;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyConsultPlayAudioAdapter extends RecyclerView.Adapter<MyConsultPlayAudioAdapter.MyConsulAudioHolder> {

    private Context context;
    /**
     * Null until setList runs; getItemCount reports 0 in that case.
     */
    private List<ConsultPlayAudioBean.DataBean> callUserList;
    private boolean isPlay;
    /**
     * Selected item id; defaults to 0, so an item with id 0 matches before setPlayIndex is called.
     */
    private int playId;
    /**
     * One ticker shared by all rows; startTimer ends the old one through setDestroy before
     * creating another.
     */
    ScheduledExecutorService scheduledExecutorService;

    public MyConsultPlayAudioAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ConsultPlayAudioBean.DataBean> listbean) {
        this.callUserList = listbean;
        notifyDataSetChanged();
    }

    /**
     * Shuts the ticker down if it runs. startTimer also uses it to clear the previous one, and the
     * host calls it when leaving so polling stops.
     */
    public void setDestroy() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Stores the selection and rebinds every row, which starts or stops the ticker in
     * onBindViewHolder.
     */
    public void setPlayIndex(int id, boolean isPlay) {
        this.playId = id;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultPlayAudioAdapter.MyConsulAudioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_playaudio_item, parent, false);
        return new MyConsulAudioHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsulAudioHolder holder, int position) {

        holder.audioName.setText(callUserList.get(position).getName());
        // Unlike the recordings adapter, this label is shown and holds the item's end time.
        holder.audioTime.setText(callUserList.get(position).getEndTime());
        // Duration is whole seconds, and times 1000 gives milliseconds, e.g. 95 becomes 95000,
        // shown as 00:01:35; above 2,147,483 seconds the int product overflows.
        holder.audioLength.setText(formatTime(callUserList.get(position).getDuration() * 1000));
        holder.audioControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConsultAudioClick != null)
                    onConsultAudioClick.onclickListen(callUserList.get(position).getId(), callUserList.get(position).getUrl());

            }
        });
        if (callUserList.get(position).getId() == playId) {
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.seekCurr.setVisibility(View.VISIBLE);
            holder.seekTotal.setVisibility(View.VISIBLE);
            holder.seekCurr.setText(formatTime(0));
            holder.seekTotal.setText(formatTime(callUserList.get(position).getDuration() * 1000));

            if (isPlay) {
                holder.audioControl.setImageResource(R.mipmap.consult_playaudio_puse);
                // Max and progress are in milliseconds, matching getCurrentPosition and seekTo.
                holder.seekBar.setMax(callUserList.get(position).getDuration() * 1000);
                holder.seekBar.setProgress(0);
                startTimer(holder.seekBar, holder.seekCurr, holder.audioControl);
                if (ConsultPlayAudioManage.getInstance().getMediaPlayer() != null) {
                    // Set on the shared player each time this row binds while playing, replacing
                    // any earlier listener. On completion only the icon and the ticker are reset,
                    // not playId or isPlay.
                    ConsultPlayAudioManage.getInstance().getMediaPlayer().setOnCompletionListener(mp -> {
                        holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                    });
                }

            } else {
                holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
                // A pause keeps the seek views visible but stops the ticker, so nothing moves
                // until playback resumes.
                if (scheduledExecutorService != null) scheduledExecutorService.shutdown();

            }
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks once, when the user lets go, to the bar's millisecond value.
                    ConsultPlayAudioManage.getInstance().seekTo(seekBar.getProgress());

                }
            });
        } else {
            // A recycled holder may last have shown the selected item, so every other row gets its
            // seek views hidden and its icon reset.
            holder.seekBar.setVisibility(View.GONE);
            holder.seekCurr.setVisibility(View.GONE);
            holder.seekTotal.setVisibility(View.GONE);
            holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
        }


    }


    @Override
    public int getItemCount() {
        return callUserList == null ? 0 : callUserList.size();
    }


    /**
     * Set through setOnConsultAudioClick; while null, taps on the control button do nothing.
     */
    onConsultAudioClick onConsultAudioClick;

    public void setOnConsultAudioClick(onConsultAudioClick listener) {
        this.onConsultAudioClick = listener;
    }

    /**
     * Carries the item's id and file URL; MyConsultPicturedingAdapter also accepts this type.
     */
    public interface onConsultAudioClick {
        public void onclickListen(int id, String fileurl);
    }

    /**
     * Polls after one second, then every second. A null player makes a tick throw, which silently
     * cancels all later ticks. The context must be a MyConsultPlayAudioActivity, because the
     * elapsed label is posted through its runOnUiThread.
     */
    private void startTimer(SeekBar seekBar, TextView seekCurr, ImageView controll) {
        setDestroy();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (!scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.scheduleAtFixedRate(() -> {
                //每隔1秒获取当前播放进度并设置到进度条中
                seekBar.setProgress(ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                ((MyConsultPlayAudioActivity) context).runOnUiThread(() -> seekCurr.setText(formatTime(ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition())));
                ILog.d("MyConsultPlayAudioAdapter" + ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Milliseconds to zero-padded HH:MM:SS, e.g. 3,725,000 gives 01:02:05.
     */
    private String formatTime(int time) {
        long hour = time / (1000 * 60 * 60);
        long minute = time % (1000 * 60 * 60) / (1000 * 60);
        long second = time % (1000 * 60 * 60) % (1000 * 60) / 1000;
        return (hour >= 10 ? "" + hour : "0" + hour) + ":" + (minute >= 10 ? "" + minute : "0" + minute) + ":" + (second >= 10 ? "" + second : "0" + second);


    }

    /**
     * Caches the row views of consult_playaudio_item once per holder.
     */
    public class MyConsulAudioHolder extends RecyclerView.ViewHolder {
        TextView audioName;
        TextView audioTime;
        TextView audioLength;
        ImageView audioControl;
        TextView seekCurr;
        TextView seekTotal;
        SeekBar seekBar;

        public MyConsulAudioHolder(View v) {
            super(v);
            audioName = (TextView) v.findViewById(R.id.audio_name);
            audioTime = (TextView) v.findViewById(R.id.audio_time);
            audioLength = (TextView) v.findViewById(R.id.audio_length);

            audioControl = (ImageView) v.findViewById(R.id.audio_control);

            seekCurr = (TextView) v.findViewById(R.id.audio_played);
            seekTotal = (TextView) v.findViewById(R.id.audio_total);
            seekBar = (SeekBar) v.findViewById(R.id.audio_seekbar);

        }
    }

}
