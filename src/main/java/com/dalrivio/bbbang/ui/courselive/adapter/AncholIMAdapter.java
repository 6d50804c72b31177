/*
 * Renders live-course chat messages inside the io.rong IM kit's message list, with newView
 * choosing a row layout from the message content's runtime type and bindView filling that row. For
 * text, reference and image messages, bindView parses the sender's profile from the message's
 * extra JSON into a CourseLiveUserBean and falls back to a fixed name when none is given. It then
 * draws the name in one colour ahead of the message body in another and sets a role badge chosen
 * by the sender's userType. Text and reference rows share one layout and its view ids, while image
 * rows use another layout with their own ids, so the type checks in newView and bindView have to
 * match.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class AncholIMAdapter extends MessageListAdapter {
    /**
     * Context used to inflate rows in newView and to resolve span colours in bindView; newView
     * uses this field rather than its own context parameter.
     */
    Context context;
    /**
     * Set only by the two-argument constructor, which logs it; bindView reads the text size from
     * SPManager on each bind.
     */
    private int txtsize;
    public AncholIMAdapter(Context context) {
        super(context);
        this.context = context;
    }
    public AncholIMAdapter(Context context, int txtsize) {
        super(context);
        this.context = context;
        this.txtsize = txtsize;
        ILog.d("TRTC当前字体4--" + this.txtsize);
    }
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // TextMessage and ReferenceMessage share this layout, which holds the roal_mark and
        // user_name_tv ids that both bindView branches look up. Rows are inflated with no parent,
        // and any other content type gets null as its view.
        if (getItem(position).getContent() instanceof TextMessage) {
            return LayoutInflater.from(this.context).inflate(R.layout.item_private_conversation_provider_custom, null);
        } else if (getItem(position).getContent() instanceof ReferenceMessage) {
            return LayoutInflater.from(this.context).inflate(R.layout.item_private_conversation_provider_custom, null);
        } else if (getItem(position).getContent() instanceof ImageMessage) {
            // This layout carries the roal_mark_img, user_name_tv_img and image_view ids that the
            // image branch of bindView looks up.
            return LayoutInflater.from(this.context).inflate(R.layout.item_private_conversation_provider_custom_image, null);
        } else {
            return null;
        }
    }
    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // Each branch follows the same steps: find the views, parse the sender from extra, default
        // the name, build the coloured text, then pick a badge.
        if (data.getContent() instanceof TextMessage) {

            ILog.d("AncholIMAdapter", "当前是文本消息" + ((TextMessage) data.getContent()).getContent());
            ImageView roal_mark = v.findViewById(R.id.roal_mark);

            TextView user_name_tv = v.findViewById(R.id.user_name_tv);

            // When the view lacks either id, the row keeps whatever it showed before and gets no
            // text or badge.
            if (user_name_tv == null || roal_mark == null) {
                return;
            }
            TextMessage textMessage = (TextMessage) data.getContent();
            ILog.d("textMessagecontent" + new Gson().toJson(textMessage));

            String content = "";
            // Escaped JSON has every backslash stripped before parsing, e.g. {\"name\":\"Ann\"}
            // becomes {"name":"Ann"}; plain JSON is parsed as it is, escapes in its values kept. A
            // null extra gives null content, which Gson turns into a null bean.
            if (textMessage.getExtra() != null && textMessage.getExtra().startsWith("{\\")) {
                content = textMessage.getExtra().replace("\\", "");
            } else {
                content = textMessage.getExtra();
            }
            // Malformed JSON makes Gson throw JsonSyntaxException here; it is caught and the row
            // falls back to the default sender.
            CourseLiveUserBean liveUserBean = null;
            try {
                liveUserBean = new Gson().fromJson(content, CourseLiveUserBean.class);
            } catch (JsonSyntaxException e) {
                ILog.d("AncholIMAdapter", "extra解析失败" + content);
            }

            // With no parsed bean the default name and badge are shown with this message.
            if (liveUserBean == null) {
                liveUserBean = new Gson().fromJson("{}", CourseLiveUserBean.class);
            }
            if (liveUserBean != null) {
                // The size is read from SPManager on every bind, so a changed setting reaches rows
                // as they are rebound.
                user_name_tv.setTextSize(SPManager.getTxsize());
                ILog.d("TRTC当前字体5--" + SPManager.getTxsize());
                // Only null or zero-length names are replaced. A name of spaces only stays as it
                // is, trims to "", and the row reads ": hello" with the first span covering just
                // the colon.
                if (liveUserBean.name == null || TextUtils.isEmpty(liveUserBean.name)) {

                    liveUserBean.name = "彬彬帮用户";
                }

                // The name is trimmed but the body is not, e.g. name " Ann " and body "hello" give
                // "Ann: hello", which is 10 characters.
                String name = liveUserBean.name.trim() + ": " + ((TextMessage) data.getContent()).getContent();
                SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                // The first span runs from 0 to the trimmed name length plus one, so it colours
                // the name and its colon: for "Ann: hello" that is 0 to 4, "Ann:". The second span
                // runs from 4 to 10 and colours " hello".
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_video_message_anchol)), 0, liveUserBean.name.trim().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white0)), liveUserBean.name.trim().length() + 1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Every case makes the badge visible and sets the same text, so a recycled row
                // never keeps a hidden badge. Only the image differs, and any userType outside 1
                // to 11 gets the same badge as type 4.
                switch (liveUserBean.userType) {
                    case 1:
                        //运营
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.manage_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 2:
                        //嘉宾

                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.jiabin_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 3:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 4:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 5:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.normal_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 6:
                        //咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 7:
                        //助教
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.assistant_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 8:
                        // 非咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_normal_mark);
                        user_name_tv.setText(ssb);
                        break;
                    // Types 9 and 10 fall through to the same badge.
                    case 9:
                    case 10:
                        //vip普通用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_month_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 11:
                        //vip年卡用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_year_mark);
                        user_name_tv.setText(ssb);
                        break;
                    default:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        break;
                }
            }

        } else if (data.getContent() instanceof ImageMessage) {
            // Image rows log the remote URI instead of a text body, and the name line carries no
            // message text.
            ILog.d("AncholIMAdapter", "当前是图片消息" + ((ImageMessage) data.getContent()).getRemoteUri());

            ImageView roal_mark = v.findViewById(R.id.roal_mark_img);

            TextView user_name_tv = v.findViewById(R.id.user_name_tv_img);

            ImageView image_view = v.findViewById(R.id.image_view);

            // All three views must be present; if any is missing the row is left untouched and no
            // image is loaded.
            if (user_name_tv == null || roal_mark == null || image_view == null) {
                return;
            }

            ImageMessage imageMessage = (ImageMessage) data.getContent();
            ILog.d("ImageMessagecontent" + new Gson().toJson(imageMessage));
            String content = "";
            if (imageMessage.getExtra() != null && imageMessage.getExtra().startsWith("{\\")) {
                content = imageMessage.getExtra().replace("\\", "");
            } else {
                content = imageMessage.getExtra();
            }
            CourseLiveUserBean liveUserBean = null;
            try {
                liveUserBean = new Gson().fromJson(content, CourseLiveUserBean.class);
            } catch (JsonSyntaxException e) {
                ILog.d("AncholIMAdapter", "extra解析失败" + content);
            }
            if (liveUserBean == null) {
                liveUserBean = new Gson().fromJson("{}", CourseLiveUserBean.class);
            }
            if (liveUserBean != null) {

                user_name_tv.setTextSize(SPManager.getTxsize());
                if (liveUserBean.name == null || TextUtils.isEmpty(liveUserBean.name)) {

                    liveUserBean.name = "彬彬帮用户";
                }
                // Here the text is only the name, colon and space, e.g. "Ann: " of length 5. The
                // single span covers 0 to 4, "Ann:", and leaves the trailing space without a
                // colour span.
                String name = liveUserBean.name.trim() + ": ";
                SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_video_message_anchol)), 0, liveUserBean.name.trim().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Types 6 to 11 get the same badges as in the text and reference branches. Every
                // case loads the same remote image.
                switch (liveUserBean.userType) {
                    case 1:
                        //运营
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.manage_mark);
                        user_name_tv.setText(ssb);
                        // Each case passes the same remote URI and the same imgload0 resource to
                        // Glider.loadInside.
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 2:
                        //嘉宾

                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.jiabin_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 3:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 4:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 5:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.normal_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 6:
                        //咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 7:
                        //助教
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.assistant_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 8:
                        // 非咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_normal_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 9:
                    case 10:
                        //vip普通用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_month_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    case 11:
                        //vip年卡用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_year_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                    default:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        Glider.loadInside(context, image_view, imageMessage.getRemoteUri(), R.mipmap.imgload0);
                        break;
                }
            }
        } else if (data.getContent() instanceof ReferenceMessage) {
            ImageView roal_mark = v.findViewById(R.id.roal_mark);
            TextView user_name_tv = v.findViewById(R.id.user_name_tv);
            if (user_name_tv == null || roal_mark == null) {
                return;
            }
            ReferenceMessage referenceMessage = (ReferenceMessage) data.getContent();
            String content = "";
            if (referenceMessage.getExtra() != null && referenceMessage.getExtra().startsWith("{\\")) {
                content = referenceMessage.getExtra().replace("\\", "");
            } else {
                content = referenceMessage.getExtra();
            }
            CourseLiveUserBean liveUserBean = null;
            try {
                liveUserBean = new Gson().fromJson(content, CourseLiveUserBean.class);
            } catch (JsonSyntaxException e) {
                ILog.d("AncholIMAdapter", "extra解析失败" + content);
            }
            if (liveUserBean == null) {
                liveUserBean = new Gson().fromJson("{}", CourseLiveUserBean.class);
            }

            if (liveUserBean != null) {
                user_name_tv.setTextSize(SPManager.getTxsize());
                ILog.d("TRTC当前字体5--" + SPManager.getTxsize());
                if (liveUserBean.name == null || TextUtils.isEmpty(liveUserBean.name)) {

                    liveUserBean.name = "彬彬帮用户";
                }

                // For reference messages the body text comes from getEditSendText rather than from
                // a content field.
                String name = liveUserBean.name.trim() + ": " + ((ReferenceMessage) data.getContent()).getEditSendText();
                SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_video_message_anchol)), 0, liveUserBean.name.trim().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white0)), liveUserBean.name.trim().length() + 1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The cases repeat the text branch's mapping one for one, with the type 4 badge as
                // the default as well.
                switch (liveUserBean.userType) {
                    case 1:
                        //运营
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.manage_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 2:
                        //嘉宾

                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.jiabin_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 3:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 4:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 5:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.normal_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 6:
                        //咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 7:
                        //助教
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.assistant_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 8:
                        // 非咨询师
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.conslor_normal_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 9:
                    case 10:
                        //vip普通用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_month_mark);
                        user_name_tv.setText(ssb);
                        break;
                    case 11:
                        //vip年卡用户
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.vip_year_mark);
                        user_name_tv.setText(ssb);
                        break;
                    default:
                        roal_mark.setVisibility(View.VISIBLE);
                        roal_mark.setImageResource(R.mipmap.confidante_mark);
                        user_name_tv.setText(ssb);
                        break;
                }
            }

        }
    }
}
