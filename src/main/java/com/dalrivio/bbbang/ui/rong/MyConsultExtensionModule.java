/*
 * Applies the same plugin filtering as the audio-call module, but without audio calls. The default
 * plugins for the conversation type lose their FilePlugin entries and gain MyConsultCoursePlugin
 * at the end.
 */
package com.dalrivio.bbbang.ui.rong;

import com.dalrivio.bbbang.ui.rong.plugin.MyConsultCoursePlugin;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyConsultExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {


        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        if (pluginModules != null && pluginModules.size() > 0) {
            for (int i = 0; i < pluginModules.size(); i++) {
                if (pluginModules.get(i) instanceof FilePlugin) {//不支持文件
                    pluginModules.remove(i);
                }
            }
        }
        // Added whatever the conversation type, so every conversation using this module offers the
        // course plugin.
        pluginModules.add(new MyConsultCoursePlugin());
        ILog.d("IPluginModule添加新的公告栏插件");
        return pluginModules;
    }
}
