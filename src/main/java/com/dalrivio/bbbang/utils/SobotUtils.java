package com.dalrivio.bbbang.utils;

import android.content.Context;

import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

/**
 * Opens the Sobot customer-service chat as the signed-in user. Each entry point (SobotLocation)
 * has its own service group. Like the app's other keys, the Sobot app key and the group ids are
 * left empty here (see BuildConfig).
 */
public class SobotUtils {

    private static final String SOBOT_APPKEY = "";

    public enum SobotLocation {
        PRIVATE_TEACHER(""),
        PSYCHOLOGICAL_PRACTICAL(""),
        MI_WEN_MI_DA(""),
        MY_ASSISTANT("");

        final String groupId;

        SobotLocation(String groupId) {
            this.groupId = groupId;
        }
    }

    public static void launchSobot(Context context, SobotLocation location) {
        Information info = new Information();
        info.setApp_key(SOBOT_APPKEY);
        info.setPartnerid(String.valueOf(SPManager.getUid()));
        info.setUser_nick(Lazy.getName());
        info.setFace(Lazy.getAvatar());
        info.setGroupid(location.groupId);
        ZCSobotApi.openZCChat(context, info);
    }
}
