// Stand-in for the Sobot customer-service SDK (com.sobot.chat.api.model): the visitor and service
// settings handed to ZCSobotApi.openZCChat. The stand-in opens no chat, so the settings are accepted
// and not kept.
package com.sobot.chat.api.model;

public class Information {

    public void setApp_key(String appKey) {
    }

    public void setPartnerid(String partnerId) {
    }

    public void setUser_nick(String nick) {
    }

    public void setFace(String face) {
    }

    public void setGroupid(String groupId) {
    }
}
