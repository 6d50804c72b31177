/*
 * Renders image messages in a Rong IM conversation list in one of two layouts, picked by the type
 * field: a group-chat layout (0) or a live-room layout (1). newView inflates the layout for the
 * current type and caches its child views in an ImageHolder stored as the view tag, and bindView
 * reads that holder back to place the sender's avatar, name and badge on the side given by the
 * message direction, then shows the picture. In group mode, sender details missing from the
 * message are looked up in a member list cached through SPManager and parsed with Gson, and
 * tapping an avatar opens a profile screen chosen by the member's role. In live mode the sender
 * comes from JSON in the message extra. setType must be called before views are created, because
 * newView and bindView both branch on the same field.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPictureActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.RCMessageFrameLayout;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.HashMap;
import java.util.Map;

@ProviderTag(
        messageContent = ImageMessage.class,
        showReadState = true,
        showProgress = false
)
public class MyConsultIMMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
    /**
     * Set on every newView call and read by the click listeners built in bindView to launch
     * activities, so it holds the context passed to the most recent newView.
     */
    private Context context;
    /**
     * Defaults to 0. bindView only touches the holder fields of the layout matching this value, so
     * it has to agree with the layout newView inflated for the row.
     */
    private int type;//0 群聊图片  1 直播图片

    private Map<Integer, String> messageIdMap = new HashMap<>();
    private Context activity;
    /**
     * Parsed once when the provider is built and again on each newView, so rows created later see
     * the current stored member list. Gson yields null for a null or empty stored string, and
     * getMemberInfoById then falls back to "".
     */
    private MyConsultImGroupMenberInfoBean groupMenberInfoBean = new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);

    public MyConsultIMMessageItemProvider(Context activity) {
        this.activity = activity;
    }

    /**
     * Views created before a change keep the old layout while bindView follows the new value, so
     * set this before the list starts creating rows.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Fields fall into two sets: the group layout fills the recd*, send*, imgmsg_content,
     * imgtmsg_bg and imgtmsg_content_re fields, and the live layout fills the live* fields. The
     * set not used by the inflated layout stays null.
     */
    public static class ImageHolder {
        public AsyncImageView recdhead, sendhead, imgmsg_content, liverecdhead, livesendhead, liveimagecontent;
        public TextView recdname, sendname, liverecdname, livesendname;
        public RCMessageFrameLayout imgtmsg_bg;
        public ImageView recdroal, sendroal, liverecdroal, livesendroal;
        public RelativeLayout imgtmsg_content_re, livetextmsg_bg;
    }


    /**
     * Builds one row view for the current type and attaches its holder as the tag. Any type other
     * than 0 or 1 inflates nothing and returns null.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        // Re-reads the stored member list so avatar and name fallbacks for this row use the latest
        // saved data.
        groupMenberInfoBean = new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
        ImageHolder imageHolder = null;
        View view = null;
        if (type == 0) {
            // Inflated with a null parent, so the root layout's own layout params are not applied
            // here and the list sizes the row when it adds it.
            view = LayoutInflater.from(context).inflate(R.layout.item_group_conversation_provider_custom_img, null);
            imageHolder = new ImageHolder();
            imageHolder.recdname = view.findViewById(R.id.imgmsg_username_receive);
            imageHolder.sendname = view.findViewById(R.id.imgmsg_username_send);
            imageHolder.recdhead = view.findViewById(R.id.imgmsg_userhead_receive);
            imageHolder.sendhead = view.findViewById(R.id.imgmsg_userhead_send);
            imageHolder.recdroal = view.findViewById(R.id.imgmsg_recd_roal);
            imageHolder.sendroal = view.findViewById(R.id.imgmsg_send_roal);
            imageHolder.imgmsg_content = view.findViewById(R.id.imgmsg_item_content);
            imageHolder.imgtmsg_bg = view.findViewById(R.id.rc_imgmsg_item_content);
            imageHolder.imgtmsg_content_re = view.findViewById(R.id.rc_imgmsg_item_content_re);

            // The tag lets bindView get the child views back without calling findViewById on every
            // bind.
            view.setTag(imageHolder);
        } else if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.live_text_message, null);
            imageHolder = new ImageHolder();
            imageHolder.liverecdhead = view.findViewById(R.id.live_receive_avatar);
            imageHolder.livesendhead = view.findViewById(R.id.live_send_avatar);
            imageHolder.liverecdname = view.findViewById(R.id.live_receive_name);
            imageHolder.livesendname = view.findViewById(R.id.live_send_name);
            imageHolder.liverecdroal = view.findViewById(R.id.live_receive_roal);
            imageHolder.livesendroal = view.findViewById(R.id.live_send_roal);
            imageHolder.livetextmsg_bg = view.findViewById(R.id.live_text_relate);
            imageHolder.liveimagecontent = view.findViewById(R.id.live_item_content);
            view.setTag(imageHolder);
        }
        return view;
    }

    /**
     * Direction decides the side: SEND shows the right-hand avatar views and hides the left-hand
     * ones, any other direction does the reverse. The picture itself is then set by the shared
     * block at the end of the method.
     */
    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        ImageHolder holder = (ImageHolder) v.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            if (type == 0) {
                holder.recdhead.setVisibility(View.INVISIBLE);
                holder.recdname.setVisibility(View.INVISIBLE);
                holder.recdroal.setVisibility(View.INVISIBLE);
                holder.sendhead.setVisibility(View.VISIBLE);
                // On the own-message side the name and badge are GONE, so they take no space,
                // while the receive side keeps the name visible.
                holder.sendname.setVisibility(View.GONE);
                holder.sendroal.setVisibility(View.GONE);
                //头像设置
                holder.imgtmsg_content_re.setGravity(Gravity.RIGHT);
                // Prefers the portrait from the user info attached to the message, but only when
                // its Uri has a non-empty path. Otherwise it uses the member-list avatar, which is
                // "" for an unknown sender and parses to an empty Uri.
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getPortraitUri().getPath())) {
                    holder.sendhead.setAvatar(message.getContent().getUserInfo().getPortraitUri());
                } else {
                    holder.sendhead.setAvatar(Uri.parse(getMemberInfoById(message.getSenderUserId(), 2)));
                }
                //头像为圆形
                holder.sendhead.setCircle(true);

                // The role is looked up when the tap happens, using whatever member list the field
                // holds at that moment. Role 1 opens the visiting profile with room id, sender id,
                // avatar, role and name. Role 2 opens the counselor page, role 3 opens the people
                // page with the stored member record (null if absent), and role 4 opens the
                // healing page. An empty or other role does nothing.
                holder.sendhead.setOnClickListener((View view) -> {
                    if (!TextUtils.isEmpty(getMemberInfoById(message.getSenderUserId(), 3))) {
                        switch (Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3))) {
                            case 1:
                                MyConsultPeopleVisitingActivity.launch(context, "", SPManager.getRoomid(), Integer.parseInt(message.getSenderUserId()), getMemberInfoById(message.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3)), getMemberInfoById(message.getSenderUserId(), 1));
                                break;
                            case 2:
                                MyConsultConslorActivity.lunch(context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                            case 3:
                                MyConsultPeopleActivity.launch(context, "", dataBeanInfo(message.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                break;
                            case 4:
                                MyConsultPeopleHealingActivity.launch(context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                        }
                    }
                });
            } else if (type == 1) {
                String imageid = "";
                // The extra carries the sender as CourseLiveUserBean JSON, sometimes escaped. Escaped
                // JSON has every backslash stripped before parsing, so {\"name\":\"A\"} becomes
                // {"name":"A"}. A missing extra, or one that is not JSON, gives the default avatar,
                // name and badge.
                if (content.getExtra() != null && content.getExtra().startsWith("{\\")) {
                    imageid = content.getExtra().replace("\\", "");
                } else {
                    imageid = content.getExtra();
                }
                // live holds the sender's portrait, name and userType, which drive the avatar,
                // name label and badge below.
                CourseLiveUserBean live = CourseLiveUserBean.fromExtra(imageid);
                holder.liverecdhead.setVisibility(View.INVISIBLE);
                holder.liverecdname.setVisibility(View.INVISIBLE);
                holder.liverecdroal.setVisibility(View.INVISIBLE);
                holder.livesendhead.setVisibility(View.VISIBLE);
                holder.livesendname.setVisibility(View.VISIBLE);
                holder.livesendroal.setVisibility(View.VISIBLE);
                // When the parse yields null, the avatar, name and badge of this row are not
                // touched here.
                if (live != null) {
                    if (live.portrait != null && !TextUtils.isEmpty(live.portrait)) {
                        holder.livesendhead.setAvatar(Uri.parse(live.portrait));
                    } else {
                        holder.livesendhead.setAvatar(Uri.parse("http://static.example/avatar_default.png"));
                    }
                    if (live.name != null && !TextUtils.isEmpty(live.name)) {
                        holder.livesendname.setText(live.name);
                    } else {
                        holder.livesendname.setText("示例应用用户");
                    }
                    // Right gravity pushes the live bubble to the right edge for the user's own
                    // messages.
                    holder.livetextmsg_bg.setGravity(Gravity.RIGHT);
                    // Picks the send-side badge image from live.userType.
                    setSendBg(live, holder);

                }

            }
        } else {
            // Receive side in group mode shows the left avatar and name and hides the whole
            // send-side set.
            if (type == 0) {
                holder.recdhead.setVisibility(View.VISIBLE);
                holder.recdname.setVisibility(View.VISIBLE);
                holder.sendhead.setVisibility(View.INVISIBLE);
                holder.sendname.setVisibility(View.INVISIBLE);
                holder.sendroal.setVisibility(View.INVISIBLE);
                //内容居左
                holder.imgtmsg_content_re.setGravity(Gravity.LEFT);
                //说话人头像
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getPortraitUri().getPath())) {
                    holder.recdhead.setAvatar(message.getContent().getUserInfo().getPortraitUri());
                } else {
                    holder.recdhead.setAvatar(Uri.parse(getMemberInfoById(message.getSenderUserId(), 2)));
                }

                //人名字
                if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getName() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getName())) {
                    holder.recdname.setText(message.getContent().getUserInfo().getName());
                } else {
                    holder.recdname.setText(getMemberInfoById(message.getSenderUserId(), 1));
                }
                //该人名设置比较隐私所以单独设置的如果是福利班群的只能是同学才能看见  如果是别人 就设置为小王**
                if (SPManager.getConsultWelfare(SPManager.getUid() + "", SPManager.getImid()) && SPManager.getRoal() == 5 && getMemberInfoById(message.getSenderUserId(), 3).equals("1")) {
                    // Reads back the text just set, so the mask covers whichever source supplied
                    // the name.
                    String username = holder.recdname.getText().toString();
                    if (username.length() > 1) {
                        username = username.subSequence(0, 1) + "**";
                        holder.recdname.setText(username);
                    }
                }
                //头像为圆形
                holder.recdhead.setCircle(true);
                // Same role dispatch as the send-side avatar, applied to the other person's
                // avatar.
                holder.recdhead.setOnClickListener((View view) -> {
                    if (!TextUtils.isEmpty(getMemberInfoById(message.getSenderUserId(), 3))) {
                        switch (Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3))) {
                            case 1:
                                MyConsultPeopleVisitingActivity.launch(context, "", SPManager.getRoomid(), Integer.parseInt(message.getSenderUserId()), getMemberInfoById(message.getSenderUserId(), 2), Integer.parseInt(getMemberInfoById(message.getSenderUserId(), 3)), getMemberInfoById(message.getSenderUserId(), 1));
                                break;
                            case 2:
                                MyConsultConslorActivity.lunch(context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                            case 3:
                                MyConsultPeopleActivity.launch(context, "", dataBeanInfo(message.getSenderUserId()), SPManager.getRoomid(), SPManager.getRoal());
                                break;
                            case 4:
                                MyConsultPeopleHealingActivity.launch(context, "", Integer.parseInt(message.getSenderUserId()));
                                break;
                        }
                    }
                });
            } else if (type == 1) {
                String imageid = "";
                // Same unescaping as the send branch: an extra starting with "{\" has every
                // backslash removed before it is parsed.
                if (content.getExtra() != null && content.getExtra().startsWith("{\\")) {
                    imageid = content.getExtra().replace("\\", "");
                } else {
                    imageid = content.getExtra();
                }


                CourseLiveUserBean live = CourseLiveUserBean.fromExtra(imageid);
                holder.liverecdhead.setVisibility(View.VISIBLE);
                holder.liverecdname.setVisibility(View.VISIBLE);
                holder.liverecdroal.setVisibility(View.VISIBLE);
                holder.livesendhead.setVisibility(View.INVISIBLE);
                holder.livesendname.setVisibility(View.INVISIBLE);
                holder.livesendroal.setVisibility(View.INVISIBLE);

                // Mirrors the send branch on the left-hand views, with the same fallbacks for an
                // empty portrait or name.
                if (live != null) {
                    if (live.portrait != null && !TextUtils.isEmpty(live.portrait)) {
                        holder.liverecdhead.setAvatar(Uri.parse(live.portrait));
                    } else {
                        holder.liverecdhead.setAvatar(Uri.parse("http://static.example/avatar_default.png"));
                    }

                    if (live.name != null && !TextUtils.isEmpty(live.name)) {
                        holder.liverecdname.setText(live.name);
                    } else {
                        holder.liverecdname.setText("示例应用用户");
                    }
                    // Left gravity keeps received live bubbles on the left edge.
                    holder.livetextmsg_bg.setGravity(Gravity.LEFT);
                    // Picks the receive-side badge image from live.userType.
                    setReceverBg(live, holder);

                }

            }
        }

        // The group picture source is chosen in order: local Uri, then remote Uri, then thumbnail.
        // Example: a message with no local Uri but a remote one shows the remote image. If all
        // three are null or empty, the image view keeps what it had.
        if (type == 0) {
            if (content.getLocalUri() != null && !TextUtils.isEmpty(content.getLocalUri().toString())) {
                holder.imgmsg_content.setAvatar(content.getLocalUri());
            } else if (content.getRemoteUri() != null && !TextUtils.isEmpty(content.getRemoteUri().toString())) {
                holder.imgmsg_content.setAvatar(content.getRemoteUri());
            } else if (content.getThumUri() != null && !TextUtils.isEmpty(content.getThumUri().toString())) {
                // The thumbnail goes through setResource instead of setAvatar, unlike the local
                // and remote sources.
                holder.imgmsg_content.setResource(content.getThumUri());
            }
            // Opens MyConsultPictureActivity with the whole Message as the "message" extra.
            // setPackage limits the intent to this app's own package.
            holder.imgmsg_content.setOnClickListener(view -> {
                Intent intent = new Intent(context, MyConsultPictureActivity.class);
                intent.setPackage(context.getPackageName());
                intent.putExtra("message", message.getMessage());
                context.startActivity(intent);
            });
            // Hands the row view and message to the activity's recall handler. This requires the
            // newView context to be a MyConsultIMActivity. Returning false leaves the long press
            // unconsumed.
            holder.imgmsg_content.setOnLongClickListener(view -> {
                ((MyConsultIMActivity) context).consultRecalMessage(v, message.getMessage());
                return false;
            });

        } else if (type == 1) {
            // Live mode shows only the thumbnail Uri, passed as is even when it is null.
            holder.liveimagecontent.setResource(content.getThumUri());
        }

    }

    /**
     * Maps live.userType to the send-side badge. Values 1 to 11 each have a branch, and 9 and 10
     * share the monthly VIP badge. A null live or any other value, such as 0 or 12, gets the
     * confidante badge, the same one used for 4.
     */
    private void setSendBg(CourseLiveUserBean live, ImageHolder recdHolder) {
        if (live != null && live.userType == 1) {//管理
            recdHolder.livesendroal.setImageResource(R.mipmap.manage_mark);
        } else if (live != null && live.userType == 2) {
            recdHolder.livesendroal.setImageResource(R.mipmap.jiabin_mark);
        } else if (live != null && live.userType == 3) {
            recdHolder.livesendroal.setImageResource(R.mipmap.vip_mark);
        } else if (live != null && live.userType == 4) {///知己
            recdHolder.livesendroal.setImageResource(R.mipmap.confidante_mark);
        } else if (live != null && live.userType == 5) {///免费用户
            recdHolder.livesendroal.setImageResource(R.mipmap.normal_mark);
        } else if (live != null && live.userType == 6) {///老师
            recdHolder.livesendroal.setImageResource(R.mipmap.conslor_mark);
        } else if (live != null && live.userType == 7) {///助教
            recdHolder.livesendroal.setImageResource(R.mipmap.assistant_mark);
        } else if (live != null && live.userType == 8) {
            recdHolder.livesendroal.setImageResource(R.mipmap.conslor_normal_mark);
        } else if (live != null && live.userType == 9) {
            recdHolder.livesendroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (live != null && live.userType == 10) {
            recdHolder.livesendroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (live != null && live.userType == 11) {///vip年
            recdHolder.livesendroal.setImageResource(R.mipmap.vip_year_mark);
        } else {
            recdHolder.livesendroal.setImageResource(R.mipmap.confidante_mark);
        }

    }

    /**
     * Same userType to badge mapping as setSendBg, but written to the receive-side badge. Keep the
     * two chains in step when adding user types.
     */
    private void setReceverBg(CourseLiveUserBean live, ImageHolder recdHolder) {
        if (live != null && live.userType == 1) {//管理
            recdHolder.liverecdroal.setImageResource(R.mipmap.manage_mark);
        } else if (live != null && live.userType == 2) {
            recdHolder.liverecdroal.setImageResource(R.mipmap.jiabin_mark);
        } else if (live != null && live.userType == 3) {
            recdHolder.liverecdroal.setImageResource(R.mipmap.vip_mark);
        } else if (live != null && live.userType == 4) {///知己
            recdHolder.liverecdroal.setImageResource(R.mipmap.confidante_mark);
        } else if (live != null && live.userType == 5) {///免费用户
            recdHolder.liverecdroal.setImageResource(R.mipmap.normal_mark);
        } else if (live != null && live.userType == 6) {///老师
            recdHolder.liverecdroal.setImageResource(R.mipmap.conslor_mark);
        } else if (live != null && live.userType == 7) {///助教
            recdHolder.liverecdroal.setImageResource(R.mipmap.assistant_mark);
        } else if (live != null && live.userType == 8) {
            recdHolder.liverecdroal.setImageResource(R.mipmap.conslor_normal_mark);
        } else if (live != null && live.userType == 9) {
            recdHolder.liverecdroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (live != null && live.userType == 10) {
            recdHolder.liverecdroal.setImageResource(R.mipmap.vip_month_mark);
        } else if (live != null && live.userType == 11) {///vip年
            recdHolder.liverecdroal.setImageResource(R.mipmap.vip_year_mark);
        } else {
            recdHolder.liverecdroal.setImageResource(R.mipmap.confidante_mark);
        }
    }

    /**
     * Decodes the file at the Uri's path into a full Bitmap using the fresh default options. It
     * returns null when decoding fails, and also when an exception is thrown, in which case the
     * Uri and the exception are logged.
     */
    private Bitmap getBitmap(Uri uri) {
        Bitmap bitmap;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        try {
            bitmapOptions = new BitmapFactory.Options();
            bitmap = BitmapFactory.decodeFile(uri.getPath(), bitmapOptions);
        } catch (Exception e) {
            bitmap = null;
            RLog.e("AsyncImageView", "getBitmap Exception : " + uri);
            RLog.e("AsyncImageView", "getBitmap", e);
        }
        return bitmap;
    }

    /**
     * Returns no summary. The Context overload below supplies the conversation-list text.
     */
    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ImageMessage data) {
        return data.isDestruct() ? new SpannableString(context.getString(R.string.rc_message_content_burn)) : new SpannableString(context.getString(R.string.rc_message_content_image));
    }

    /**
     * Left empty because the taps that matter are handled by the listeners that bindView attaches
     * to the avatar and picture.
     */
    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {

    }

    //1名字 2头像 3角色
    private String getMemberInfoById(String id, int type) {
        // Scans the cached member list in order and compares id with each userId turned into a
        // string. The first match returns its name (1), avatar (2) or role as a string (3). A
        // missing or empty list, an unknown id, or any other type gives "". Example: id "42", type
        // 3, member 42 with role 2 returns "2".
        if (groupMenberInfoBean != null && groupMenberInfoBean.getData() != null && groupMenberInfoBean.getData().size() > 0) {
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                if (id.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))) {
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
     * Sets the role icon for role strings "1" to "4". Any other string leaves the ImageView
     * unchanged.
     */
    private void setUserRoal(String type, ImageView recroal) {
        switch (type) {
            case "1":
                recroal.setImageResource(R.mipmap.consult_user_roal_icon);
                break;
            case "2":
                recroal.setImageResource(R.mipmap.consult_coach_roal_icon);
                break;
            case "3":
                recroal.setImageResource(R.mipmap.consult_assistant_roal_icon);
                break;
            case "4":
                recroal.setImageResource(R.mipmap.consult_escort_roal_icon);
                break;
        }
    }

    /**
     * Parses the stored member list again on each call and returns the first entry whose userId
     * matches id, or null when the stored data is absent or has no match.
     */
    private MyConsultMemberlBean.DataBean dataBeanInfo(String id) {
        MyConsultMemberlBean dataBean = new Gson().fromJson(SPManager.getMemberInfo(), MyConsultMemberlBean.class);
        if (dataBean != null && dataBean.getData().size() > 0) {
            for (int i = 0; i < dataBean.getData().size(); i++) {
                if (id.equals(String.valueOf(dataBean.getData().get(i).getUserId()))) {
                    return dataBean.getData().get(i);
                }
            }
        }
        return null;
    }

}
