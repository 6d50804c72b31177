package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall;

import java.util.List;
import java.util.Map;

/**
 * Call event callbacks. TestCallBack forwards each one unchanged to an ICallBackView when one is
 * set, and drops it otherwise.
 */
public interface TRTCCallingDelegate {
    /**
     * 发生错误的回调
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void onError(int errCode, String errMsg);

    /**
     * 收到邀请的回调，如单聊和群聊中的第一次邀请
     *
     * @param sponsor     发起者ID
     * @param userIdList  被邀请者ID
     * @param isFromGroup 是否为群通话
     * @param callType    通话类型
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    /**
     * 群聊被邀请者列表更新的回调
     *
     * @param userIdList 被邀请者列表
     */
    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /**
     * 被邀请者加入的回调，如群聊中的非第一次的被邀请者加入，非群中的第二个邀请者加入
     *
     * @param userID 用户ID
     */
    void onUserEnter(String userID);

    /**
     * 被邀请者离开的回调
     *
     * @param userID 用户ID
     */
    void onUserLeave(String userID);

    /**
     * 被邀请者拒接的回调
     *
     * @param userID 用户ID
     */
    void onReject(String userID);

    /**
     * 被邀请者无响应的回调
     *
     * @param userID 用户ID
     */
    void onNoResp(String userID);

    /**
     * 被邀请者占线的回调
     *
     * @param userID 用户ID
     */
    void onLineBusy(String userID);

    /**
     * 自己取消的回调
     */
    void onCallingCancel();

    /**
     * 通话超时的回调
     */
    void onCallingTimeout();

    /**
     * 结束通话的回调
     */
    void onCallEnd();

    /**
     * 用户开启/关闭摄像头
     *
     * @param userId 用户ID
     * @param isVideoAvailable 是否开启摄像头
     */
    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    /**
     * 用户开启/关闭麦克风
     *
     * @param userId 用户ID
     * @param isAudioAvailable 是否开启麦克风
     */
    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    /**
     * 用户开启音量监听
     *
     * @param volumeMap 用户音量表
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
