// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): signalling inside this process.
// An event reaches the listeners registered here when it is addressed to the user logged in here
// (the invitee for invite/cancel, the inviter for accept/reject, both for the timeout); the caller
// always gets its callback. Answering an invitation that is no longer open fails with 8010.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Open invitations live in one map for the process, keyed by a counter-based ID, and
 * onlineUserOnly and offlinePushInfo are never read.
 */
public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();
    private static final int ERR_SDK_SIGNALING_INVALID_INVITE_ID = 8010;

    private final List<V2TIMSignalingListener> listeners = new ArrayList<>();
    private final Map<String, Invitation> open = new HashMap<>();
    private int lastId;

    private static class Invitation {
        final String inviter;
        final List<String> invitees;

        Invitation(String inviter, List<String> invitees) {
            this.inviter = inviter;
            this.invitees = invitees;
        }
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String inviteID = "invite_" + (++lastId);
        Invitation invitation = new Invitation(V2TIMManager.getInstance().getLoginUser(), Collections.singletonList(invitee));
        open.put(inviteID, invitation);
        V2TIMManager.post(callback::onSuccess);
        if (isLoginUser(invitee)) {
            deliver(l -> l.onReceiveNewInvitation(inviteID, invitation.inviter, "", invitation.invitees, data));
        }
        if (timeout > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (open.remove(inviteID) != null && (isLoginUser(invitation.inviter) || isLoginUser(invitee))) {
                    deliver(l -> l.onInvitationTimeout(inviteID, invitation.invitees));
                }
            }, timeout * 1000L);
        }
        return inviteID;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = close(inviteID, callback);
        if (invitation != null && isLoginUser(invitation.inviter)) {
            String invitee = V2TIMManager.getInstance().getLoginUser();
            deliver(l -> l.onInviteeAccepted(inviteID, invitee, data));
        }
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = close(inviteID, callback);
        if (invitation != null && isLoginUser(invitation.inviter)) {
            String invitee = V2TIMManager.getInstance().getLoginUser();
            deliver(l -> l.onInviteeRejected(inviteID, invitee, data));
        }
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = close(inviteID, callback);
        if (invitation != null && invitation.invitees.contains(V2TIMManager.getInstance().getLoginUser())) {
            deliver(l -> l.onInvitationCancelled(inviteID, invitation.inviter, data));
        }
    }

    /**
     * The caller is not checked against the invitation, so any logged-in user may accept, reject
     * or cancel an open ID, where the real SDK refuses a user who has no part in it.
     */
    private Invitation close(String inviteID, V2TIMCallback callback) {
        Invitation invitation = open.remove(inviteID);
        V2TIMManager.post(() -> {
            if (invitation == null) {
                callback.onError(ERR_SDK_SIGNALING_INVALID_INVITE_ID, "invalid inviteID");
            } else {
                callback.onSuccess();
            }
        });
        return invitation;
    }

    private static boolean isLoginUser(String userID) {
        return userID != null && userID.equals(V2TIMManager.getInstance().getLoginUser());
    }

    private void deliver(Consumer<V2TIMSignalingListener> event) {
        V2TIMManager.post(() -> {
            for (V2TIMSignalingListener listener : new ArrayList<>(listeners)) {
                event.accept(listener);
            }
        });
    }
}
