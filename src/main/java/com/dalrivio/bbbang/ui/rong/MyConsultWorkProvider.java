/*
 * Renders one custom consultation-room message type in the Rong IM chat list, and picks which part
 * of a shared layout to show from the message's numeric type string. newView inflates the layout
 * once and caches its child views in a WorkHolder stored as the view tag. bindView turns sections
 * on or off, fills text and avatars from group-member JSON cached in SPManager, and sets click
 * handlers that open activities, open web pages or call ConsultSubscribe endpoints. Delay-request
 * and coupon cards store the user's choice as a Rong message expansion, and bindView reads it back
 * so a rebound row shows the settled state.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveApprovalActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSummCeadeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultThreedaysActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultUserMeasureBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The tag binds this provider to MyConsultWorkMessage and turns off the library's own portrait, so
 * the row draws its sender avatars from views inside its layout.
 */
@ProviderTag(messageContent = MyConsultWorkMessage.class, showPortrait = false, centerInHorizontal = true)
public class MyConsultWorkProvider extends IContainerItemProvider.MessageProvider<MyConsultWorkMessage> {
    /**
     * Set in newView and used by bindView's drawables, every click handler, analytics and network
     * call. Nothing here works before the first newView has run.
     */
    private Context context;
    /**
     * Parsed member snapshot that getMemberInfoById searches. It is shared by all rows and
     * reparsed on every newView, so lookups see the list as it stood at the latest inflation. It
     * can be null, which the lookup checks before use.
     */
    private MyConsultImGroupMenberInfoBean groupMenberInfoBean;


    /**
     * Parses the member snapshot at construction so lookups have data before any row is inflated.
     */
    public MyConsultWorkProvider() {
        groupMenberInfoBean = new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
    }

    /**
     * The conversation summary is always the raw content text, whatever the type. Cards whose
     * title sits in contentId JSON (18, 28) therefore summarise their content field, not that
     * title.
     */
    @Override
    public Spannable getContentSummary(MyConsultWorkMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Kept for later binds and clicks. Each inflation overwrites it with the context the list
        // passes in.
        this.context = context;
        // Reparsed here so a sender who joined after construction can be found by later lookups.
        groupMenberInfoBean = new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
        // Every card variant lives in this one layout. bindView hides the sections a given type
        // does not use instead of inflating a different layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_conversation_provider_custom_file, null);
        WorkHolder workHolder = new WorkHolder();
        workHolder.workname = (TextView) view.findViewById(R.id.item_names);
        workHolder.recdname = (TextView) view.findViewById(R.id.filemsg_username_receive);
        workHolder.sendname = (TextView) view.findViewById(R.id.filemsg_username_send);
        workHolder.recdhead = (AsyncImageView) view.findViewById(R.id.filemsg_userhead_receive);
        workHolder.sendhead = (AsyncImageView) view.findViewById(R.id.filemsg_userhead_send);
        workHolder.recdroal = view.findViewById(R.id.filemsg_recd_roal);
        workHolder.sendroal = view.findViewById(R.id.filemsg_send_roal);
        workHolder.workRelate = view.findViewById(R.id.work_msg_relate);
        workHolder.itemimg = view.findViewById(R.id.item_img);
        workHolder.itemtype = view.findViewById(R.id.item_leixing);
        workHolder.work_leaveRelate = view.findViewById(R.id.work_leale_relate);
        workHolder.welcometx = view.findViewById(R.id.welcome_msg_content);
        workHolder.timestv = view.findViewById(R.id.times_msg_content);
        workHolder.custmeKnow = view.findViewById(R.id.rc_custm_know_content);
        workHolder.itemType = view.findViewById(R.id.item_type);
        workHolder.addTimeRealte = view.findViewById(R.id.conslor_addtime_realte);
        workHolder.addTimeContent = view.findViewById(R.id.conslor_addtime_content);
        workHolder.addTimeEnd = view.findViewById(R.id.conslor_addtime_endtv);
        workHolder.addTimeAgree = view.findViewById(R.id.conslor_addtime_addtv);
        // Saves the layout's default colour lists before any bind changes them. bindView restores
        // them when a recycled row was greyed out by an earlier accepted or rejected delay card.
        workHolder.addTimeAgreeColors = workHolder.addTimeAgree.getTextColors();
        workHolder.addTimeEndColors = workHolder.addTimeEnd.getTextColors();
        workHolder.emptyView = view.findViewById(R.id.conslor_addtime_emptyview);
        workHolder.fitstTimeRealte = view.findViewById(R.id.firsttime_realte);
        workHolder.fitstTimeContent = view.findViewById(R.id.firsttime_content);
        workHolder.coupeRelate = view.findViewById(R.id.getcoup_realte);
        workHolder.coupeContent = view.findViewById(R.id.getcoup_content);
        workHolder.coupeGet = view.findViewById(R.id.getcoup_get);
        workHolder.coupeOver = view.findViewById(R.id.getcoup_over);
        // bindView casts the tag back to WorkHolder, so it can only bind views produced by this
        // newView.
        view.setTag(workHolder);
        return view;
    }

    /**
     * Binds in two passes. The first pass, keyed on type, sets section visibility, sender layout,
     * text and click handlers. The second pass sets the icon and label for card types. Last, one
     * tap handler on the card dispatches by type. Rows are recycled, so each branch sets
     * visibility for the sections it touches. Sections a branch does not touch keep the state from
     * the row's previous binding.
     */
    @Override
    public void bindView(View view, int i, MyConsultWorkMessage data, UIMessage uiMessage) {
        uiMessage.setExtra("1111");
        WorkHolder workHolder = (WorkHolder) view.getTag();
        // A null or empty type skips both passes, and the row keeps whatever its previous binding
        // showed.
        if (data.getType() != null && !TextUtils.isEmpty(data.getType())) {
            // Task-style cards share the card section with a type label: work, leave, evaluations,
            // the four plan and record types, and the course and counsellor promotions. The time
            // line, welcome text, delay, first-time and coupon sections are hidden.
            if ("2".equals(data.getType()) || "3".equals(data.getType()) || "4".equals(data.getType())
                    || "5".equals(data.getType()) || "8".equals(data.getType())
                    || "11".equals(data.getType()) || "13".equals(data.getType()) || "14".equals(data.getType())
                    || "15".equals(data.getType()) || "16".equals(data.getType()) || "18".equals(data.getType())
                    || "27".equals(data.getType()) || "28".equals(data.getType())) {
                workHolder.work_leaveRelate.setVisibility(View.VISIBLE);
                workHolder.workRelate.setVisibility(View.VISIBLE);
                workHolder.itemType.setVisibility(View.VISIBLE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                // For types 18 and 28, contentId carries JSON and the card title comes from its
                // title field. A parse failure is swallowed, so the view keeps the title it
                // already had.
                if ("18".equals(data.getType()) || "28".equals(data.getType())) {
                    try {
                        ConsultCourseCusmBean courseCusmBean = new Gson().fromJson(data.getContentId(), ConsultCourseCusmBean.class);
                        workHolder.workname.setText(courseCusmBean.title);
                    } catch (Exception e) {

                    }
                } else {
                    workHolder.workname.setText(data.getContent());
                }
                workHolder.custmeKnow.setVisibility(View.GONE);
                // With no uid on the message, the sender area keeps its previous visibility and
                // alignment.
                if (data.getUid() != null && !TextUtils.isEmpty(data.getUid())) {
                    // Own messages are found by comparing uid strings. For example, uid "1024"
                    // matches when SPManager.getUid() is 1024. Those rows align right and show
                    // only the sender avatar, with no name or role icon.
                    if (data.getUid().equals(String.valueOf(SPManager.getUid()))) {
                        workHolder.recdhead.setVisibility(View.GONE);
                        workHolder.recdname.setVisibility(View.GONE);
                        workHolder.recdroal.setVisibility(View.GONE);
                        workHolder.sendhead.setVisibility(View.VISIBLE);
                        workHolder.sendname.setVisibility(View.GONE);
                        workHolder.sendroal.setVisibility(View.GONE);
                        workHolder.workRelate.setGravity(Gravity.RIGHT);
                        // The avatar URL is the lookup with key 2. A sender missing from the
                        // snapshot gets the lookup's empty fallback.
                        workHolder.sendhead.setAvatar(Uri.parse(getMemberInfoById(uiMessage.getSenderUserId(), 2)));
                        // Tapping the avatar opens a page chosen by the sender's role in the
                        // snapshot. Role 1 opens the visiting page with name and avatar, role 2
                        // the counsellor page, 3 the member page with details from the second
                        // cached list, and 4 the healing page. Other roles do nothing. The lookups
                        // run at tap time against the current snapshot.
                        workHolder.sendhead.setOnClickListener(v -> {
                            // An empty role means the sender is not in the snapshot. Returning
                            // here stops Integer.parseInt from throwing on that empty value.
                            if (TextUtils.isEmpty(getMemberInfoById(uiMessage.getSenderUserId(), 3)))
                                return;
                            switch (Integer.parseInt(getMemberInfoById(uiMessage.getSenderUserId(), 3))) {
                                case 1:
                                    MyConsultPeopleVisitingActivity.launch(context, "", SPManager.getRoomid(), Integer.parseInt(uiMessage.getSenderUserId()), getMemberInfoById(uiMessage.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(uiMessage.getSenderUserId(), 3)), getMemberInfoById(uiMessage.getSenderUserId(), 1));
                                    break;
                                case 2:
                                    MyConsultConslorActivity.lunch(context, "", Integer.parseInt(uiMessage.getSenderUserId()));
                                    break;
                                case 3:
                                    MyConsultPeopleActivity.launch(context, "", dataBeanInfo(uiMessage.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                    break;
                                case 4:
                                    MyConsultPeopleHealingActivity.launch(context, "", Integer.parseInt(uiMessage.getSenderUserId()));
                                    break;
                            }

                        });
                    } else {
                        // Other people's messages align left with avatar and name. The
                        // receive-side role icon is not changed here.
                        workHolder.recdhead.setVisibility(View.VISIBLE);
                        workHolder.recdname.setVisibility(View.VISIBLE);
                        workHolder.sendhead.setVisibility(View.GONE);
                        workHolder.sendname.setVisibility(View.GONE);
                        workHolder.sendroal.setVisibility(View.GONE);
                        workHolder.workRelate.setGravity(Gravity.LEFT);
                        workHolder.recdname.setText(getMemberInfoById(uiMessage.getSenderUserId(), 1));
                        workHolder.recdhead.setAvatar(Uri.parse(getMemberInfoById(uiMessage.getSenderUserId(), 2)));
                        // The sender's name is masked when three things hold: the welfare flag for
                        // this uid and IM id is set, the viewer's role is 5, and the sender has
                        // role 1. The name is cut to its first character plus "**", so "Alice"
                        // becomes "A**". A one-character name stays as it is.
                        if (SPManager.getConsultWelfare("" + SPManager.getUid(), SPManager.getImid())&&SPManager.getRoal() == 5 && getMemberInfoById(uiMessage.getSenderUserId(), 3).equals("1")) {
                            String userName = workHolder.recdname.getText().toString();
                            if (userName.length() > 1) {
                                String username = userName.substring(0, 1) + "**";
                                workHolder.recdname.setText(username);
                            }
                        }
                        // Uses the same role-based dispatch as the own-avatar handler, keyed on
                        // the sender id looked up at tap time.
                        workHolder.recdhead.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(getMemberInfoById(uiMessage.getSenderUserId(), 3)))
                                return;
                            switch (Integer.parseInt(getMemberInfoById(uiMessage.getSenderUserId(), 3))) {
                                case 1:
                                    MyConsultPeopleVisitingActivity.launch(context, "", SPManager.getRoomid(), Integer.parseInt(uiMessage.getSenderUserId()), getMemberInfoById(uiMessage.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(uiMessage.getSenderUserId(), 3)), getMemberInfoById(uiMessage.getSenderUserId(), 1));
                                    break;
                                case 2:
                                    MyConsultConslorActivity.lunch(context, "", Integer.parseInt(uiMessage.getSenderUserId()));
                                    break;
                                case 3:
                                    MyConsultPeopleActivity.launch(context, "", dataBeanInfo(uiMessage.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                    break;
                                case 4:
                                    MyConsultPeopleHealingActivity.launch(context, "", Integer.parseInt(uiMessage.getSenderUserId()));
                                    break;
                            }

                        });
                    }
                }
            } else if ("6".equals(data.getType()) || "9".equals(data.getType()) || "12".equals(data.getType())) {
                workHolder.work_leaveRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.VISIBLE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.timestv.setText(data.getContent());
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                // Type 9 gets pink text with no background. Types 6 and 12 get white text on a
                // grey rounded background. Both are set on every bind because a recycled row may
                // carry the other style.
                if ("9".equals(data.getType())) {
                    workHolder.timestv.setTextColor(Color.parseColor("#FF3CC8"));
                    workHolder.timestv.setBackground(null);
                } else {
                    workHolder.timestv.setTextColor(Color.parseColor("#FFFFFF"));
                    workHolder.timestv.setBackground(ContextCompat.getDrawable(context, R.drawable.corner4_bg_cccccc));
                }

            } else if ("7".equals(data.getType()) || "10".equals(data.getType()) || "21".equals(data.getType())) {
                workHolder.work_leaveRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.VISIBLE);
                workHolder.welcometx.setText(data.getContent());
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
            } else if ("19".equals(data.getType()) || "20".equals(data.getType())) {
                workHolder.work_leaveRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.VISIBLE);
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                // Parsed once per bind. The agree handler captures it and reads its
                // currentRoomTimeId and, for users, lastRoomTimeId.
                ConsultAddTimeBean consultAddTimeBean = new Gson().fromJson(data.getContentId(), ConsultAddTimeBean.class);
                workHolder.addTimeContent.setText(consultAddTimeBean.text);
                // Both buttons are reset to visible, enabled and pink with their default colours
                // before the expansion check below. A recycled row that was settled elsewhere
                // starts fresh, and only this message's own expansion greys it again.
                workHolder.addTimeAgree.setVisibility(View.VISIBLE);
                workHolder.addTimeEnd.setVisibility(View.VISIBLE);
                workHolder.addTimeAgree.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_pink));//粉色背景
                workHolder.addTimeEnd.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_stroke_pink));
                workHolder.addTimeAgree.setTextColor(workHolder.addTimeAgreeColors);
                workHolder.addTimeEnd.setTextColor(workHolder.addTimeEndColors);
                workHolder.addTimeAgree.setEnabled(true);
                workHolder.addTimeEnd.setEnabled(true);
                // Agreeing works only while the current timestamp is inside the room's effective
                // window from SPManager, with both ends inclusive. Outside that window a toast
                // says the room is not in consultation time.
                workHolder.addTimeAgree.setOnClickListener(v -> {
                    // 当前时间大于等于开始时间并且小于等于结束时间
                    if (TimeUtils.getcurrenttimestamp() >= SPManager.getEffectiveStartTime() && TimeUtils.getcurrenttimestamp() <= SPManager.getEffectiveeEndTime()) {
                        // A counsellor (role 2) calls the counsellor-agree endpoint with the
                        // current room-time id and then stores "delayed". The button greys out
                        // only after both the request and the expansion succeed. If the expansion
                        // fails after the server accepted, the button stays active.
                        if (SPManager.getRoal() == 2)  // 如果我是咨询师
                        {
                            conslorAgreeAddTime(consultAddTimeBean.currentRoomTimeId, new onLoadSucces() {
                                @Override
                                public void onSuccess() {
                                    setExpansion(uiMessage, "delayed", new setExpansionListen() {
                                        @Override
                                        public void onSetSuccess() {
                                            workHolder.addTimeEnd.setVisibility(View.GONE);
                                            workHolder.addTimeAgree.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                                            workHolder.addTimeAgree.setTextColor(Color.parseColor("#FFFFFF"));
                                            workHolder.addTimeAgree.setEnabled(false);
                                        }
                                    });
                                }
                            });
                        } else if (SPManager.getRoal() == 1) // 如果我是用户
                        {
                            // A user (role 1) sends both the current and the last room-time ids
                            // and then stores "userdelayed". Other roles pass the time check but
                            // trigger nothing.
                            userAgreeAddTime(consultAddTimeBean.currentRoomTimeId, consultAddTimeBean.lastRoomTimeId, new onLoadSucces() {
                                @Override
                                public void onSuccess() {
                                    setExpansion(uiMessage, "userdelayed", new setExpansionListen() {
                                        @Override
                                        public void onSetSuccess() {
                                            workHolder.addTimeEnd.setVisibility(View.GONE);
                                            workHolder.addTimeAgree.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                                            workHolder.addTimeAgree.setTextColor(Color.parseColor("#FFFFFF"));
                                            workHolder.addTimeAgree.setEnabled(false);
                                        }
                                    });
                                }
                            });
                        }

                    } else {
                        IToast.show("当前不在咨询时间内~");
                    }
                });

                // Rejecting makes no server call and only stores "end" in the expansion. Greying
                // and hiding the agree button happen only for roles 1 and 2, and only after the
                // expansion succeeds.
                workHolder.addTimeEnd.setOnClickListener(v -> {
                    setExpansion(uiMessage, "end", new setExpansionListen() {
                        @Override
                        public void onSetSuccess() {
                            if (SPManager.getRoal() == 2 || SPManager.getRoal() == 1) {

                                workHolder.addTimeAgree.setVisibility(View.GONE);
                                workHolder.addTimeEnd.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                                workHolder.addTimeEnd.setTextColor(Color.parseColor("#FFFFFF"));
                                workHolder.addTimeEnd.setEnabled(false);
                            }
                        }
                    });


                });


                // Restores a settled card from the choice stored under the "delayed" key.
                // "delayed" means the counsellor accepted and shows the accept label.
                // "userdelayed" means the user applied and shows the apply label. "end" hides
                // agree and greys out the end button. setExpansion stores all three values under
                // that one key.
                if (uiMessage.getMessage().getExpansion() != null && uiMessage.getMessage().getExpansion().size() > 0) {
                    switch (uiMessage.getMessage().getExpansion().get("delayed")) {
                        case "delayed":  //咨询师同意延时
                            workHolder.addTimeEnd.setVisibility(View.GONE);
                            workHolder.addTimeAgree.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                            workHolder.addTimeAgree.setTextColor(Color.parseColor("#FFFFFF"));
                            workHolder.addTimeAgree.setEnabled(false);
                            workHolder.addTimeAgree.setText("接受延时");
                            break;
                        case "userdelayed":  //用户同意延时
                            workHolder.addTimeEnd.setVisibility(View.GONE);
                            workHolder.addTimeAgree.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                            workHolder.addTimeAgree.setTextColor(Color.parseColor("#FFFFFF"));
                            workHolder.addTimeAgree.setEnabled(false);
                            workHolder.addTimeAgree.setText("申请延时");
                            break;
                        case "end":   //拒绝延时
                            workHolder.addTimeAgree.setVisibility(View.GONE);
                            workHolder.addTimeEnd.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                            workHolder.addTimeEnd.setTextColor(Color.parseColor("#FFFFFF"));
                            workHolder.addTimeEnd.setEnabled(false);
                            break;
                    }
                } else {
                    // With no expansion, the agree label depends on the type: 19 gets the
                    // accept-delay wording and 20 the apply-for-delay wording.
                    if ("19".equals(data.getType()))
                    {
                        workHolder.addTimeAgree.setText("接受延时");
                    } else {
                        workHolder.addTimeAgree.setText("申请延时");
                    }
                }


            } else if ("17".equals(data.getType())) {
                // Type 17 is a notice from the assistant account, shown left-aligned with a fixed
                // name and avatar. Its body goes into the custom notice text, and the card's type
                // label and role icons stay hidden.
                workHolder.work_leaveRelate.setVisibility(View.VISIBLE);
                workHolder.workRelate.setVisibility(View.VISIBLE);
                workHolder.workRelate.setGravity(Gravity.LEFT);
                workHolder.itemType.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.custmeKnow.setVisibility(View.VISIBLE);

                workHolder.recdhead.setVisibility(View.VISIBLE);
                workHolder.recdname.setVisibility(View.VISIBLE);
                workHolder.sendhead.setVisibility(View.GONE);
                workHolder.sendname.setVisibility(View.GONE);
                workHolder.sendroal.setVisibility(View.GONE);
                workHolder.recdroal.setVisibility(View.GONE);

                workHolder.recdname.setText("彬彬帮小助手");
                workHolder.recdhead.setAvatar(Uri.parse("http://static.app.example/ab5719be-9b45-45c5-87c6-17e2624eda66.png"));
                workHolder.custmeKnow.setText(data.getContent());
            } else if ("24".equals(data.getType())) {
                // Type 24 is an info-form card from the same fixed assistant sender. The content
                // is the card title and the type label stays visible. Tapping the card starts
                // getUserInfoData.
                workHolder.work_leaveRelate.setVisibility(View.VISIBLE);
                workHolder.workRelate.setVisibility(View.VISIBLE);
                workHolder.itemType.setVisibility(View.VISIBLE);
                workHolder.workRelate.setGravity(Gravity.LEFT);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);

                workHolder.recdhead.setVisibility(View.VISIBLE);
                workHolder.recdname.setVisibility(View.VISIBLE);
                workHolder.sendhead.setVisibility(View.GONE);
                workHolder.sendname.setVisibility(View.GONE);
                workHolder.sendroal.setVisibility(View.GONE);
                workHolder.recdroal.setVisibility(View.GONE);
                workHolder.custmeKnow.setVisibility(View.GONE);

                workHolder.recdname.setText("彬彬帮小助手");
                workHolder.recdhead.setAvatar(Uri.parse("http://static.app.example/ab5719be-9b45-45c5-87c6-17e2624eda66.png"));
                workHolder.workname.setText(data.getContent());
            } else if ("25".equals(data.getType())) {
                // Type 25 shows the first-time notice. Its text comes from SPManager for the
                // current room id, not from the message.
                workHolder.work_leaveRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.fitstTimeRealte.setVisibility(View.VISIBLE);
                workHolder.coupeRelate.setVisibility(View.GONE);
                workHolder.fitstTimeContent.setText(SPManager.getFirstTImeDialog(SPManager.getRoomid()));
            } else if ("26".equals(data.getType())) {
                // Type 26 is a coupon card. It shows as claimed only when the message expansion
                // has "coupe" set to "yes". Otherwise the pink claim button is reset to enabled,
                // which also clears any claimed look a recycled row carried.
                workHolder.work_leaveRelate.setVisibility(View.GONE);
                workHolder.timestv.setVisibility(View.GONE);
                workHolder.welcometx.setVisibility(View.GONE);
                workHolder.addTimeRealte.setVisibility(View.GONE);
                workHolder.fitstTimeRealte.setVisibility(View.GONE);
                workHolder.coupeRelate.setVisibility(View.VISIBLE);
                if (uiMessage.getMessage().getExpansion() != null && uiMessage.getMessage().getExpansion().size() > 0) {
                    if (uiMessage.getMessage().getExpansion().get("coupe") != null && "yes".equals(uiMessage.getMessage().getExpansion().get("coupe"))) {
                        workHolder.coupeOver.setVisibility(View.VISIBLE);
                        workHolder.coupeGet.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                        workHolder.coupeGet.setEnabled(false);
                        workHolder.coupeGet.setText("领取成功");
                    } else {
                        workHolder.coupeOver.setVisibility(View.GONE);
                        workHolder.coupeGet.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_pink));
                        workHolder.coupeGet.setEnabled(true);
                        workHolder.coupeGet.setText("立即领取");
                    }
                } else {
                    workHolder.coupeOver.setVisibility(View.GONE);
                    workHolder.coupeGet.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_pink));
                    workHolder.coupeGet.setEnabled(true);
                    workHolder.coupeGet.setText("立即领取");
                }
                // Only a user (role 1) can claim. The claim calls the hosting activity's
                // getConsultCoupe, so the context must be a MyConsultIMActivity or the cast
                // throws. The claimed look is applied right away, without waiting for the
                // expansion update to return.
                workHolder.coupeGet.setOnClickListener(v -> {
                    if (SPManager.getRoal() == 1) {
                        ((MyConsultIMActivity) context).getConsultCoupe();
                        setExpansion(uiMessage);
                        workHolder.coupeGet.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_dododo));
                        workHolder.coupeGet.setEnabled(false);
                        workHolder.coupeOver.setVisibility(View.VISIBLE);
                        workHolder.coupeGet.setText("领取成功");
                    }
                });
            }
        }

        // Second pass: sets the icon and type label for card types. Types not listed keep the icon
        // and label from the row's previous binding. Types 13 to 16 share the work icon with an
        // empty label.
        if (data.getType() != null && !TextUtils.isEmpty(data.getType())) {
            switch (data.getType()) {
                case "2":  //作业
                    workHolder.itemimg.setImageResource(R.mipmap.rc_work_icon);
                    workHolder.itemtype.setText("作业");
                    break;
                case "4":  //请假
                    workHolder.itemimg.setImageResource(R.mipmap.rc_leave_icon);
                    workHolder.itemtype.setText("请假");
                    break;
                case "3":  //评价
                case "5":
                case "8":
                case "11":
                    workHolder.itemimg.setImageResource(R.mipmap.rc_evaluate_icon);
                    workHolder.itemtype.setText("评价");
                    break;
                case "13":  //填写3天计划表
                case "14":  //填写咨询计划表
                case "15":  //填写总结
                case "16":  //成长记录
                    workHolder.itemimg.setImageResource(R.mipmap.rc_work_icon);
                    workHolder.itemtype.setText("");
                    break;
                case "18": // 推荐福利课
                    workHolder.itemimg.setImageResource(R.mipmap.rc_course_icon);
                    workHolder.itemtype.setText("彬彬帮APP");
                    break;
                case "28":
                    workHolder.itemimg.setImageResource(R.mipmap.rc_conslor_icon);
                    workHolder.itemtype.setText("彬彬帮APP");
                    break;
                case "27":  //平台课程
                    workHolder.itemimg.setImageResource(R.mipmap.rc_course_icon);
                    workHolder.itemtype.setText("平台课程");
                    break;
                case "24":  //信息收集表
                    workHolder.itemimg.setImageResource(R.mipmap.rc_table_icon);
                    workHolder.itemtype.setText("信息收集表");
                    break;
            }
        }

        // The card tap handler is set on every bind whatever the type. It switches on the type at
        // tap time, and types without a case do nothing.
        workHolder.workRelate.setOnClickListener(v -> {
            if (data.getType() == null) return;
            switch (data.getType()) {
                case "2": //作业
                    if (!TextUtils.isEmpty(data.getContentId())) {
                        // Logs a work-check event before opening the work detail page. contentId
                        // must parse as an integer, or Integer.valueOf throws.
                        submit("zx_room_check_work", data.getContentId());
                        MyConsultWorkDetailActivity.launch(context, "", Integer.valueOf(data.getContentId()), SPManager.getRoal());

                    }
                    break;
                case "8": //满意度
                    // The satisfaction survey logs a comment-check event through the Context
                    // overload of submit, then opens the web survey with visitType 2. Type 5 opens
                    // the same survey with visitType 1 and logs nothing.
                    submit(context, data.getContentId());
                    WebViewActivity.launch(context, "https://h5.app.example" + "/activity/viewSurvey?visitId=" + data.getContentId() + "&visitType=" + 2, "", "满意度回访");
                    break;
                // Stage and end surveys (types 3 and 11) open only for a user with role 1. Other
                // roles get a toast saying only visitors can fill them in.
                case "3":  //用户去填写
                    if (SPManager.getRoal() == 1) {
                        WebViewActivity.launch(context, "https://h5.app.example" + "/activity/stageSurvey?visitId=" + data.getContentId(), "", "彬彬帮");
                    } else {
                        IToast.show("只有来访可以填写哦~");
                    }
                    break;
                case "11":  //用户去填写
                    if (SPManager.getRoal() == 1) {
                        WebViewActivity.launch(context, "https://h5.app.example" + "/activity/endSurvey?visitId=" + data.getContentId(), "", "彬彬帮");
                    } else {
                        IToast.show("只有来访可以填写哦~");
                    }
                    break;
                case "5":  //用户与咨询师都可以打开
                    WebViewActivity.launch(context, "https://h5.app.example" + "/activity/viewSurvey?visitId=" + data.getContentId() + "&visitType=" + 1, "", "满意度回访");
                    break;
                case "4":  //请假
                    // Leave routing uses the leave sender's role and the viewer's role. A
                    // non-counsellor's leave seen by a counsellor, or a counsellor's leave seen by
                    // a user, opens the approval page. Any other pairing opens the plain leave
                    // page. A sender missing from the snapshot opens nothing.
                    if (!TextUtils.isEmpty(getMemberInfoById(data.getUid(), 3))) {
                        if (Integer.parseInt(getMemberInfoById(data.getUid(), 3)) != 2 && SPManager.getRoal() == 2) {
                            MyConsultLeaveApprovalActivity.launch(context, "", Integer.valueOf(data.getContentId()));
                        } else if (Integer.parseInt(getMemberInfoById(data.getUid(), 3)) == 2 && SPManager.getRoal() == 1) {
                            MyConsultLeaveApprovalActivity.launch(context, "", Integer.valueOf(data.getContentId()));
                        } else {
                            MyConsultLeaveActivity.launch(context, "", Integer.valueOf(data.getContentId()));
                        }
                    }
                    break;
                case "13": //3天计划表
                    // The three-day plan, consulting plan and growth record pages need no id. The
                    // summary page (type 15) takes contentId as an integer.
                    MyConsultThreedaysActivity.launch(context, "");
                    break;
                case "14": // 咨询计划表
                    MyConsultConsultingplanActivity.launch(context, "");
                    break;
                case "15": // 总结
                    MyConsultSummCeadeActivity.launch(context, "", Integer.valueOf(data.getContentId()));
                    break;
                case "16": // 成长记录
                    MyConsultGrowthActivity.launch(context, "");
                    break;
                case "18": // 福利课推送--查看详情
                    // The welfare course opens only while the room's course-state flag is false,
                    // and the IM activity is then finished. Once the flag is set, a toast says the
                    // course has expired. Malformed JSON is swallowed and the tap does nothing.
                    try {
                        if (!SPManager.getCourseState("" + SPManager.getRoomid())) {
                            ConsultCourseCusmBean courseCusmBean = new Gson().fromJson(data.getContentId(), ConsultCourseCusmBean.class);
                            CourseActivity.launch(context, courseCusmBean.courseId, courseCusmBean.coursePackageId, "");
                            ((MyConsultIMActivity) context).finish();
                        } else {
                            IToast.show("福利课程已到期了哦~");
                        }
                    } catch (Exception e) {
                    }


                    break;
                case "28": // 查看详情
                    // When the room state is 3, the hosting activity's room-end dialog is shown.
                    // Otherwise the counsellor detail page opens in pay mode with the skuId from
                    // contentId JSON.
                    if (SPManager.getRoomState() != 3) {
                        try {
                            ConsultCourseCusmBean courseCusmBean = new Gson().fromJson(data.getContentId(), ConsultCourseCusmBean.class);
                            ConslorDetailActivity.launch(context, "conslor_pay",
                                    courseCusmBean.skuId, "isUserCoupon");
                        } catch (Exception e) {

                        }

                    } else {
                        ((MyConsultIMActivity) context).showRoomEndDialog();
                    }
                    break;
                case "27":  //平台课程-- 查看详情
                    // A positive courseId opens that course within its package. A zero or negative
                    // one opens the package page. The IM activity is finished after either launch.
                    try {
                        ConsultCourseCusmBean courseCusmBean = new Gson().fromJson(data.getContentId(), ConsultCourseCusmBean.class);
                        if (courseCusmBean.courseId > 0) {
                            CourseActivity.launch(context, courseCusmBean.courseId, courseCusmBean.coursePackageId, "");
                        } else {
                            CoursePackageActivity.launch(context, courseCusmBean.coursePackageId, "");
                        }
                        ((MyConsultIMActivity) context).finish();
                    } catch (Exception e) {

                    }
                    break;
                case "24": //引导填写信息表
                    // The room and user ids come from SPManager, not from the message, so the
                    // check always concerns the current room and the signed-in user.
                    getUserInfoData(SPManager.getRoomid(), SPManager.getUserId());
                    break;
            }
        });
    }

    /**
     * Left empty, so taps on the row itself do nothing. Only the listeners set on inner views in
     * bindView react.
     */
    @Override
    public void onItemClick(View view, int i, MyConsultWorkMessage data, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, MyConsultWorkMessage data, UIMessage uiMessage) {
        super.onItemLongClick(view, i, data, uiMessage);
    }

    /**
     * View cache attached as the row's tag. Its fields are grouped by section: sender avatars,
     * names and role icons, the task card, time and welcome lines, the delay-request card with its
     * saved default colours, the first-time notice and the coupon card.
     */
    private static class WorkHolder {
        TextView workname, recdname, sendname, itemtype;  //内容,接收方的名字,发送方的名字,类型
        TextView timestv,welcometx,custmeKnow;  // 时间内容,欢迎语
        ImageView itemimg;  //item的图标
        AsyncImageView recdhead, sendhead;  //接收方的头像,发送方的头像
        ImageView recdroal, sendroal;
        RelativeLayout workRelate,work_leaveRelate,itemType,coupeRelate;
        RelativeLayout addTimeRealte,fitstTimeRealte;
        TextView addTimeContent,fitstTimeContent;
        TextView addTimeEnd,addTimeAgree;
        ColorStateList addTimeAgreeColors, addTimeEndColors;
        View emptyView;

        TextView coupeContent,coupeGet,coupeOver;
    }

    /**
     * Analytics click on page "zx_room" with a caller-chosen element, carrying the id as work_id.
     * It uses the context field, so it needs newView to have run.
     */
    private void submit(String element, String contentId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page("zx_room")
                .addParameter("work_id", contentId).create());
    }

    /**
     * Overload chosen by the Context first argument. It always logs the comment-check element and
     * carries the id as comment_id.
     */
    private void submit(Context context, String contentId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("zx_room_check_comment")
                .page("zx_room")
                .addParameter("comment_id", contentId).create());
    }

    /**
     * 获取用户的昵称、头像或角色信息
     */
    private String getMemberInfoById(String userId, int key) {
        // Linear scan of the snapshot. The first member whose userId string matches returns their
        // name for key 1, avatar for key 2 or role as a string for key 3. A match with any other
        // key keeps scanning. With no snapshot, an empty list or no match, the result is the empty
        // string. userId must be non-null.
        if (groupMenberInfoBean != null && groupMenberInfoBean.getData() != null && groupMenberInfoBean.getData().size() > 0) {
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                if (userId.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))) {
                    if (key == 1) {
                        return groupMenberInfoBean.getData().get(i).getUserName();
                    } else if (key == 2) {
                        return groupMenberInfoBean.getData().get(i).getAvatar();
                    } else if (key == 3) {
                        return groupMenberInfoBean.getData().get(i).getRole() + "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * 设置用户角色
     */
    private void setUserRoal(String roal, ImageView imageView) {
        // Maps a role string to its icon: user, coach, assistant or escort. Any other value leaves
        // the image unchanged.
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
     * Parses the second cached member list from SPManager on every call and returns the first
     * entry whose userId matches, or null if none does. Role-3 avatar taps pass that result
     * straight to MyConsultPeopleActivity.
     */
    private MyConsultMemberlBean.DataBean dataBeanInfo(String userId) {
        MyConsultMemberlBean myConsultMemberlBean = new Gson().fromJson(SPManager.getMemberInfo(), MyConsultMemberlBean.class);
        if (myConsultMemberlBean != null && myConsultMemberlBean.getData().size() > 0) {
            for (int i = 0; i < myConsultMemberlBean.getData().size(); i++) {
                if (userId.equals(String.valueOf(myConsultMemberlBean.getData().get(i).getUserId()))) {
                    return myConsultMemberlBean.getData().get(i);
                }
            }
        }
        return null;
    }


    /**
     * Called only on a successful response. The helpers handle failures themselves with a toast,
     * so callers never learn of them.
     */
    private interface onLoadSucces {
        void onSuccess();
    }

    /**
     * Called only after the Rong expansion update succeeds. Failed updates are silent.
     */
    private interface setExpansionListen {
        void onSetSuccess();
    }


    private void getUserInfoData(int roomId, int userId) {   // 有数据表示填写过了,直接跳转到测量表
        // Asks whether this user already filled in the visitor info form for the room. A response
        // with a non-zero id counts as filled in and moves on to the measurement check. Otherwise
        // the visitor form web page opens with user, room, IM id and role from SPManager. Request
        // failures are ignored.
        ConsultSubscribe.getMyConslorInfoA(roomId, userId, context, new OnSuccessAndFaultListener<MyConsultInfoAnsowBean>() {
            @Override
            public void onSuccess(MyConsultInfoAnsowBean httpData) {
                if (httpData != null && httpData.getData() != null && httpData.getData().getId() != 0) {
                    getUserMeasureData(userId);
                } else {
                    String url = "https://h5.app.example" + "/bang/app/visitForm?userId=" + SPManager.getUserId() + "&roomId=" + SPManager.getRoomid() + "&imId=" + SPManager.getImid() + "&role=" + SPManager.getRoal();
                    WebViewActivity.launch(context, url, "", "来访信息表", "");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    private void getUserMeasureData(int userId) {
        // If a measurement record with a non-zero id exists, the visiting page opens for this user
        // with the avatar and name of a role-1 member from the cached group list. If none exists,
        // the pre-measurement form page opens. Failures are ignored.
        ConsultSubscribe.getUserMeasureData(userId, context, new OnSuccessAndFaultListener<ConsultUserMeasureBean>() {
            @Override
            public void onSuccess(ConsultUserMeasureBean httpData) {
                String userName = "", avatar = "";
                if (httpData != null && httpData.getData() != null && httpData.getData().getId() != 0) {
                    if (!TextUtils.isEmpty(SPManager.getGroupMemberInfo())) {
                        String groupMemberInfo = SPManager.getGroupMemberInfo();
                        MyConsultImGroupMenberInfoBean groupMenberInfoBean = new Gson().fromJson(groupMemberInfo, MyConsultImGroupMenberInfoBean.class);
                        if (groupMenberInfoBean.getData() != null && groupMenberInfoBean.getData().size() > 0) {
                            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                                // The loop does not break, so with several role-1 members the last
                                // one in the list wins. With none, name and avatar stay empty.
                                if (groupMenberInfoBean.getData().get(i).getRole() == 1) {  //=1客户,2=咨询师,3=助理,4=护工
                                    avatar = groupMenberInfoBean.getData().get(i).getAvatar();
                                    userName = groupMenberInfoBean.getData().get(i).getUserName();
                                }
                            }
                        }
                        // Launched only when the stored group info is non-empty. Otherwise an
                        // existing measurement leads to no navigation at all.
                        MyConsultPeopleVisitingActivity.launch(context, "", SPManager.getRoomid(), userId, avatar, SPManager.getRoal(), userName);
                    }

                } else {
                    String url = "https://h5.app.example" + "/bang/app/measuringForm?userId=" + SPManager.getUserId() + "&roomId=" + SPManager.getRoomid() + "&imId=" + SPManager.getImid() + "&role=" + SPManager.getRoal();
                    WebViewActivity.launch(context, url, "", "前测量表", "");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Sends the counsellor's agreement for the current room (from SPManager) and room-time id.
     * Success hands control to the caller's callback. Failure shows the server's error message as
     * a toast.
     */
    private void conslorAgreeAddTime(int currentRoomTimeId, onLoadSucces loadSucces) {
        ConsultSubscribe.conslorAgreeAddTime(SPManager.getRoomid(), currentRoomTimeId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                loadSucces.onSuccess();

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }

    /**
     * The user variant also sends the last room-time id. Success and failure are handled as in the
     * counsellor call.
     */
    private void userAgreeAddTime(int currentRoomTimeId, int lastRoomTimeId, onLoadSucces loadSucces) {
        ConsultSubscribe.userAgreeAddTime(SPManager.getRoomid(), currentRoomTimeId, lastRoomTimeId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                loadSucces.onSuccess();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }

    /**
     * Stores a delay choice as a message expansion. The choice goes under the "delayed" key, which
     * bindView reads back, next to the current room id.
     */
    private void setExpansion(UIMessage data, String delayed, setExpansionListen listen) {
        // Expansion must be enabled on the message before updateMessageExpansion can attach data
        // to it.
        data.getMessage().setCanIncludeExpansion(true);
        Map<String, String> map = new HashMap<>();
        map.put("roomId", SPManager.getRoomid() + "");  //当前房间ID
        map.put("delayed", delayed);
        // The update is keyed by the message UID. On success the listener runs first, then the
        // local message's expansion is replaced by this map, so a later rebind shows the settled
        // state without a reload. Errors are ignored, which leaves the card clickable.
        RongIMClient.getInstance().updateMessageExpansion(map, data.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                listen.onSetSuccess();
                data.getMessage().setExpansion(map);
                ILog.d("myConsultWorkMessage--setExpansion" + new Gson().toJson(data));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Coupon variant: marks the message's coupon as claimed with "coupe" set to "yes". Unlike the
     * delay variant, it takes no listener and the local copy is updated only on success.
     */
    private void setExpansion(UIMessage data) {
        data.getMessage().setCanIncludeExpansion(true);
        Map<String, String> map = new HashMap<>();
        map.put("coupe", "yes");
        RongIMClient.getInstance().updateMessageExpansion(map, data.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                data.getMessage().setExpansion(map);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Builds an alert dialog from the agree-dialog layout. Its OK text cancels the dialog, and it
     * uses the context saved by newView.
     */
    private void showConslorAgreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conslor_agree_dialog, null);
        builder.setView(view);
        TextView tv = view.findViewById(R.id.conslor_agree_ok);
        AlertDialog dialog = builder.create();
        dialog.show();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
