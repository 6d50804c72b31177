/*
 * Adjusts the rows of Rong IMKit's message list for the live-course chat after the library's own
 * binding. Text and image rows lose their avatars, name and warning views. Reference (quoted)
 * messages get 32dp avatars and a name label built from sender JSON in the message's extra, with a
 * role icon chosen by setSendBg. getUserType separately reads a role number from JSON in a
 * UserInfo's extra.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class LiveIMAdapter extends MessageListAdapter {
    Context context;

    public LiveIMAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindView(View v, int position, UIMessage message) {
        // The base binding runs first and the changes below overwrite it; in the other order
        // super.bindView would set the views back.
        super.bindView(v, position, message);
        // A row whose tag holds no holder is left as the base adapter bound it.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            if (message.getContent() instanceof TextMessage || message.getContent() instanceof ImageMessage) {
                holder.leftIconView.setVisibility(View.GONE);
                holder.rightIconView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
                holder.warning.setVisibility(View.GONE);
            } else if (message.getContent() instanceof ReferenceMessage) {
                // dp2px converts 32dp to pixels for the screen density, e.g. 64 px at density 2,
                // so avatar size matches across screens.
                holder.leftIconView.setLayoutParam(DensityUtil.dp2px(32), DensityUtil.dp2px(32));
                holder.rightIconView.setLayoutParam(DensityUtil.dp2px(32), DensityUtil.dp2px(32));
                holder.nameView.setVisibility(View.VISIBLE);
                // Sender info is applied only when the message has a named UserInfo and a
                // non-empty extra. Otherwise the row keeps the base binding with the resized
                // avatars and a visible name view.
                if (message != null && message.getMessage() != null
                        && message.getMessage().getContent() != null
                        && message.getMessage().getContent().getUserInfo() != null
                        && message.getMessage().getContent().getUserInfo().getName() != null
                        && !TextUtils.isEmpty(message.getMessage().getContent().getUserInfo().getName())
                        && ((ReferenceMessage) message.getContent()).getExtra() != null
                        && !TextUtils.isEmpty(((ReferenceMessage) message.getContent()).getExtra())) {

                    String msg = ((ReferenceMessage) message.getContent()).getExtra();
                    ILog.d("ReferenceMessage--extra--" + msg);
                    String strJson;
                    // The backslashes of escaped JSON are stripped as in the other adapters, so
                    // it parses; plain JSON is parsed as it is.
                    if (msg != null && msg.startsWith("{\\")) {
                         strJson = msg.replace("\\", "");
                    }else{
                         strJson = msg;
                    }
                    CourseLiveUserBean userBean;
                    try {
                        userBean = new Gson().fromJson(strJson, CourseLiveUserBean.class);
                    } catch (JsonParseException e) {
                        ILog.d("ReferenceMessage--extra--unparsable--" + strJson);
                        return;
                    }
                    // An empty portrait or name is replaced with the fixed default before use.
                    if (userBean.portrait == null || TextUtils.isEmpty(userBean.portrait)) {
                        userBean.portrait = "http://cdn.example/avatar_default.png";
                    }
                    if (userBean.name == null || TextUtils.isEmpty(userBean.name)) {
                        userBean.name = "示例用户";
                    }

                    // The avatar goes on the left for received messages and on the right for all
                    // other directions.
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        if (userBean.portrait != null && !TextUtils.isEmpty(userBean.portrait)) {
                            holder.leftIconView.setAvatar(Uri.parse(userBean.portrait));
                        } else {
                            holder.leftIconView.setAvatar(Uri.parse("http://cdn.example/avatar_default.png"));
                        }
                    } else {
                        if (userBean.portrait != null && !TextUtils.isEmpty(userBean.portrait)) {
                            holder.rightIconView.setAvatar(Uri.parse(userBean.portrait));
                        } else {
                            holder.rightIconView.setAvatar(Uri.parse("http://cdn.example/avatar_default.png"));
                        }
                    }
                    // The value is in sp, the unit TextView.setTextSize(float) uses. The two
                    // spaces go before the name on sent messages and after it on the others.
                    holder.nameView.setTextSize(10);
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        holder.nameView.setText("  " + userBean.name);
                    } else {
                        holder.nameView.setText(userBean.name + "  ");
                    }
                    setSendBg(userBean,holder.nameView);
                }
            }
        }
    }

    /**
     * Sets the role icon as the TextView's start drawable at its intrinsic size. Each userType
     * from 1 to 11 maps to an icon, with 9 and 10 sharing vip_month_mark; any other value, or a
     * null bean, gets confidante_mark. In right-to-left layouts the start side is the right.
     */
    private void setSendBg(CourseLiveUserBean userBean, TextView bg) {
        if (userBean != null && userBean.userType == 1) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.manage_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 2) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.jiabin_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 3) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 4) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.confidante_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 5) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.normal_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 6) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.conslor_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 7) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.assistant_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 8) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.conslor_normal_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 9) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_month_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 10) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_month_mark, 0, 0, 0);
        } else if (userBean != null && userBean.userType == 11) {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_year_mark, 0, 0, 0);
        } else {
            bg.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.confidante_mark, 0, 0, 0);
        }
    }

    /**
     * Returns the usertype from the JSON in the UserInfo's extra, read through
     * CourseLiveActivity.UserType. With no UserInfo or an empty extra, the result is 0.
     */
    protected int getUserType(UserInfo userInfo) {
        int usertype = 0;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getExtra())) {
            String strJson = userInfo.getExtra();
                CourseLiveActivity.UserType userType = new Gson().fromJson(strJson, CourseLiveActivity.UserType.class);
                usertype = userType.getUsertype();
        }
        return usertype;
    }
}
