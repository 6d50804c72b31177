/*
 * Customises the RongIM input plugins. It starts from the default module's list for the
 * conversation type and takes out FilePlugin entries. It then appends the course plugin and the
 * audio call plugin in that order, so both come after the remaining defaults.
 */
package com.dalrivio.bbbang.ui.rong;

import com.dalrivio.bbbang.ui.rong.plugin.MyConsultAudioCallPlugin;
import com.dalrivio.bbbang.ui.rong.plugin.MyConsultCoursePlugin;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyConsultAudioCallExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {


        // The list from the superclass is edited in place and then returned.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        if (pluginModules != null && pluginModules.size() > 0) {
            for (int i = 0; i < pluginModules.size(); i++) {
                if (pluginModules.get(i) instanceof FilePlugin) {//不支持文件
                    pluginModules.remove(i);
                }
            }
        }
        pluginModules.add(new MyConsultCoursePlugin());
        pluginModules.add(new MyConsultAudioCallPlugin()); //添加 语音通话功能
        ILog.d("IPluginModule添加新的公告栏插件");
        return pluginModules;
    }
}
