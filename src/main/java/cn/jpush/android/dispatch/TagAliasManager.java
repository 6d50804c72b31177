/*
 * Validates requests that set a push alias and tags, and either forwards them as a network packet
 * or reports a failure code. setAliasAndTags checks the push state, registers the caller's
 * callback under a fresh request id, and hands the alias, tag list and id to ServiceInterface.
 * processRequest takes a Bundle holding alias, tags and request id. It applies a rate limit,
 * validates, checks length, builds a JSON body and sends a TagAliasPacket through the given
 * RequestSender. Its failures go out as a broadcast carrying the code and request id. The static
 * timestamp queue is shared by every processRequest call in the process.
 */
package cn.jpush.android.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.PushUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.api.TagAliasRequest;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.service.TagAliasCallbackManager;
import cn.jpush.android.util.ConfigChecker;
import cn.jpush.android.util.Logger2;
import cn.jpush.android.util.TagAliasValidator;
import cn.jpush.proto.TagAliasPacket;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class TagAliasManager {

    /**
     * Filled once in the static initializer; entry 0 is the tag passed to every Logger2 call in
     * this class.
     */
    private static final String[] decodedStrings;

    /**
     * Arrival times of accepted requests, oldest at the head; checkRateLimit keeps it at no more
     * than 10 entries.
     */
    private static ConcurrentLinkedQueue<Long> recentTimestamps;

    static {
        String[] strings = new String[] {
                "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", ""
        };
        // Each table entry is passed through decode before any method can read the table.
        for (int index = 0; index < strings.length; index++) {
            strings[index] = decode(strings[index]);
        }
        decodedStrings = strings;
        recentTimestamps = new ConcurrentLinkedQueue<Long>();
    }

    // Strings are stored XOR-ed with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning returns the canonical instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

    // Allows at most 10 requests within 10 seconds; returns 1 when too frequent, 2 when the clock went backwards
    private static int checkRateLimit(long now) {
        Long oldest;
        long elapsed;
        // Below 10 stored times, the request is always accepted and recorded.
        if (recentTimestamps.size() >= 10) {
            elapsed = now - (oldest = (Long) recentTimestamps.element()).longValue();
            // A head time later than now means the clock moved back; the history is discarded and
            // now is not recorded.
            if (elapsed < 0L) {
                recentTimestamps.clear();
                return 2;
            } else if (elapsed <= 10000L) {
                return 1;
            } else {
                // With exactly 10 entries this removes only the head, leaving room for the new
                // time.
                while (recentTimestamps.size() >= 10) {
                    recentTimestamps.poll();
                }

            }
        }
        recentTimestamps.offer(Long.valueOf(now));
        return 0;
    }

    private static void dispatchResult(int code, TagAliasRequest request) {
        // Null-safe: a missing request or callback means the result is silently dropped.
        if (request != null && request.callback != null) request.callback.gotResult(code, request.alias, request.tags);
    }

    /**
     * Null in gives null and an empty set is returned as the same object; otherwise a new
     * insertion-ordered set of valid, non-empty tags.
     */
    public static Set<String> filterTags(Set<String> tags) {
        if (tags == null) {
            return null;
        } else if (tags.isEmpty()) {
            return tags;
        } else {

            LinkedHashSet filtered = new LinkedHashSet();
            int count = 0;

            Iterator iterator = tags.iterator();
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                if (!TextUtils.isEmpty(tag) && TagAliasValidator.isValidTag(tag)) {
                    filtered.add(tag);
                    // Stops after keeping 1000 tags; later tags are neither checked nor logged.
                    if ((count += 1) >= 1000) {
                        Logger2.error(decodedStrings[0], decodedStrings[24]);
                        return filtered;
                    }
                } else Logger2.notice(decodedStrings[0], decodedStrings[25] + tag);

            }
            return filtered;
        }
    }

    /**
     * Unlike filterTags, returns null when no tag passes validation, which processRequest reads as
     * "no tags".
     */
    public static String joinTags(Set<String> tags) {
        if (tags == null) {
            return null;
        } else if (tags.isEmpty()) {
            return "";

        } else {
            String joined = null;
            int count = 0;
            Iterator iterator = tags.iterator();
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                if (!TextUtils.isEmpty(tag) && TagAliasValidator.isValidTag(tag)) {
                    String next = tag;
                    if (joined != null) {
                        next = joined + "" + tag;
                    }
                    // count holds the tags already joined, so the 1000th valid tag is appended and
                    // the result returned at once.
                    if (count + 1 >= 1000) return next;
                    count++;
                    joined = next;
                } else Logger2.notice(decodedStrings[0], decodedStrings[5] + tag);
            }
            return joined;
        }
    }

    public static void processRequest(Context context, Bundle bundle, RequestSender sender) {
        String alias = bundle.getString(decodedStrings[12]);
        ArrayList tagList = bundle.getStringArrayList(decodedStrings[15]);
        // Request id defaults to 0 when absent and is echoed back in every failure broadcast.
        long rid = bundle.getLong(decodedStrings[21], 0L);
        HashSet tagSet;
        int code;
        if (tagList != null) {
            tagSet = new HashSet(tagList);
        } else {
            tagSet = null;

        }
        // The rate limit runs before validation, so requests later rejected as invalid still use
        // up a slot.
        if ((code = checkRateLimit(System.currentTimeMillis())) != 0) {
            Logger2.warn(decodedStrings[0], code == 1 ? decodedStrings[20] : decodedStrings[10]);
            sendResultBroadcast(context, code == 1 ? JPushInterface.ResultCode.TOO_FREQUENT : JPushInterface.ResultCode.CLOCK_ERROR, rid);

        } else {
            // A null alias skips alias checks; an alias that fails checkAlias ends the request
            // with that checker's code.
            if (alias != null) {
                code = TagAliasValidator.checkAlias(alias);
                if (code != 0) {
                    Logger2.debug(decodedStrings[0], decodedStrings[17] + alias + decodedStrings[9]);
                    sendResultBroadcast(context, code, rid);

                    return;
                }
            }

            if (tagSet != null) {
                code = TagAliasValidator.checkTags(tagSet);
                if (code != 0) {
                    Logger2.debug(decodedStrings[0], decodedStrings[18]);
                    sendResultBroadcast(context, code, rid);

                    return;
                }
            }

            String joinedTags = joinTags(tagSet);
            // Reached when the alias is absent and either no tag list was given or no tag passed
            // validation in joinTags.
            if (alias == null && joinedTags == null) {
                Logger2.notice(decodedStrings[0], decodedStrings[19]);
                sendResultBroadcast(context, JPushInterface.ResultCode.NULL_ALIAS_AND_TAGS, rid);

            } else {
                int withinLimit = 1;
                String text;
                if (joinedTags != null) {
                    text = joinedTags.replaceAll("", "");
                    code = 0;
                    // Size is measured in bytes under the platform default charset; above 7000
                    // bytes the request fails with TAGS_TOO_LONG.
                    if (!TextUtils.isEmpty(text)) code = 0 + text.getBytes().length;
                    Logger2.verbose(decodedStrings[0], decodedStrings[11] + code);
                    if (code > 7000) withinLimit = 0;

                    if (withinLimit == 0) {
                        sendResultBroadcast(context, JPushInterface.ResultCode.TAGS_TOO_LONG, rid);
                        Logger2.error(decodedStrings[0], decodedStrings[23]);

                        return;
                    }
                }

                Logger2.debug(decodedStrings[0], decodedStrings[22] + alias + decodedStrings[16] + joinedTags);
                // The app key is reused from the now-finished length check variable.
                text = JCoreInterface.getAppKey();
                JSONObject json = new JSONObject();

                try {
                    // Only the fields present are written, so the JSON body may carry alias only,
                    // tags only, or both.
                    if (alias != null) json.put(decodedStrings[12], alias);
                    if (joinedTags != null) json.put(decodedStrings[15],
                            new StringBuilder(String.valueOf(joinedTags)).toString());
                    joinedTags = json.toString();

                    // The packet carries the request id, app key and JSON body.
                    TagAliasPacket packet = new TagAliasPacket(rid, text, joinedTags);
                    if (sender == null) {
                        // No broadcast is sent here, so the request ends with no result code.
                        Logger2.severe(decodedStrings[0], decodedStrings[13]);
                        return;
                    }
                    // The second argument, 20000, is passed to the sender along with the packet.
                    sender.send(packet, 20000);

                    return;

                } catch (JSONException e) {

                    // A JSON failure is only logged; no result broadcast follows.
                    Logger2.warn(decodedStrings[0], decodedStrings[14] + e.getMessage());
                }
            }
        }
    }

    private static void sendResultBroadcast(Context context, int code, long rid) {

        try {
            Intent intent = new Intent();
            // The receiver is addressed through PushUtils.broadcastCategory plus an action from
            // the table; the extras carry the result code and request id.
            intent.addCategory(PushUtils.broadcastCategory);
            intent.setAction(decodedStrings[4]);
            intent.putExtra(decodedStrings[2], code);
            intent.putExtra(decodedStrings[1], rid);
            context.sendBroadcast(intent);
            return;

        } catch (Throwable e) {

            Logger2.error(decodedStrings[0], decodedStrings[3] + e.getMessage());
        }

    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // Only a null context throws; every other failure is reported through the callback.
        if (context == null) {
            throw new IllegalArgumentException(decodedStrings[8]);
        } else {

            // The configuration check runs only in debug mode, and a failing check is only logged.
            if (JCoreInterface.getDebugMode()) {
                if (!ConfigChecker.check(context)) Logger2.debug(decodedStrings[0], decodedStrings[7]);
            }

            TagAliasRequest request = new TagAliasRequest(alias, tags, callback, System.currentTimeMillis());
            // PUSH_STOPPED and NOT_READY results are delivered synchronously on the caller's
            // thread through dispatchResult.
            if (ServiceInterface.isPushStopped(context)) {
                dispatchResult(JPushInterface.ResultCode.PUSH_STOPPED, request);
            } else {

                Context appContext = context;
                // An Application instance is used as is; any other context is replaced by its
                // application context.
                if (!(context instanceof Application)) appContext = context.getApplicationContext();
                if (PushUtils.isReady(appContext)) {
                    long nextRid = JCoreInterface.getNextRid();
                    // The request is registered only when it has a callback, keyed by the new rid
                    // so it can later be found by that id.
                    if (request.callback != null) TagAliasCallbackManager.getInstance().addCallback(Long.valueOf(nextRid), request);
                    Logger2.info(decodedStrings[0], decodedStrings[6] + nextRid);
                    TagAliasCallbackManager.getInstance().init(appContext);
                    ArrayList tagList = null;
                    // Tags are copied to an ArrayList because processRequest reads them as a
                    // string array list from its Bundle.
                    if (tags != null) tagList = new ArrayList(tags);
                    ServiceInterface.setAliasAndTags(appContext, alias, tagList, nextRid);

                } else dispatchResult(JPushInterface.ResultCode.NOT_READY, request);
            }

        }
    }

}
