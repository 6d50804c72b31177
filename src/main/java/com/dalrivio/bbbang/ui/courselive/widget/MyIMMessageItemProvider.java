/*
 * Registered through @ProviderTag, this provider handles ImageMessage content. Each item view
 * comes from inflating a custom layout, and both bindView overloads and onItemClick are empty. As
 * a result, every image message shows only what that layout defines, and tapping does nothing.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrivio.bbbang.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

/**
 * 图片消息的自定义布局提供者
 */
@ProviderTag(messageContent = ImageMessage.class)
public class MyIMMessageItemProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public Spannable getContentSummary(MessageContent data) {
        // The summary is a fixed string for every image message; the message content is never
        // read.
        return new SpannableString("这是一条自定义消息CustomizeMessage");
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the layout root's layout params are not resolved
        // against viewGroup, which this method never uses.
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider_custom_image, null);
        return view;
    }

    @Override
    public void bindView(View v, int position, Object data) {
    }
}
