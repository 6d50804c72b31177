package com.dalrivio.bbbang.ui.courselive.trtc;

/**
 * Data types of TRTCLiveRoom.
 */
public class TRTCLiveRoomDef {

    /**
     * useCDNFirst: audiences play the CDN url given to startPlay instead of the TRTC stream.
     * cdnPlayDomain: the play domain of the CDN the room's streams are relayed to.
     */
    public static final class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static final class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    public static final class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
    }

    public static final class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
