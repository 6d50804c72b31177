/*
 * Shows received live-course chat messages in a RecyclerView, one row per Rong IM Message kept in
 * an in-memory list in arrival order. Messages enter only through addMessage. getItemViewType
 * sorts each one into a text or image row by its content class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. For both kinds, the sender's name and role come
 * from JSON in the message's extra, parsed into a CourseLiveUserBean. When no bean results, the
 * row is shown without a role icon. In text rows the name and the message body get two different
 * colors.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/*
* 私信回复的消息
* */
public class LiveCourseImAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate row layouts, resolve span colors and load images through Glider.
     */
    private Context context;
    /**
     * Adapter positions index straight into this list; it starts empty and is only appended to by
     * addMessage.
     */
    private List<Message> list = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder to pick
     * the layout.
     */
    private static final int RECIVE_TEXT = 1;
    private static final int RECIVE_IMG = 2;

    public LiveCourseImAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end without notifying RecyclerView, so the caller has to call
     * notifyItemInserted or notifyDataSetChanged afterwards for the new row to appear.
     */
    public void addMessage(Message msg){
        list.add(msg);
        ILog.d("TRTCadapter接收到的消息");

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the code from getItemViewType: text rows hold a role icon and one
        // TextView, and image rows also hold an ImageView for the picture.
        switch (viewType) {
            case RECIVE_TEXT:
                View reciveTextView = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider_custom, null);
                return new reciveTextHolder(reciveTextView);
            case RECIVE_IMG:
                View reciveImgView = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider_custom_image, null);
                return new reciveImgHolder(reciveImgView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from the content class in getItemViewType, and that pairing
        // is what makes the cast to TextMessage here, and to ImageMessage below, match the
        // message.
        if (holder instanceof reciveTextHolder) {
            TextMessage textMessage = (TextMessage) list.get(position).getContent();
            ILog.d("textMessagecontent" + new Gson().toJson(textMessage));
            String strJson ;
            // The extra carries the sender info as JSON. Removing every backslash unescapes quoted
            // JSON, e.g. {\"name\":\"A\"} becomes {"name":"A"}. Plain JSON is parsed as it is, so
            // escapes inside its values are kept.
            if (textMessage.getExtra() != null && textMessage.getExtra().startsWith("{\\")) {
                strJson = textMessage.getExtra().replace("\\", "");
            }else{
                strJson = textMessage.getExtra();
            }
            // Gson returns null for a null or empty string, and an extra that is not JSON is
            // dropped. In either case the row shows the message without sender info.
            CourseLiveUserBean userBean = null;
            try {
                userBean = new Gson().fromJson(strJson, CourseLiveUserBean.class);
            } catch (JsonSyntaxException e) {
                ILog.d("LiveCourseImAdapter--extra解析失败--" + strJson);
            }
            if (userBean != null) {
                reciveTextHolder reciveTextHolder = (reciveTextHolder) holder;
                // The text size is read from SPManager.getTxsize() on every bind, so a changed
                // size setting reaches rows as they are rebound.
                reciveTextHolder.username.setTextSize(SPManager.getTxsize());
                ILog.d("TRTC当前字体5--"+SPManager.getTxsize());
                // A bean without a name gets the fixed fallback name, which also keeps the span
                // offsets below from being computed on a null name.
                if (userBean.name == null || TextUtils.isEmpty(userBean.name)) {
                    userBean.name = "示例用户";
                }
                String txt = userBean.name + ": " + ((TextMessage) list.get(position).getContent()).getContent();
                SpannableStringBuilder spanText = new SpannableStringBuilder(txt);
                // The offsets split the text right after the colon: for name "Ann" and body "hi",
                // txt is "Ann: hi", the first color covers 0 to 4 ("Ann:") and the second covers 4
                // to 7 (" hi").
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_video_message_anchol)), 0, userBean.name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white0)), userBean.name.length() + 1, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only the role icon differs between cases: 1 shows manage_mark, 2 jiabin_mark, 3
                // vip_mark, 5 normal_mark, and 4 or any other value confidante_mark. Every case
                // makes the icon visible and sets the same spanned text.
                switch (userBean.userType) {
                    //管理员
                    case 1:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.manage_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                    //嘉宾
                    case 2:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.jiabin_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                    //付费用户
                    case 3:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.vip_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                    case 4:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.confidante_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                    //普通用户
                    case 5:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.normal_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                    default:
                        reciveTextHolder.usermark.setVisibility(View.VISIBLE);
                        reciveTextHolder.usermark.setImageResource(R.mipmap.confidante_mark);
                        reciveTextHolder.username.setText(spanText);
                        break;
                }
            } else {
                // The icon is hidden explicitly because holders are reused and may still show an
                // earlier sender's role. The text is only the message body, with no name.
                reciveTextHolder reciveTextHolder = (reciveTextHolder) holder;
                reciveTextHolder.usermark.setVisibility(View.GONE);
                reciveTextHolder.username.setText(textMessage.getContent());
            }
        } else if (holder instanceof reciveImgHolder) {
            // The extra is unescaped and parsed in the same way as for text rows above.
            ImageMessage imageMessage = (ImageMessage) list.get(position).getContent();
            ILog.d("ImageMessagecontent" + new Gson().toJson(imageMessage));
            String strJson;
            if (imageMessage.getExtra() != null && imageMessage.getExtra().startsWith("{\\")) {
                 strJson = imageMessage.getExtra().replace("\\", "");
            }else{
                 strJson = imageMessage.getExtra();
            }
            CourseLiveUserBean userBean = null;
            try {
                userBean = new Gson().fromJson(strJson, CourseLiveUserBean.class);
            } catch (JsonSyntaxException e) {
                ILog.d("LiveCourseImAdapter--extra解析失败--" + strJson);
            }
            if (userBean != null) {
                if (userBean.name == null || TextUtils.isEmpty(userBean.name)) {
                    userBean.name = "示例用户";
                }
                reciveImgHolder reciveImgHolder = (reciveImgHolder) holder;
                reciveImgHolder.username.setTextSize(SPManager.getTxsize());
                // Image rows have no text body, so the label is only the name and ": ". For name
                // "Ann", the colored span covers "Ann:" (0 to 4) and the trailing space stays
                // uncolored.
                String txt = userBean.name + ": ";
                SpannableStringBuilder spanText = new SpannableStringBuilder(txt);
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_video_message_anchol)), 0, userBean.name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Same role-to-icon mapping as in text rows. Every case also loads the image's
                // remote URI into the ImageView through Glider.loadInside.
                switch (userBean.userType) {
                    //管理员
                    case 1:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.manage_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                    //嘉宾
                    case 2:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.jiabin_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                    //付费用户
                    case 3:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.vip_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                    case 4:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.confidante_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                    //普通用户
                    case 5:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.normal_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                    default:
                        reciveImgHolder.usermark.setVisibility(View.VISIBLE);
                        reciveImgHolder.usermark.setImageResource(R.mipmap.confidante_mark);
                        reciveImgHolder.username.setText(spanText);
                        Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
                        break;
                }
            } else {
                // Without sender info, the icon is hidden and the label cleared so that a reused
                // holder keeps nothing of its former row; the image is still loaded.
                reciveImgHolder reciveImgHolder = (reciveImgHolder) holder;
                reciveImgHolder.usermark.setVisibility(View.GONE);
                reciveImgHolder.username.setText("");
                Glider.loadInside(context, reciveImgHolder.imageview, imageMessage.getRemoteUri());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on the content class: TextMessage gives 1, ImageMessage gives
        // 2, and any other content gives 0.
        if (list.get(position).getContent() instanceof TextMessage) {
            return RECIVE_TEXT;
        } else if (list.get(position).getContent() instanceof ImageMessage) {
            return RECIVE_IMG;
        } else {
            return 0;
        }
    }

    /**
     * Holds the role icon and the single TextView that carries both the sender name and the
     * message body.
     */
    class reciveTextHolder extends RecyclerView.ViewHolder {
        ImageView usermark;
        TextView username;

        public reciveTextHolder(@NonNull View itemView) {
            super(itemView);
            usermark = itemView.findViewById(R.id.roal_mark);
            username = itemView.findViewById(R.id.user_name_tv);
        }
    }

    /**
     * Like the text holder, plus the ImageView that shows the message picture; the name TextView
     * holds only the name label.
     */
    class reciveImgHolder extends RecyclerView.ViewHolder {
        ImageView usermark,imageview;
        TextView username;

        public reciveImgHolder(@NonNull View itemView) {
            super(itemView);
            usermark = itemView.findViewById(R.id.roal_mark_img);
            username = itemView.findViewById(R.id.user_name_tv_img);
            imageview = itemView.findViewById(R.id.image_view);
        }
    }

}
