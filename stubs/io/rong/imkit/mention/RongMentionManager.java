// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.mention): pending @-mentions of the input. This stand-in
// offers no member picker, so no mention is ever pending.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The mentions to attach to the message being sent, or null when there are none. */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
