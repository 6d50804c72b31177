/*
 * Lists recordings and drives their playback display. A tap on a row's control button hands the
 * recording's id and URL to the listener, and the host reports back through setPlayIndex which id
 * is selected and whether it plays. That call rebinds every row. The selected row shows a seek bar
 * and time labels, and while it plays, a single-thread scheduler copies the ConsultPlayAudioManage
 * player position into them once a second. Completion, a pause, a new timer or setDestroy shuts
 * the scheduler down, and releasing the seek bar seeks the player.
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
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsulToriginalMaterialsActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordingBean;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.ConsultPlayAudioManage;
import com.dalrivio.bbbang.utils.ILog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyConsultPicturedingAdapter extends RecyclerView.Adapter<MyConsultPicturedingAdapter.MyConsultPictureHolder> {
    List<MyConsultRecordingBean> listbean = new ArrayList<>();
    /**
     * Holds at most one ticker, shared by all rows; startTimer shuts the old one down before
     * creating another, so only the last playing row bound is updated.
     */
    ScheduledExecutorService scheduledExecutorService;
    /**
     * Typed with the listener interface declared in MyConsultPlayAudioAdapter, so one
     * implementation can serve both adapters.
     */
    MyConsultPlayAudioAdapter.onConsultAudioClick onConsultAudioClick;
    private Context context;
    /**
     * Id of the selected recording; its default of 0 means a recording with id 0 counts as
     * selected before setPlayIndex is called.
     */
    private int playId;
    private boolean isPlay;

    public MyConsultPicturedingAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyConsultRecordingBean> listbean) {
        this.listbean = listbean;
        ILog.d("MyConsulToriginalMaterialsActivity444");
        notifyDataSetChanged();
    }

    /**
     * Stops the ticker if it still runs; the host calls this when it goes away so no task keeps
     * polling the player.
     */
    public void setDestroy() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Stores the selection and rebinds all rows, which is what starts or stops the ticker in
     * onBindViewHolder.
     */
    public void setPlayIndex(int id, boolean isPlay) {
        this.playId = id;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultPicturedingAdapter.MyConsultPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_playaudio_item, parent, false);
        return new MyConsultPictureHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultPictureHolder holder, int position) {
        holder.audioName.setText(listbean.get(position).getFileName());
        // INVISIBLE rather than GONE keeps the label's space in the layout while showing nothing.
        holder.audioTime.setVisibility(View.INVISIBLE);
        // Duration is in seconds and may be fractional; it becomes milliseconds for formatTime,
        // e.g. 2.5 gives 2500, shown as 00:00:02.
        holder.audioLength.setText(formatTime((int) (listbean.get(position).getDuration() * 1000.0)));
        holder.audioControl.setOnClickListener(v -> {
            if (onConsultAudioClick != null)
                onConsultAudioClick.onclickListen(listbean.get(position).getId(), listbean.get(position).getUrl());
        });

        if (listbean.get(position).getId() == playId) {
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.seekCurr.setVisibility(View.VISIBLE);
            holder.seekTotal.setVisibility(View.VISIBLE);
            holder.seekCurr.setText(formatTime(0));
            holder.seekTotal.setText(formatTime((int) (listbean.get(position).getDuration() * 1000.0)));

            if (isPlay) {
                holder.audioControl.setImageResource(R.mipmap.consult_playaudio_puse);
                // The bar works in milliseconds, so progress can take getCurrentPosition directly
                // and seekTo can read it back.
                holder.seekBar.setMax((int) (listbean.get(position).getDuration() * 1000.0));
                holder.seekBar.setProgress(0);
                startTimer(holder.seekBar, holder.seekCurr, holder.audioControl);
                if (ConsultPlayAudioManage.getInstance().getMediaPlayer() != null) {
                    // Replaces any earlier completion listener on the shared player. At the end,
                    // the button returns to the play icon and the ticker stops, but playId and
                    // isPlay keep their values until the host calls setPlayIndex again.
                    ConsultPlayAudioManage.getInstance().getMediaPlayer().setOnCompletionListener(mp -> {
                        holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                    });
                }

            } else {
                holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
                if (scheduledExecutorService != null) {
                    scheduledExecutorService.shutdown();
                }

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
                    // Seeks once, when the drag ends, to the bar's millisecond value.
                    ConsultPlayAudioManage.getInstance().seekTo(seekBar.getProgress());

                }
            });
        } else {
            // Holders are recycled, so one that last showed the selected recording must have its
            // seek views and icon reset here.
            holder.seekBar.setVisibility(View.GONE);
            holder.seekCurr.setVisibility(View.GONE);
            holder.seekTotal.setVisibility(View.GONE);
            holder.audioControl.setImageResource(R.mipmap.consult_playaudio_play);
        }


    }


    @Override
    public int getItemCount() {
        return listbean == null ? 0 : listbean.size();
    }


    public void setOnConsultAudioClick(MyConsultPlayAudioAdapter.onConsultAudioClick listener) {
        this.onConsultAudioClick = listener;
    }

    /**
     * A recording's id and file URL, the same shape as the listener in MyConsultPlayAudioAdapter.
     */
    public interface onConsultAudioClick {
        public void onclickListen(int id, String fileurl);
    }

    /**
     * The first tick comes after one second, then one per second. The player must stay non-null,
     * because a tick that throws makes the executor silently cancel all later ticks. The context
     * must be a MyConsulToriginalMaterialsActivity, since the label update goes through its
     * runOnUiThread.
     */
    private void startTimer(SeekBar seekBar, TextView seekCurr, ImageView controll) {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (!scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.scheduleAtFixedRate(() -> {
                //每隔1秒获取当前播放进度并设置到进度条中
                seekBar.setProgress(ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                ((MyConsulToriginalMaterialsActivity) context).runOnUiThread(() -> seekCurr.setText(formatTime(ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition())));
                ILog.d("MyConsultPlayAudioAdapter" + ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Turns milliseconds into HH:MM:SS, padding any part below 10 with a zero, e.g. 3,725,000
     * gives 01:02:05; hours of 100 or more print every digit.
     */
    private String formatTime(int time) {
        long hour = time / (1000 * 60 * 60);
        long minute = time % (1000 * 60 * 60) / (1000 * 60);
        long second = time % (1000 * 60 * 60) % (1000 * 60) / 1000;
        return (hour >= 10 ? "" + hour : "0" + hour) + ":" + (minute >= 10 ? "" + minute : "0" + minute) + ":" + (second >= 10 ? "" + second : "0" + second);


    }

    /**
     * Row views of consult_playaudio_item, the layout MyConsultPlayAudioAdapter also inflates.
     */
    public class MyConsultPictureHolder extends RecyclerView.ViewHolder {
        TextView audioName;
        TextView audioTime;
        TextView audioLength;
        ImageView audioControl;
        TextView seekCurr;
        TextView seekTotal;
        SeekBar seekBar;

        public MyConsultPictureHolder(View v) {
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
