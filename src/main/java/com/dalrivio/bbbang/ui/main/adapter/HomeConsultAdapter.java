/*
 * Binds a list of RongIM chat messages into rows: text, image, custom and reference messages
 * appear as text or a fixed label, and high-quality voice messages appear as a tappable duration
 * bar. setMessageList must run before addNewItem, because it supplies the list together with the
 * room id, IM id and current user id that the click handlers and the left or right placement read.
 * Each bind picks the content views by object name, then setDirection places the avatar, name and
 * bubble on one side, and a time header is shown above the first row and after long gaps. Tapping
 * a voice row toggles playback through the shared AudioPlayManager and downloads the audio first
 * when no local path is set; tapping any other known type opens the consult chat screen.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class HomeConsultAdapter extends RecyclerView.Adapter<HomeConsultAdapter.HomeConsultHolder> {
    /**
     * Held by reference, so addNewItem appends into the same list object the caller passed to
     * setMessageList; it stays null until that setter runs.
     */
    List<Message> messageList;
    private int roomId;
    private String imId;
    private String userid;


    /**
     * Only stores the values and does not notify the adapter, so the caller has to request a
     * redraw itself for new data to appear.
     */
    public void setMessageList(String imId, int roomId, String userid, List<Message> messageList) {
        this.messageList = messageList;
        this.userid = userid;
        this.imId = imId;
        this.roomId = roomId;
    }
    /**
     * Appends at the end and redraws every row; it throws NullPointerException if setMessageList
     * has not supplied a list yet.
     */
    public void addNewItem(Message message){
        messageList.add(message);
        notifyDataSetChanged();
    }
    public List<Message> getMessageList() {
        return messageList;
    }

    @NonNull
    @Override
    public HomeConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.home_consult_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HomeConsultHolder(view);
    }

    /**
     * Works in three steps in order: choose the content views and click action by message type,
     * place the row left or right through setDirection, then decide whether the time header shows.
     * Every type branch sets the visibility of both content and audioLine, because a recycled row
     * would otherwise keep the views of the message it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeConsultHolder holder, int position) {

        // 0 文本, 1 图片, 2 高清语音, 3 自定义, 4 引用
        int messageType =-1;

        // Maps the RongIM object name to the type numbers listed above. Unknown names keep -1,
        // for which the next switch hides the message views and clears the click listener.
        switch (messageList.get(position).getObjectName()) {
            case "RC:TxtMsg":
                messageType = 0;
                break;
            case "RC:ImgMsg":
                messageType = 1;
                break;
            case "RC:HQVCMsg":
                messageType = 2;
                break;
            case "BIN:SJTxtMsg":
                messageType = 3;
                break;
            case "RC:ReferenceMsg":
                messageType = 4;
                break;
        }

        switch (messageType) {
            case 0:

                holder.content.setVisibility(View.VISIBLE);
                holder.audioLine.setVisibility(View.GONE);

                TextMessage textMessage = (TextMessage)messageList.get(position).getContent();
                holder.content.setText(textMessage.getContent());
                // Text, image, custom and reference rows all open the same consult chat screen
                // with this adapter's room id and IM id, not with anything taken from the tapped
                // message.
                holder.itemView.setOnClickListener(v->{

                    MyConsultIMActivity.launch(holder.itemView.getContext(),"",roomId,imId);

                });
                break;
            case 1:
                holder.content.setVisibility(View.VISIBLE);
                holder.audioLine.setVisibility(View.GONE);
                holder.content.setText("[图片消息]");
                holder.itemView.setOnClickListener(v->{
                    MyConsultIMActivity.launch(holder.itemView.getContext(),"",roomId,imId);

                });
                break;
            case 2:
                holder.content.setVisibility(View.GONE);
                holder.audioLine.setVisibility(View.VISIBLE);
                final HQVoiceMessage content = (HQVoiceMessage) messageList.get(position).getContent();

                // 音频长度
                holder.audioTv.setText(content.getDuration() + "\'");

                // A new AnimationDrawable is loaded on every bind while the row shows the static
                // voice icon; the animation replaces that icon only once playback starts in
                // playHQVoiceMessage.
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.itemView.getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);
                holder.audioImg.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.rc_ic_voice_receive));

                final AnimationDrawable finalVoiceAnimation = voiceAnimation;
                holder.itemView.setOnClickListener(v1 -> {
                    // Acts as a toggle: tapping the voice that is already playing, matched by its
                    // local path, stops it and returns, while tapping a different voice stops the
                    // current one and goes on to start this one.
                    if (AudioPlayManager.getInstance().isPlaying()) {
                        if (AudioPlayManager.getInstance().getPlayingUri()
                                .equals(content.getLocalPath())) {
                            AudioPlayManager.getInstance().stopPlay();
                            return;
                        } else {
                            AudioPlayManager.getInstance().stopPlay();
                        }
                    }


                    // Playback is refused with a toast only when the audio mode is not normal and
                    // a VoIP call holds the audio; any other non-normal mode still goes on to
                    // play.
                    if (!AudioPlayManager.getInstance().isInNormalMode(holder.itemView.getContext())) {
                        if (AudioPlayManager.getInstance().isInVOIPMode(holder.itemView.getContext())) {
                            Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    playOrDownloadHQVoiceMsg(holder.itemView.getContext(), content,
                            messageList.get(position), finalVoiceAnimation, holder.audioImg);
                });

                break;
            case 3:
                holder.content.setVisibility(View.VISIBLE);
                holder.audioLine.setVisibility(View.GONE);
                holder.content.setText("[自定义消息]");
                holder.itemView.setOnClickListener(v->{
                    MyConsultIMActivity.launch(holder.itemView.getContext(),"",roomId,imId);

                });
                break;
            case 4:
                holder.content.setVisibility(View.VISIBLE);
                holder.audioLine.setVisibility(View.GONE);
                holder.content.setText("[引用消息]");
                holder.itemView.setOnClickListener(v->{
                    MyConsultIMActivity.launch(holder.itemView.getContext(),"",roomId,imId);

                });
                break;
            default:
                holder.content.setVisibility(View.GONE);
                holder.audioLine.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                break;
        }
        // Runs after the type switch, because it sets the bubble background on content or
        // audioLine using the same object-name test.
        setDirection(holder.itemView.getContext(),messageList.get(position),holder.contentRelate,holder.leftAvatar,holder.rightAvatar,holder.leftName,holder.rightName
        ,holder.content,holder.audioLine);

        // The first row always shows its time. Later rows show it only when more than 10*60*1000 =
        // 600,000 passed since the previous message, which is ten minutes when sent times are in
        // milliseconds. For example, times 1,000,000 and 1,700,000 differ by 700,000, so the
        // header shows; a gap of exactly 600,000 hides it.
        if (position==0){
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeUtils.stampToDate7(messageList.get(position).getSentTime()));
        }else {
            if (messageList.get(position).getSentTime()-messageList.get(position-1).getSentTime()>10*60*1000){
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(TimeUtils.stampToDate7(messageList.get(position).getSentTime()));

            }else {
                holder.time.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Chooses by the local path alone: a null path, or one whose string form is empty, means the
     * audio is fetched first; otherwise the file at that path plays directly.
     */
    private void playOrDownloadHQVoiceMsg(Context context, HQVoiceMessage content, Message message, AnimationDrawable drawable, ImageView image) {
        // True when there is no usable local path, which leads to the download branch.
        boolean useLocalPath = content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString());
        if (useLocalPath) { // 下载音频
            downloadHQVoiceMsg(context, message, drawable, image);
        } else { // 播放音频
            playHQVoiceMessage(context, content, drawable, image);
        }
    }
    private void downloadHQVoiceMsg(Context context, Message message, AnimationDrawable voiceAnimation, ImageView view) {
        // Asks the RongIM SDK to fetch the media and plays it as soon as the download succeeds.
        // Progress and cancel are ignored and an error is only logged, so the row gives no
        // feedback when the download fails.
        RongIM.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onSuccess(Message message) {
                RLog.d("HQVoiceMessageItemProvider", "playOrDownloadHQVoiceMsg onSuccess");
                // Plays from the content of the callback's message, not from the content captured
                // at bind time.
                HQVoiceMessage downloadMsgContent = (HQVoiceMessage) message.getContent();
                playHQVoiceMessage(context, downloadMsgContent, voiceAnimation, view);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                RLog.d("HQVoiceMessageItemProvider", "playOrDownloadHQVoiceMsg onError");
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }
    /**
     * Starts playback of the content's local path through the shared AudioPlayManager, the same
     * instance the click handler checks to stop any other voice. The listener swaps in the
     * animation on start. Stop and completion only halt it, so the animation drawable stays in the
     * image until the row is bound again.
     */
    private void playHQVoiceMessage(Context context, HQVoiceMessage content, final AnimationDrawable voiceAnimation, ImageView image) {
        AudioPlayManager.getInstance().startPlay(
                context,
                content.getLocalPath(),
                new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        image.setImageDrawable(voiceAnimation);
                        voiceAnimation.start();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        voiceAnimation.stop();
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        voiceAnimation.stop();
                    }
                });
    }
    /**
     * Puts a row on the right for the current user and on the left for everyone else, sets the
     * sender name and avatar, and gives the visible bubble a white rounded background. It changes
     * nothing when the message, its content, its user info or the user id is null or empty.
     */
    private void setDirection(Context context,Message message, RelativeLayout contentRelate, CircleImageView leftAvatar,
                              CircleImageView rightAvatar, TextView leftName, TextView rightName,
                              TextView content, LinearLayout audioLine) {
        if (message != null&&message.getContent()!=null&&message.getContent().getUserInfo()!=null) {

            if (message.getContent().getUserInfo().getUserId()!=null
                    &&!TextUtils.isEmpty(message.getContent().getUserInfo().getUserId())){
                String sendName=message.getContent().getUserInfo().getName();
                ILog.d("HomeConsultAdapter--sendName---"+sendName);
                // A user id of "0", or one equal to the userid given to setMessageList, counts as
                // the current user; when userid is null, only "0" matches.
                if (message.getContent().getUserInfo().getUserId().equals("0")||message.getContent().getUserInfo().getUserId().equals(userid)){
                    ILog.d("HomeConsultAdapter--right---");
                        //自己 显示头像
                        leftAvatar.setVisibility(View.GONE);
                        leftName.setVisibility(View.GONE);
                        rightAvatar.setVisibility(View.VISIBLE);
                        rightName.setVisibility(View.VISIBLE);
                        contentRelate.setGravity(Gravity.RIGHT);
                        // The background goes on audioLine for voice messages and on the text view
                        // for all others, matching which of the two the type switch made visible.
                        if (message.getObjectName().equals("RC:HQVCMsg")){
                            audioLine.setBackgroundResource(R.drawable.corner5_bg_white);
                        }else {
                            content.setBackgroundResource(R.drawable.corner5_bg_white);
                        }
                        //设置名字
                        if (sendName!=null&&!TextUtils.isEmpty(sendName)){
                        }else {
                            // A null or empty name falls back to a fixed default label before the
                            // masking below.
                            sendName="彬彬帮用户";
                        }
                        // The user's own name is masked to its first character plus two asterisks,
                        // for example "abc" becomes "a**"; a one-character name is shown
                        // unchanged.
                        if (sendName.length()>1){
                            String n=sendName.substring(0,1)+"**";
                            rightName.setText(n);
                        }else {
                            rightName.setText(sendName);
                        }
                        // Uses the portrait only when its string form is non-empty; otherwise a
                        // fixed default avatar image is loaded.
                        if (message.getContent()!=null&&message.getContent().getUserInfo()!=null&&message.getContent().getUserInfo().getPortraitUri()!=null
                                &&!TextUtils.isEmpty(message.getContent().getUserInfo().getPortraitUri().toString())){
                            ILog.d("HomeConsultAdapter有头像");
                            Glide.with(context).load(message.getContent().getUserInfo().getPortraitUri()).into(rightAvatar);
                        }else {
                            //设置头像
                            Glide.with(context).load("http://static.example/avatar_default.png").into(rightAvatar);
                            ILog.d("HomeConsultAdapter没有头像");
                        }
                }else {
                    ILog.d("HomeConsultAdapter--left---");

                    //设置头像
                    rightAvatar.setVisibility(View.GONE);
                    rightName.setVisibility(View.GONE);
                    leftAvatar.setVisibility(View.VISIBLE);
                    leftName.setVisibility(View.VISIBLE);

                    //设置名字
                    if (sendName!=null&&!TextUtils.isEmpty(sendName)){
                        // Other senders' names are shown in full, unlike the masked name on the
                        // right side.
                        leftName.setText(sendName);

                    }else {
                        leftName.setText("彬彬帮用户");
                    }
                    //设置布局对齐方式
                    contentRelate.setGravity(Gravity.LEFT);
                    // Here only a null portrait falls back to the default avatar; the right side
                    // also treats an empty portrait string as missing.
                    if (message.getContent()!=null&&message.getContent().getUserInfo()!=null&&message.getContent().getUserInfo().getPortraitUri()!=null){
                        Glide.with(context).load(message.getContent().getUserInfo().getPortraitUri()).into(leftAvatar);
                    }else {
                        Glide.with(context).load("http://static.example/avatar_default.png").into(leftAvatar);
                    }
                    //设置消息背景色
                    if (message.getObjectName().equals("RC:HQVCMsg")){
                        audioLine.setBackgroundResource(R.drawable.corner5_bg_white);
                    }else {
                        content.setBackgroundResource(R.drawable.corner5_bg_white);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setMessageList supplies a list, so an adapter with no data renders no
        // rows.
        return messageList==null?0:messageList.size();
    }

    /**
     * Looks up each row view once per holder, so every bind reuses the same references.
     */
    public class HomeConsultHolder extends RecyclerView.ViewHolder {
        CircleImageView leftAvatar;
        CircleImageView rightAvatar;
        TextView leftName;
        TextView rightName;
        TextView content;
        RelativeLayout contentRelate;
        LinearLayout audioLine;
        ImageView audioImg;
        TextView audioTv;
        TextView time;

        public HomeConsultHolder(@NonNull View itemView) {
            super(itemView);
            leftAvatar = itemView.findViewById(R.id.left_avatar);
            rightAvatar = itemView.findViewById(R.id.right_avatar);
            contentRelate = itemView.findViewById(R.id.message_relate);
            content = itemView.findViewById(R.id.message_contemt);
            leftName = itemView.findViewById(R.id.left_name);
            rightName = itemView.findViewById(R.id.right_name);
            time = itemView.findViewById(R.id.message_time);
            audioLine = itemView.findViewById(R.id.audio_message_line);
            audioImg = itemView.findViewById(R.id.audio_message_img);
            audioTv = itemView.findViewById(R.id.audio_message_tv);

        }
    }
}
