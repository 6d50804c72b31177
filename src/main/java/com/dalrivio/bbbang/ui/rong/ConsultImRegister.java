package com.dalrivio.bbbang.ui.rong;

import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow.CallAudioManger;

import io.rong.imkit.RongIM;

/**
 * Registers the consult rooms' message types, their list providers and the consult input-bar
 * module with the IM kit. Run once at start-up, after RongIM.init.
 */
public class ConsultImRegister {

    public static void register() {
        RongIM.registerMessageType(MyConsultWorkMessage.class);
        RongIM.registerMessageType(MyConsultTimesMessage.class);
        RongIM.registerMessageType(MyConsultWelcomeMessage.class);
        // The live room's control messages (online count, announcement, UFO panel).
        RongIM.registerMessageType(CustomMessageContent.class);
        // The text and image providers are the call manager's shared instances, which the live
        // room switches to its own layout and the consult room switches back.
        RongIM.registerMessageTemplate(CallAudioManger.getInstance().getProvider());
        RongIM.registerMessageTemplate(CallAudioManger.getInstance().getImMessageItemProvider());
        RongIM.registerMessageTemplate(new MyConsultTimeProvider());
        RongIM.registerMessageTemplate(new MyConsultWorkProvider());
        RongIM.registerMessageTemplate(new MyConsultReferenceMessageItemProvider());
        // Consult rooms send no Rong files; the voice-call module is swapped in per room by the
        // pages that open it.
        RongPluginSetClall.registerExtensionPlugin();
    }
}
