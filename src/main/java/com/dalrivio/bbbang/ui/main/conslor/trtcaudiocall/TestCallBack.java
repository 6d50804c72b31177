/*
 * Forwards every TRTCCallingDelegate callback to one registered ICallBackView, held by a lazily
 * created shared instance. setDelegate installs the view and dispose clears it; while no view is
 * set, each callback is dropped without effect. Callbacks reach the view on whatever thread calls
 * them here, because no thread switch is made.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall;

import java.util.List;
import java.util.Map;

public class TestCallBack implements TRTCCallingDelegate {
    /**
     * The single receiver of forwarded events; each setDelegate call replaces it rather than
     * adding another.
     */
    private ICallBackView delegate;
    private static TestCallBack  testCallBack;

    /**
     * Only the first call takes the lock and builds the instance; the second null check inside the
     * lock stops two racing threads from both creating one.
     */
    public static TestCallBack getInstance() {
        if (testCallBack == null){
            synchronized (TestCallBack.class){
                if (testCallBack == null){
                    testCallBack = new TestCallBack();
                }
            }
        }
        return  testCallBack;
    }

    /**
     * Passing null stops forwarding, the same as dispose.
     */
    public void setDelegate(ICallBackView tempDelegate) {
        this.delegate = tempDelegate;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The null check makes events that arrive before registration or after dispose do nothing
        // instead of failing.
        if (delegate != null){
            delegate.onError(errCode, errMsg);
        }
    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        if (delegate != null) {
            delegate.onInvited(sponsor, userIdList, isFromGroup, callType);
        }
    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        if (delegate != null) {
            delegate.onGroupCallInviteeListUpdate(userIdList);
        }
    }

    @Override
    public void onUserEnter(String userId) {
        if (delegate != null) {
            delegate.onUserEnter(userId);
        }
    }

    @Override
    public void onUserLeave(String userId) {
        if (delegate != null) {
            delegate.onUserLeave(userId);
        }
    }

    @Override
    public void onReject(String userId) {
        if (delegate != null) {
            delegate.onReject(userId);
        }
    }

    @Override
    public void onNoResp(String userId) {
        if (delegate != null) {
            delegate.onNoResp(userId);
        }
    }

    @Override
    public void onLineBusy(String userId) {
        if (delegate != null) {
            delegate.onLineBusy(userId);
        }
    }

    @Override
    public void onCallingCancel() {
        if (delegate != null) {
            delegate.onCallingCancel();
        }
    }

    @Override
    public void onCallingTimeout() {
        if (delegate != null){
            delegate.onCallingTimeout();
        }
    }

    @Override
    public void onCallEnd() {
        if (delegate != null){
            delegate.onCallEnd();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        if (delegate != null){
            delegate.onUserVideoAvailable(userId, isVideoAvailable);
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        if (delegate != null){
            delegate.onUserAudioAvailable(userId, isAudioAvailable);
        }
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        if (delegate != null){
            delegate.onUserVoiceVolume(volumeMap);
        }
    }


    /**
     * Clears this object's delegate and also the shared instance's, which matters when dispose is
     * called on an instance other than the one getInstance returns.
     */
    public void dispose() {
        this.delegate = null;
        getInstance().setDelegate(null);
    }


}
