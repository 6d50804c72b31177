/*
 * Shows RongCloud text messages in one of two layouts, chosen by type: 0 for a consult group chat
 * bubble and 1 for a live-room bubble. newView inflates the layout and stores its views in a
 * Textholder tag, and bindView reads that tag back, so both must run with the same type. In layout
 * 0, the avatar and name come from the message's UserInfo or, failing that, from the group member
 * list that SPManager keeps as JSON. That list is parsed into groupMenberInfoBean and searched by
 * getMemberInfoById. In layout 1, the sender's profile comes from the message extra, and setSendBg
 * or setReceverBg picks the bubble and badge.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 类描述：自定义消息展示处理类
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true, showProgress = false)
public class MyConsultTXMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {


    /**
     * Set by both constructors and replaced on every newView call. The avatar click listeners use
     * it to start profile activities.
     */
    private Context context;

    /**
     * Both newView and bindView read this field. With any value other than 0 or 1, newView returns
     * null and bindView fills nothing.
     */
    private int type;//0：文本消息布局，1：直播消息布局

    /**
     * The holder only fills the views of the layout that was inflated. Any value set here must
     * match the layout already created for recycled views, or bindView will reach holder fields
     * that were never set.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The member list parsed from SPManager's stored JSON. It stays null after the two-argument
     * constructor until newView runs. While it is null or empty, every lookup in getMemberInfoById
     * returns "".
     */
    MyConsultImGroupMenberInfoBean groupMenberInfoBean;

    /**
     * This constructor does not parse member info; the first newView call does.
     */
    public MyConsultTXMessageItemProvider(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * type keeps its default of 0 here, so this constructor always produces the group-chat layout
     * unless setType is called.
     */
    public MyConsultTXMessageItemProvider(Context context) {
        Gson gson = new Gson();
        groupMenberInfoBean = gson.fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
        this.context = context;
    }

    /**
     * One holder class serves both layouts. Only the fields of the inflated layout are assigned;
     * the rest stay null.
     */
    public static class Textholder {
        public TextView recdname, sendname, txmsg_content, livecontent,liverecdname,livesendname;
        public AsyncImageView recdhead, sendhead, liverecdhead, livesendhead;
        public ImageView recdroal, sendroal, liverecdroal, livesendroal;
        public AsyncImageView liveimagecontent;
        public RelativeLayout textmsg_bg,livetextmsg_bg;
    }


    /**
     * 该方法用于提供展示消息的布局layout
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view;
        this.context = context;
        // The member list is parsed again on each newView, so lookups made later in bindView see
        // the latest value stored in SPManager.
        Gson gson = new Gson();
        groupMenberInfoBean = gson.fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_conversation_provider_custom_text, null);
            Textholder textholder = new Textholder();
            textholder.recdname = (TextView) view.findViewById(R.id.textmsg_username_receive);
            textholder.sendname = (TextView) view.findViewById(R.id.textmsg_username_send);
            textholder.recdhead = (AsyncImageView) view.findViewById(R.id.textmsg_userhead_receive);
            textholder.sendhead = (AsyncImageView) view.findViewById(R.id.textmsg_userhead_send);
            textholder.recdroal = (ImageView) view.findViewById(R.id.textmsg_recd_roal);
            textholder.sendroal = (ImageView) view.findViewById(R.id.textmsg_send_roal);
            textholder.txmsg_content = (TextView) view.findViewById(R.id.rc_txmsg_item_content);
            textholder.textmsg_bg = (RelativeLayout) view.findViewById(R.id.text_item_type);
            view.setTag(textholder);
            return view;
        }
        if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.live_text_message, null);
            Textholder holder = new Textholder();
            holder.liverecdhead = view.findViewById(R.id.live_receive_avatar);
            holder.livesendhead = view.findViewById(R.id.live_send_avatar);
            holder.liverecdname = view.findViewById(R.id.live_receive_name);
            holder.livesendname = view.findViewById(R.id.live_send_name);
            holder.liverecdroal = view.findViewById(R.id.live_receive_roal);
            holder.livesendroal = view.findViewById(R.id.live_send_roal);
            holder.livetextmsg_bg = view.findViewById(R.id.live_text_relate);
            holder.livecontent = view.findViewById(R.id.live_text_content);
            view.setTag(holder);
            return view;
        }
        // Reached for any type other than 0 or 1.
        return null;
    }

    /**
     * 该方法用于对消息内数据和View进行绑定
     */
    @Override
    public void bindView(View v, int position, TextMessage data, UIMessage message) {
        // The tag set in newView. Its filled fields depend on the type that was in force when the
        // view was inflated.
        Textholder textholder = (Textholder) v.getTag();
        // Outgoing messages are aligned right and incoming ones left. In each direction, the views
        // of the other side are hidden.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            if (type == 0) {
                textholder.recdhead.setVisibility(View.GONE);
                textholder.recdname.setVisibility(View.GONE);
                textholder.recdroal.setVisibility(View.GONE);
                textholder.sendroal.setVisibility(View.GONE);
                textholder.sendhead.setVisibility(View.VISIBLE);
                textholder.sendname.setVisibility(View.GONE);
                textholder.textmsg_bg.setGravity(Gravity.RIGHT);
                textholder.txmsg_content.setBackgroundResource(R.mipmap.consult_text_bg_right);
                // The portrait from the message's own UserInfo is used only when its path is
                // non-empty. Otherwise the member list avatar is used, and a sender missing from
                // the list gives Uri.parse of "".
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getPortraitUri().getPath())) {
                    textholder.sendhead.setAvatar(message.getContent().getUserInfo().getPortraitUri());
                } else {
                    textholder.sendhead.setAvatar(Uri.parse(getMemberInfoById(message.getSenderUserId(), 2)));
                }
                // On tap, the sender's role is looked up in the member list. An empty role,
                // meaning the sender was not found, does nothing. Roles 1 to 4 each open their own
                // screen, and any other role does nothing.
                textholder.sendhead.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(getMemberInfoById(message.getSenderUserId(), 3))) {
                        switch (Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3))) {
                            case 1:
                                // Passes the room id, the sender id as an int, and the member
                                // list's avatar, role and name.
                                MyConsultPeopleVisitingActivity.launch(this.context, "", SPManager.getRoomid(), Integer.parseInt(message.getSenderUserId()), getMemberInfoById(message.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3)), getMemberInfoById(message.getSenderUserId(), 1));
                                break;
                            case 2:
                                MyConsultConslorActivity.lunch(this.context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                            case 3:
                                // dataBeanInfo searches a second stored list, the member details.
                                // It returns null when the id is not found, and that null is
                                // passed on as is.
                                MyConsultPeopleActivity.launch(this.context, "", dataBeanInfo(message.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                break;
                            case 4:
                                MyConsultPeopleHealingActivity.launch(this.context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                        }
                    }
                });
                // Text longer than two characters is centred only vertically, while one or two
                // characters are fully centred. For example, "ok" (length 2) is centred, and
                // "hello" (length 5) is centred vertically only.
                if (data.getContent().length() > 2) {
                    textholder.txmsg_content.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    textholder.txmsg_content.setGravity(Gravity.CENTER);
                }
                textholder.txmsg_content.setText(data.getContent());
            } else if (type == 1) {
                String userInfosendStr = data.getExtra();
                // The extra holds the sender as JSON, sometimes escaped. Escaped JSON has every
                // backslash removed before parsing, so {\"name\":\"A\"} becomes {"name":"A"}.
                // Plain JSON is parsed as it is, a backslash inside a value kept.
                if (data.getExtra() != null && data.getExtra().startsWith("{\\")) {
                    userInfosendStr = data.getExtra().replace("\\", "");
                }
                CourseLiveUserBean courseLiveUserBean = CourseLiveUserBean.fromExtra(userInfosendStr);
                 // INVISIBLE rather than GONE, so the hidden receive-side views still take up
                 // their space in the row.
                 textholder.liverecdhead.setVisibility(View.INVISIBLE);
                textholder.liverecdname.setVisibility(View.INVISIBLE);
                textholder.liverecdroal.setVisibility(View.INVISIBLE);
                textholder.livesendhead.setVisibility(View.VISIBLE);
                textholder.livesendname.setVisibility(View.VISIBLE);
                textholder.livesendroal.setVisibility(View.VISIBLE);

                // A missing extra, or one that is not JSON, gives the default avatar, name and
                // badge.
                if (courseLiveUserBean != null) {
                    if (courseLiveUserBean.portrait != null && !TextUtils.isEmpty(courseLiveUserBean.portrait)) {
                        textholder.livesendhead.setAvatar(Uri.parse(courseLiveUserBean.portrait));
                    } else {
                        // A fixed default avatar URL is used when the extra has no portrait.
                        textholder.livesendhead.setAvatar(Uri.parse("http://cdn.example/default_avatar.png"));
                    }
                     if (courseLiveUserBean.name != null && !TextUtils.isEmpty(courseLiveUserBean.name)) {
                         textholder.livesendname.setText(courseLiveUserBean.name);
                     } else {
                         // A fixed fallback name is used when the extra has no name.
                         textholder.livesendname.setText("示例用户");
                     }
                    textholder.livetextmsg_bg.setGravity(Gravity.RIGHT);
                    // Chooses the right-hand bubble and the sender badge from userType.
                    setSendBg(courseLiveUserBean, textholder);
                    textholder.livecontent.setText(data.getContent());
                }
            }
        } else {
            if (type == 0) {
                textholder.recdhead.setVisibility(View.VISIBLE);
                textholder.recdname.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the send-name slot's space, while the send avatar and badge are
                // removed with GONE.
                textholder.sendname.setVisibility(View.INVISIBLE);
                textholder.sendhead.setVisibility(View.GONE);
                textholder.sendroal.setVisibility(View.GONE);
                textholder.textmsg_bg.setGravity(Gravity.LEFT);
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getPortraitUri().getPath())) {
                    textholder.recdhead.setAvatar(message.getContent().getUserInfo().getPortraitUri());
                } else {
                    textholder.recdhead.setAvatar(Uri.parse(getMemberInfoById(message.getSenderUserId(), 2)));
                }
                // Same order as the avatar: the name from UserInfo when it is non-empty, otherwise
                // the member list name, which is "" for an unknown sender.
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getName() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getName())) {
                    textholder.recdname.setText(message.getContent().getUserInfo().getName());
                    Log.e("---------->>>>>>", "bindView:  if " + " name = " + message.getContent().getUserInfo().getName());
                } else {
                    textholder.recdname.setText(getMemberInfoById(message.getSenderUserId(), 1));
                    Log.e("---------->>>>>>", "bindView:  else " + " name = " + getMemberInfoById(message.getSenderUserId(), 1));
                }
                // Names are masked only when all three checks pass: the stored consult-welfare
                // flag for this user id and IM id, the viewer's own role of 5, and a sender role
                // of "1". The check reads back the name already shown, whichever source it came
                // from. For example, "Alice" becomes "A**", and a one-character name stays as it
                // is.
                if (SPManager.getConsultWelfare(SPManager.getUid() + "", SPManager.getImid())) {
                    if (SPManager.getRoal() == 5) {
                        if (getMemberInfoById(message.getSenderUserId(), 3).equals("1")) {
                            String userName = textholder.recdname.getText().toString();
                            if (userName.length() > 1) {
                                userName = userName.substring(0, 1) + "**";
                                textholder.recdname.setText(userName);
                            }
                        }
                    }
                }
                textholder.txmsg_content.setBackgroundResource(R.mipmap.consult_text_bg_left);
                // Same role-based navigation as the send-side avatar, but attached to the
                // receive-side avatar.
                textholder.recdhead.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(getMemberInfoById(message.getSenderUserId(), 3))) {
                        switch (Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3))) {
                            case 1:
                                MyConsultPeopleVisitingActivity.launch(this.context, "", SPManager.getRoomid(), Integer.parseInt(message.getSenderUserId()), getMemberInfoById(message.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3)), getMemberInfoById(message.getSenderUserId(), 1));
                                break;
                            case 2:
                                MyConsultConslorActivity.lunch(this.context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                            case 3:
                                MyConsultPeopleActivity.launch(this.context, "", dataBeanInfo(message.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                break;
                            case 4:
                                MyConsultPeopleHealingActivity.launch(this.context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                        }
                    }
                });
                // Same gravity rule as for sent text, with data and its content checked for null
                // first.
                if (data != null && data.getContent() != null && data.getContent().length() > 2) {
                    textholder.txmsg_content.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    textholder.txmsg_content.setGravity(Gravity.CENTER);
                }
                textholder.txmsg_content.setText(data.getContent());
            } else if (type == 1) {
                String userInfoStr = data.getExtra();
                // Removes escape backslashes the same way as the send branch does, before
                // fromExtra parses the string.
                if (data.getExtra() != null && data.getExtra().startsWith("{\\")) {
                    userInfoStr = data.getExtra().replace("\\", "");
                }
                CourseLiveUserBean courseLiveUserBean = CourseLiveUserBean.fromExtra(userInfoStr);
                 // Mirrors the send branch: the receive-side views are shown, and the send-side
                 // views keep their space but are hidden.
                 textholder.liverecdhead.setVisibility(View.VISIBLE);
                textholder.liverecdname.setVisibility(View.VISIBLE);
                textholder.liverecdroal.setVisibility(View.VISIBLE);
                textholder.livesendhead.setVisibility(View.INVISIBLE);
                textholder.livesendname.setVisibility(View.INVISIBLE);
                textholder.livesendroal.setVisibility(View.INVISIBLE);

                if (courseLiveUserBean != null) {
                    if (courseLiveUserBean.portrait != null && !TextUtils.isEmpty(courseLiveUserBean.portrait)) {
                        textholder.liverecdhead.setAvatar(Uri.parse(courseLiveUserBean.portrait));
                    } else {
                        textholder.liverecdhead.setAvatar(Uri.parse("http://cdn.example/default_avatar.png"));
                    }
                    if (courseLiveUserBean.name != null && !TextUtils.isEmpty(courseLiveUserBean.name)) {
                        textholder.liverecdname.setText(courseLiveUserBean.name);
                    } else {
                        textholder.liverecdname.setText("示例用户");
                    }
                    // Left gravity places the bubble on the incoming side, and setReceverBg then
                    // picks the left bubble and the receive badge.
                    textholder.livetextmsg_bg.setGravity(Gravity.LEFT);
                    setReceverBg(courseLiveUserBean, textholder);
                    textholder.livecontent.setText(data.getContent());
                }
            }
        }
    }

    /**
     * This overload returns no summary; the overload that takes a Context supplies it.
     */
    @Override
    public Spannable getContentSummary(TextMessage data) {
        return null;
    }

    /**
     * Item clicks do nothing; taps are handled only by the avatar listeners set in bindView.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {

    }

    /**
     * Burn-after-reading messages get the library's string resource, and all other messages get
     * one fixed label, so the message text never shows in the summary.
     */
    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }
        return new SpannableString("文本");
    }

    /**
     * 根据群成员发送ID获取对应信息
     *
     * @param type 1：用户名，2：头像，3：角色
     */
    String getMemberInfoById(String infoid, int type) {
        // Scans the list in order and compares the given id with each userId turned into a string,
        // so the first match wins. It returns "" when the list is missing or empty, when no member
        // matches, or when type is not 1, 2 or 3. The role is a number turned into text, so role 3
        // gives "3".
        if (groupMenberInfoBean != null && groupMenberInfoBean.getData() != null && groupMenberInfoBean.getData().size() > 0) {
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                if (infoid.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))) {
                    if (type == 1) {
                        return groupMenberInfoBean.getData().get(i).getUserName();
                    } else if (type == 2) {
                        return groupMenberInfoBean.getData().get(i).getAvatar();
                    } else if (type == 3) {
                        return groupMenberInfoBean.getData().get(i).getRole() + "";
                    }
                }
            }
        }
        return "";
    }


    /**
     * Maps role strings "1" to "4" to their badge icons. Any other string leaves the image
     * unchanged.
     */
    private void setUserRoal(String roal, ImageView imageView) {

        switch (roal) {
            case "1":
                imageView.setImageResource(R.mipmap.consult_user_roal_icon);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.consult_coach_roal_icon);
                break;
            case "3":
                imageView.setImageResource(R.mipmap.consult_assistant_roal_icon);
                break;
            case "4":
                imageView.setImageResource(R.mipmap.consult_escort_roal_icon);
                break;
        }
    }

    /**
     * 根据ID获取对应详细信息
     */
    private MyConsultMemberlBean.DataBean dataBeanInfo(String id) {
        // Parses the stored member detail JSON on every call, then returns the first entry whose
        // userId as a string equals id. It returns null when there is no match.
        Gson gson = new Gson();
        MyConsultMemberlBean bean = gson.fromJson(SPManager.getMemberInfo(), MyConsultMemberlBean.class);
        if (bean != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (id.equals(String.valueOf(bean.getData().get(i).getUserId()))) {
                    return bean.getData().get(i);
                }
            }
        }
        return null;
    }

    /**
     * userType 1 and 2 get the coloured right bubble, and every other case, including a null bean,
     * gets the white one. Types 9 and 10 share one badge. Any type outside 1 to 11 falls to the
     * same badge as type 4.
     */
    private void setSendBg(CourseLiveUserBean courseLiveUserBean, Textholder textholder) {
        if (courseLiveUserBean != null && courseLiveUserBean.userType == 1) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right);
            textholder.livesendroal.setImageResource(R.mipmap.manage_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 2) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right);
            textholder.livesendroal.setImageResource(R.mipmap.jiabin_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 3) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.vip_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 4) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.confidante_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 5) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.normal_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 6) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.conslor_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 7) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.assistant_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 8) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.conslor_normal_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 9) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 10) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 11) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.vip_year_mark);
        } else {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_right_white);
            textholder.livesendroal.setImageResource(R.mipmap.confidante_mark);
        }
    }

    /**
     * Mirror of setSendBg for incoming messages: the same userType cases select the left bubbles
     * and set the badge on the receive side.
     */
    private void setReceverBg(CourseLiveUserBean courseLiveUserBean, Textholder textholder) {
        if (courseLiveUserBean != null && courseLiveUserBean.userType == 1) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left);
            textholder.liverecdroal.setImageResource(R.mipmap.manage_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 2) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left);
            textholder.liverecdroal.setImageResource(R.mipmap.jiabin_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 3) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.vip_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 4) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.confidante_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 5) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.normal_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 6) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.conslor_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 7) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.assistant_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 8) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.conslor_normal_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 9) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 10) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (courseLiveUserBean != null && courseLiveUserBean.userType == 11) {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.vip_year_mark);
        } else {
            textholder.livecontent.setBackgroundResource(R.mipmap.qipao_live_left_white);
            textholder.liverecdroal.setImageResource(R.mipmap.confidante_mark);
        }
    }
}
