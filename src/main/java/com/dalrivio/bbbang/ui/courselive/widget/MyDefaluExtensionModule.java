/*
 * Narrows the default Rong extension plugin list for a conversation type. It drops every
 * ProclamationPlugin and FilePlugin instance from the list the superclass returns, then hands back
 * that same list object, so all other plugins keep their order.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyDefaluExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        for (int i = 0; i < pluginModules.size(); i++) {
            if (pluginModules.get(i) instanceof ProclamationPlugin
                    || pluginModules.get(i) instanceof FilePlugin) {
                pluginModules.remove(i);
                // Stepping back after a removal re-checks the element that shifted into slot i.
                // For example, with [A, Proclamation, File, B], removing index 1 moves File to
                // index 1, and i-- ensures it is tested and removed too.
                i--;
                ILog.d("IPluginModule移除公告栏插件");
            }
        }
        return pluginModules;
    }

}
