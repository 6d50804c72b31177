/*
 * Customizes how the Rong IM message list draws a consultation group chat. After the base adapter
 * binds each row, the row's header views are shown or hidden according to the message content
 * type. For incoming voice and reference messages, the sender's name and avatar are filled in.
 * When the message itself carries no name or avatar, they come from a group member list that the
 * constructor parses once from JSON kept in SPManager. getMemberInfoById searches that list, and
 * ClickAvatar uses the role it returns to open a profile screen that matches the sender.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.rong.MyConsultTimesMessage;
import com.dalrivio.bbbang.ui.rong.MyConsultWelcomeMessage;
import com.dalrivio.bbbang.ui.rong.MyConsultWorkMessage;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class MyConsultIMAdapter extends MessageListAdapter {


    /**
     * Used to launch the profile activities when an avatar is tapped.
     */
    private Context context;
    /**
     * Snapshot of the group member list, parsed in the constructor and never refreshed, so later
     * changes to the stored JSON are not seen by this instance; it is null when Gson yields no
     * object, and lookups then return an empty string.
     */
    private MyConsultImGroupMenberInfoBean groupMenberInfoBean;

    public MyConsultIMAdapter(Context context) {
        super(context);
        this.context=context;
        groupMenberInfoBean=new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
    }

    @Override
    protected void bindView(View v, int position, final UIMessage data) {
        // The base class binds the standard row first, and the branches below only adjust the
        // header on top of it. Each branch sets the avatars and name explicitly so that a recycled
        // row does not keep another message type's header.
        super.bindView(v, position, data);
        // The tag is the holder set by the base adapter; without it the row stays exactly as the
        // base bound it.
        ViewHolder vh = (ViewHolder) v.getTag();
        if (vh != null) {
            // Text and image messages hide both avatars, the name and the warning, so among these
            // four views only the message content remains.
            if (getItem(position).getContent() instanceof TextMessage) {//文字消息
                vh.leftIconView.setVisibility(View.GONE);
                vh.rightIconView.setVisibility(View.GONE);
                vh.nameView.setVisibility(View.GONE);
                vh.warning.setVisibility(View.GONE);
            }else if (getItem(position).getContent() instanceof ImageMessage) {//图片消息
                vh.warning.setVisibility(View.GONE);
                vh.leftIconView.setVisibility(View.GONE);
                vh.rightIconView.setVisibility(View.GONE);
                vh.nameView.setVisibility(View.GONE);
            }else if (getItem(position).getContent() instanceof HQVoiceMessage) {//HQ语音消息
                HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) getItem(position).getContent();
                vh.warning.setVisibility(View.GONE);
                // Outgoing voice messages show only the right avatar. The portrait from the
                // message's own user info is used when its path is non-empty; otherwise the avatar
                // URL from the member list is used, which is an empty string for a sender not in
                // it.
                if (data.getMessageDirection()== Message.MessageDirection.SEND){
                    vh.leftIconView.setVisibility(View.GONE);
                    vh.rightIconView.setVisibility(View.VISIBLE);
                    vh.nameView.setVisibility(View.GONE);
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getPortraitUri()!=null&& !TextUtils.isEmpty(data.getContent().getUserInfo().getPortraitUri().getPath())){
                        vh.rightIconView.setAvatar(data.getContent().getUserInfo().getPortraitUri());
                    }else {
                        vh.rightIconView.setAvatar(Uri.parse(getMemberInfoById(data.getSenderUserId(),2)));
                    }
                    vh.rightIconView.setCircle(true);
                    vh.rightIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickAvatar(data);
                        }
                    });
                }else {
                    // Incoming voice messages show the left avatar and the sender name. The name
                    // comes from the message user info when non-empty, otherwise from the member
                    // list.
                    vh.leftIconView.setVisibility(View.VISIBLE);
                    vh.rightIconView.setVisibility(View.GONE);
                    vh.nameView.setVisibility(View.VISIBLE);
                    //获取到的用户名
                    String name;
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getName()!=null&&!TextUtils.isEmpty(data.getContent().getUserInfo().getName())){
                        name=data.getContent().getUserInfo().getName();
                    }else {
                        name=getMemberInfoById(data.getSenderUserId(),1);
                    }
                    vh.nameView.setTextSize(10);
                    // A trailing space is appended, and the masking below measures this text. So
                    // "Ab" becomes "Ab " (length 3) and then "A**", and "A" becomes "A " (length
                    // 2) and also "A**", while an empty name gives " " and stays unmasked.
                    vh.nameView.setText(name+" ");
                    // Masking needs all three conditions: the consult-welfare flag stored for the
                    // current uid and imid, the current user's role of 5, and the sender's
                    // member-list role of "1". A missed lookup returns an empty string, which
                    // never equals "1", so unknown senders keep their full name.
                    boolean consultWelfare=SPManager.getConsultWelfare(""+SPManager.getUid(),SPManager.getImid());
                    if (consultWelfare){
                        if (SPManager.getRoal()==5){
                            String userRoal=getMemberInfoById(data.getSenderUserId(),3);
                            if (userRoal.equals("1")){
                                String bigName=vh.nameView.getText().toString();
                                if (bigName.length()>1){
                                    String silceName=bigName.substring(0,1)+"**";
                                    vh.nameView.setText(silceName);
                                }
                            }
                        }
                    }
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getPortraitUri()!=null&& !TextUtils.isEmpty(data.getContent().getUserInfo().getPortraitUri().getPath())){
                        vh.leftIconView.setAvatar(data.getContent().getUserInfo().getPortraitUri());
                    }else {
                        vh.leftIconView.setAvatar(Uri.parse(getMemberInfoById(data.getSenderUserId(),2)));
                    }
                    vh.leftIconView.setCircle(true);
                    vh.leftIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickAvatar(data);
                        }
                    });
                }
            }else if (getItem(position).getContent() instanceof ReferenceMessage) {//引用消息
                //判断是我发的消息还是别人发的消息
                if (data.getMessageDirection()== Message.MessageDirection.SEND){//我自己的消息
                    // Reference (quoted) messages get the same header handling as voice messages,
                    // except that the warning view is left as the base class set it.
                    vh.leftIconView.setVisibility(View.GONE);
                    vh.rightIconView.setVisibility(View.VISIBLE);
                    vh.nameView.setVisibility(View.GONE);

                    //自己的头像
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getPortraitUri()!=null&& !TextUtils.isEmpty(data.getContent().getUserInfo().getPortraitUri().getPath())){
                        vh.rightIconView.setAvatar(data.getContent().getUserInfo().getPortraitUri());
                    }else {
                        vh.rightIconView.setAvatar(Uri.parse(getMemberInfoById(data.getSenderUserId(),2)));
                    }
                    vh.rightIconView.setCircle(true);
                    vh.rightIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickAvatar(data);
                        }
                    });
                }else {
                    vh.leftIconView.setVisibility(View.VISIBLE);
                    vh.rightIconView.setVisibility(View.GONE);
                    vh.nameView.setVisibility(View.VISIBLE);
                    //获取到的用户名
                    String name;
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getName()!=null&&!TextUtils.isEmpty(data.getContent().getUserInfo().getName())){
                        name=data.getContent().getUserInfo().getName();
                    }else {
                        name=getMemberInfoById(data.getSenderUserId(),1);
                    }
                    vh.nameView.setTextSize(10);
                    vh.nameView.setText(name+" ");
                    // Same masking rule as the voice branch, written as one condition; &&
                    // short-circuits, so the member list is scanned for the role only when the
                    // first two checks pass.
                    if (SPManager.getConsultWelfare(""+SPManager.getUid(),SPManager.getImid())&&SPManager.getRoal()==5&&getMemberInfoById(data.getSenderUserId(),3).equals("1")){
                        String bigName=vh.nameView.getText().toString();
                        if (bigName.length()>1){
                            vh.nameView.setText(bigName.substring(0,1)+"**");
                        }
                    }
                    if (data.getContent().getUserInfo()!=null&&data.getContent().getUserInfo().getPortraitUri()!=null&& !TextUtils.isEmpty(data.getContent().getUserInfo().getPortraitUri().getPath())){
                        vh.leftIconView.setAvatar(data.getContent().getUserInfo().getPortraitUri());
                    }else {
                        vh.leftIconView.setAvatar(Uri.parse(getMemberInfoById(data.getSenderUserId(),2)));
                    }
                    vh.leftIconView.setCircle(true);
                    vh.leftIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickAvatar(data);
                        }
                    });
                }
            }else if (getItem(position).getContent() instanceof MyConsultWelcomeMessage) {// 欢迎消息
                // Welcome, times and work messages hide both avatars, the name and the warning;
                // work messages also hide the progress bar.
                vh.leftIconView.setVisibility(View.GONE);
                vh.rightIconView.setVisibility(View.GONE);
                vh.nameView.setVisibility(View.GONE);
                vh.warning.setVisibility(View.GONE);
            }else if (getItem(position).getContent() instanceof MyConsultTimesMessage) {//次数消息
                vh.leftIconView.setVisibility(View.GONE);
                vh.rightIconView.setVisibility(View.GONE);
                vh.warning.setVisibility(View.GONE);
                vh.nameView.setVisibility(View.GONE);
            }else if (getItem(position).getContent() instanceof MyConsultWorkMessage) {//功课消息
                vh.leftIconView.setVisibility(View.GONE);
                vh.rightIconView.setVisibility(View.GONE);
                vh.warning.setVisibility(View.GONE);
                vh.nameView.setVisibility(View.GONE);
                vh.progressBar.setVisibility(View.GONE);
            }else if (getItem(position).getContent() instanceof RecallCommandMessage) {//撤回消息
                // For recall notices only the time and content views are hidden, and avatar and
                // name visibility stay as the base adapter bound them.
                vh.time.setVisibility(View.GONE);
                vh.contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts an end-side role icon on the given TextView for ids "1" to "4"; any other id leaves the
     * view unchanged.
     */
    private void setUserRoal(String roalid, TextView userroal) {
        switch (roalid){
            case "1":
                userroal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.consult_user_roal_icon,0);
                break;
            case "2":
                userroal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.consult_coach_roal_icon,0);
                break;
            case "3":
                userroal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.consult_assistant_roal_icon,0);
                break;
            case "4":
                userroal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.consult_escort_roal_icon,0);
                break;
        }
    }
    /**
     * Picks a profile screen by the sender's role in the member list. Role 1 opens the visiting
     * screen with room id, avatar, role and name; role 2 opens MyConsultConslorActivity; role 3
     * opens the people screen with the sender's entry from dataBeanInfo; role 4 opens the healing
     * screen. An unknown sender has an empty role, so nothing opens, and neither does any role
     * outside 1 to 4.
     */
    private void ClickAvatar(UIMessage data) {
        if (!TextUtils.isEmpty(getMemberInfoById(data.getSenderUserId(),3))){
            switch (Integer.parseInt(getMemberInfoById(data.getSenderUserId(),3))){
                case 1:
                    //用户
                    MyConsultPeopleVisitingActivity.launch(context,"", SPManager.getRoomid(), Integer.parseInt(data.getSenderUserId()),getMemberInfoById(data.getSenderUserId(),2), Integer.parseInt(getMemberInfoById(data.getSenderUserId(),3)),getMemberInfoById(data.getSenderUserId(),1));
                    break;
                case 2:
                    //教练
                    MyConsultConslorActivity.lunch(context,"", Integer.parseInt(data.getSenderUserId()));
                    break;
                case 3:
                    //助教
                    MyConsultPeopleActivity.launch(context,"",dataBeanInfo(data.getSenderUserId()), SPManager.getRoomid(),SPManager.getRoal());
                    break;
                case 4:
                    //陪伴
                    MyConsultPeopleHealingActivity.launch(context,"",Integer.parseInt(data.getSenderUserId()));
                    break;
            }
        }
    }

    /**
     * Linear search for the entry whose userId, as a string, equals Userid, which must not be
     * null. Type 1 returns the user name, 2 the avatar and 3 the role as a string; for example, an
     * entry with userId 42 and role 1 gives "1" for ("42", 3). It returns an empty string when the
     * list is null or empty, nothing matches, or type is outside 1 to 3.
     */
    private String getMemberInfoById(String Userid,int type) {
        String returnUserid = "";
        if (groupMenberInfoBean!=null&&groupMenberInfoBean.getData()!=null&&groupMenberInfoBean.getData().size()>0){
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                if (Userid.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))){
                    if (type==1){
                        return groupMenberInfoBean.getData().get(i).getUserName();
                    }
                    if (type==2){
                        return groupMenberInfoBean.getData().get(i).getAvatar();
                    }
                    if (type==3){
                        return groupMenberInfoBean.getData().get(i).getRole()+"";
                    }
                }
            }
        }
        return returnUserid;
    }
    /**
     * Parses the separate member JSON from SPManager.getMemberInfo anew on each call and returns
     * the entry whose userId string equals userid, or null when none matches.
     */
    private MyConsultMemberlBean.DataBean dataBeanInfo(String userid) {
        MyConsultMemberlBean memberlBean=new Gson().fromJson(SPManager.getMemberInfo(), MyConsultMemberlBean.class);
        if (memberlBean!=null&&memberlBean.getData().size()>0){
            for (int i = 0; i < memberlBean.getData().size(); i++) {
                if (userid.equals(String.valueOf(memberlBean.getData().get(i).getUserId()))){
                    return memberlBean.getData().get(i);
                }
            }
        }
        return null;
    }

    private class ItemViewHolder{

        public TextView txmsg_content,times_content,welcome_content;
        public AsyncImageView recdhead, imgmsg_content, sendhead;
        public RelativeLayout textmsg_bg;
        public TextView recdroal, recdname, sendname, sendroal;
    }
}
