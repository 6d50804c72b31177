/*
 * Replaces the IM kit's default extension module with a custom one, and each method chooses a
 * different replacement. Each method takes the module list from the RongExtensionManager singleton
 * and finds the first DefaultExtensionModule. It unregisters that module and registers its own:
 * MyConsultExtensionModule, MyConsultAudioCallExtensionModule, or one picked by a type code. If
 * the list is null or holds no DefaultExtensionModule, nothing changes. The class keeps no state
 * of its own; every call works on the shared manager.
 */
package com.dalrivio.bbbang.ui.rong;

import com.dalrivio.bbbang.ui.courselive.widget.MyDefaluExtensionModule;
import com.dalrivio.bbbang.ui.rong.plugin.MyExtensionModule;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;

public class RongPluginSetClall {
    /**
     * 用 MyConsultExtensionModule 替换默认的扩展模块
     */
    public static void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // Removal and the new registration happen together, and only when a default module was
            // found.
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyConsultExtensionModule());
            }
        }
    }

    /**
     * 语音通话扩展模块
     */
    public static void registerAudioExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // Same search as registerExtensionPlugin, but installs the audio-call module instead.
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyConsultAudioCallExtensionModule());
            }
        }
    }


    /**
     * type 1 注册 MyExtensionModule，2 注册 MyDefaluExtensionModule
     */
    public static void registerExtensionPlugin(int type) {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                // A type other than 1 or 2 still removes the default module but registers nothing
                // in its place.
                if (type == 1) {
                    RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
                } else if (type == 2) {
                    RongExtensionManager.getInstance().registerExtensionModule(new MyDefaluExtensionModule());
                }
            }
        }
    }
}
