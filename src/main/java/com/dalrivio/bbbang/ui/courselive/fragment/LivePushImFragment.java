/*
 * Shows a RongIM conversation as a message overlay with no input. Once the view exists, it gets a
 * transparent background and its input bar is hidden. Messages are drawn by AncholIMAdapter using
 * the fragment's font size. setMyExtensionModule separately removes the default extension module
 * from the shared RongExtensionManager.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.courselive.adapter.AncholIMAdapter;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import java.util.List;

public class LivePushImFragment extends ConversationFragment {
    /**
     * Input bar found in onViewCreated; it stays null until then.
     */
    private RongExtension myExtension;
    /**
     * Font size handed to AncholIMAdapter. As an int field it is 0 until assigned, and the adapter
     * takes whatever value it holds when the SDK asks for one.
     */
    private int txtsize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //移除默认拓展模块
    public void setMyExtensionModule(){
        // The manager is a process-wide singleton, so unregistering here affects every
        // conversation built afterwards. A null list leaves the modules as they are.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    // Only the first DefaultExtensionModule found is removed.
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(Color.parseColor("#00000000"));//设置透明背景
        //让输入栏隐藏
        myExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        myExtension.setVisibility(View.GONE);
    }

    //使用自定义adapter，传入字体大小
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        ILog.d("TRTC当前字体3--"+txtsize);
        return new AncholIMAdapter(context,txtsize);
    }
}
