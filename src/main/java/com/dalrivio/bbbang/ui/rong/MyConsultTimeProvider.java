/*
 * Shows a MyConsultTimesMessage as a single line of text in the conversation list. newView
 * inflates the row and caches its TextView in a TimesHolder tag, and bindView logs the whole
 * message as JSON and then writes its content into that view. The conversation summary uses the
 * same content text.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 类描述：自定义消息展示处理类
 */
@ProviderTag(messageContent = MyConsultTimesMessage.class, showReadState = false,showPortrait = false,centerInHorizontal = false)
public class MyConsultTimeProvider extends IContainerItemProvider.MessageProvider<MyConsultTimesMessage> {


    public static class TimesHolder {
        public TextView timeContent;
    }

    /**
     * 该方法用于提供展示消息的布局layout
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view;
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // list without adding it to the list here.
        view = LayoutInflater.from(context).inflate(R.layout.item_group_conversation_provider_custom_time, group, false);
        TimesHolder timesholder = new TimesHolder();
        timesholder.timeContent = (TextView) view.findViewById(R.id.times_msg_content);
        view.setTag(timesholder);
        return view;
    }

    /**
     * 该方法用于对消息内数据和View进行绑定
     */
    @Override
    public void bindView(View v, int position, MyConsultTimesMessage data, UIMessage message) {
        // Serialises the whole message with Gson for the debug log on every bind.
        ILog.d("myConsultWorkMessage==" + new Gson().toJson(data));
        TimesHolder textholder = (TimesHolder) v.getTag();
        textholder.timeContent.setText(data.getContent());
    }

    @Override
    public Spannable getContentSummary(MyConsultTimesMessage data) {
        // The summary is the message content itself, without any prefix or label.
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, MyConsultTimesMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, MyConsultTimesMessage content, UIMessage message) {

    }
}
