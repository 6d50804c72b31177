// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.imlib.model): who an outgoing message @-mentions.
package io.rong.imlib.model;

import java.util.List;

/**
 * Keeps mention type, user ids and text; the list is not copied.
 */
public class MentionedInfo {

    public enum MentionedType {
        NONE, ALL, PART
    }

    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
