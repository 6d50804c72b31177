/*
 * Customises the default Rong IM extension module so that the input panel offers one extra
 * emoticon tab. Every lifecycle hook here is overridden with an empty body that does not call
 * super, so the DefaultExtensionModule versions of onInit, onConnect, attach, detach, message
 * receipt and disconnect do not run for this module.
 */
package com.dalrivio.bbbang.ui.rong.plugin;

import com.dalrivio.bbbang.ui.rong.ConsultBaoEmoticon;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onInit(String appKey) {

    }

    @Override
    public void onAttachedToExtension(RongExtension rongExtension) {

    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return null;
    }

    @Override
    public void onReceivedMessage(Message message) {

    }

    @Override
    public void onDetachedFromExtension() {

    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // A new list is built on each call and holds only ConsultBaoEmoticon. The parent's tabs
        // are not added, so this module replaces them rather than extending them.
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(new ConsultBaoEmoticon());
        return tabs;
    }


}
