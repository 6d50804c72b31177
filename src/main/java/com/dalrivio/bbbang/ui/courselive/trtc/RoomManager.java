package com.dalrivio.bbbang.ui.courselive.trtc;

import java.util.HashSet;
import java.util.Set;

/**
 * Register of the live rooms this app has opened, per SDKAppID and room type: a room must be
 * created before TRTCLiveRoom.createRoom and is destroyed after TRTCLiveRoom.destroyRoom. There is
 * no room-list server, so the register lives in this process.
 */
public class RoomManager {
    public static final int ERR_ROOM_EXISTS = -2;
    public static final int ERR_NO_ROOM = -3;

    private static final RoomManager INSTANCE = new RoomManager();
    private final Set<String> rooms = new HashSet<>();
    private int sdkAppId;

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    public void initSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public synchronized void createRoom(int roomId, String type, ActionCallback callback) {
        if (!rooms.add(key(roomId, type))) {
            callback.onFailed(ERR_ROOM_EXISTS, "room " + roomId + " exists");
        } else {
            callback.onSuccess();
        }
    }

    public synchronized void destroyRoom(int roomId, String type, ActionCallback callback) {
        if (rooms.remove(key(roomId, type))) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERR_NO_ROOM, "room " + roomId + " not found");
        }
    }

    private String key(int roomId, String type) {
        return sdkAppId + "/" + type + "/" + roomId;
    }
}
