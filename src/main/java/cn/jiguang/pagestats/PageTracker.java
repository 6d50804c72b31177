/*
 * Times how long each activity or named page stays in the foreground and folds those durations
 * into stored session stats. Resume calls record a start time and page name. Pause calls turn the
 * elapsed time into whole seconds, append a PageDuration to an in-memory list and queue a task on
 * one background thread. reportSessionStart decides from the gap since the last pause whether a
 * new session begins; if so, it reports a start record together with the previously stored stats
 * and clears them. saveSession merges durations into the stored stats JSON and writes it back;
 * both steps share the singleton's fields and take its lock around the cached JSON and duration
 * list.
 */
package cn.jiguang.pagestats;

import android.app.Application;
import android.content.Context;

import cn.jiguang.analytics.store.PrefsStore;
import cn.jiguang.core.common.SdkKeyCache;
import cn.jiguang.core.common.SystemInfo;
import cn.jiguang.core.identity.IdProvider;
import cn.jiguang.core.report.ReportStore;
import cn.jiguang.log.Logger2;
import cn.jiguang.utils.CommonUtils;
import cn.jiguang.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared per-process tracker whose instance fields carry timing state from the UI callbacks to the
 * background tasks.
 */
public class PageTracker {
    /**
     * Set to true by the first resume or pause that passes canTrack, and reset to false when the
     * string table is built.
     */
    public static boolean startCalled;
    public static boolean stopCalled;
    /**
     * Filled in order by the static initializer; its entries serve as preference keys, JSON field
     * names and log texts.
     */
    static final String[] strings;
    private static volatile PageTracker instance;
    String token = null;
    /**
     * Durations appended by the pause and flush calls; saveSession rebuilds it with the stored
     * entries first, and reportSessionStart empties it once those stats have gone into a report.
     */
    ArrayList<PageDuration> pageDurations = new ArrayList<>();
    /**
     * Set by reportSessionStart; while true, saveSession skips reloading stored durations, because
     * those were just reported.
     */
    boolean needsReport = false;
    /**
     * Makes the merge of stored durations in saveSession happen at most once per instance.
     */
    boolean firstLoad = true;
    /**
     * In-memory copy of the stored stats JSON, filled lazily by loadCachedJson and dropped to null
     * when the stats are reported.
     */
    JSONObject cachedJson = null;
    final Object lock = new Object();
    /**
     * A single thread runs the queued start and stop tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private String pageName = null;
    /**
     * Seconds; it is multiplied by 1000 before being compared with millisecond gaps, so 30 means a
     * gap of more than 30000 ms.
     */
    long sessionTimeoutSeconds = 30;
    long startTime = 0;
    long endTime = 0;
    /**
     * On the first reportSessionStart the gap is measured against the end time persisted by an
     * earlier run instead of the in-memory endTime.
     */
    boolean firstRun = true;
    private boolean running = false;
    private boolean enabled = true;
    /**
     * Start of the activity page last closed by onActivityPause; saveSession uses it when no
     * session start has been persisted.
     */
    long previousStartTime = 0;
    private WeakReference<JSONObject> cachedJsonRef = null;

    private PageTracker() {}

    /**
     * Lazily creates the shared instance under the class lock; every callback and task works on
     * this one object.
     */
    public static PageTracker getInstance() {
        if (instance == null) {
            synchronized (PageTracker.class) {
                instance = new PageTracker();
            }
        }
        return instance;
    }

    /**
     * Persists startTime as the session start, then builds a token by digesting the two ids (each
     * only if non-empty) followed by the timestamp. With ids "a" and "b" and timestamp 1000, the
     * input is "ab1000". The token and both preferences are written before the SDK-key check, so
     * they change even when null is returned.
     */
    private JSONObject buildPayload(Context context, long timestamp) {
        PrefsStore.getInstance().putLong(context, strings[15], startTime);
        StringBuilder combined = new StringBuilder();
        String boot = CommonUtils.getPrimaryId(context);
        if (!StringUtils.isEmpty(boot)) {
            combined.append(boot);
        }
        String procId = CommonUtils.getSecondaryId(context);
        if (!StringUtils.isEmpty(procId)) {
            combined.append(procId);
        }
        combined.append(timestamp);
        // Overwrites the shared token; saveSession later writes this value into the stats JSON.
        token = CommonUtils.digest(combined.toString());
        PrefsStore.getInstance().putString(context, strings[18], token);
        JSONObject json = new JSONObject();
        try {
            // Without the key there is no start record, and the caller reports the cached stats
            // alone.
            if (!SdkKeyCache.isReady()) {
                Logger2.warn(strings[1], strings[28]);
                return null;
            }
            putDeviceIds(json);
            json.put(strings[17], SystemInfo.getReportTag());
            json.put(strings[18], token);
            json.put(strings[27], strings[29]);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    // Starts a new session when the gap since the last pause exceeds the timeout
    static void reportSessionStart(PageTracker tracker, Context context) {
        if (!SdkKeyCache.isReady()) {
            Logger2.warn(strings[1], strings[26]);
            return;
        }
        boolean report = false;
        // On the first run, a stored end time of -1 (nothing saved yet) always counts as a new
        // session. Example: start 100000, stored end 60000 gives a gap of 40000, which is above
        // 30000, so the session is reported.
        if (tracker.firstRun) {
            tracker.firstRun = false;
            Logger2.debug(strings[1], strings[23]);
            long lastEnd = PrefsStore.getInstance().getLong(context, strings[16], -1L);
            long gap = tracker.startTime - lastEnd;
            if (lastEnd == -1L || gap > tracker.sessionTimeoutSeconds * 1000L) {
                report = true;
            }
        } else if (tracker.startTime - tracker.endTime > tracker.sessionTimeoutSeconds * 1000L) {
            report = true;
        }
        // Kept so that saveSession knows whether the stored durations were just reported.
        tracker.needsReport = report;
        if (report) {
            Logger2.debug(strings[1], strings[25]);
            JSONArray array = new JSONArray();
            JSONObject start = tracker.buildPayload(context, tracker.startTime);
            if (start != null) {
                array.put(start);
            }
            JSONObject cached;
            // Reading, tagging and clearing the stored stats happen under the lock that
            // saveSession also takes, so the two do not interleave on cachedJson or pageDurations.
            synchronized (tracker.lock) {
                cached = tracker.loadCachedJson(context);
                if (cached != null && cached.length() > 0) {
                    try {
                        cached.put(strings[27], strings[24]);
                        cached.put(strings[17], SystemInfo.getReportTag());
                    } catch (Exception ignored) {}
                    // The stored copy, the cached field and the duration list are all reset,
                    // because their contents leave with this report.
                    ReportStore.writeJson(context, strings[6], null);
                    tracker.cachedJson = null;
                    tracker.pageDurations = new ArrayList<>();
                }
            }
            // The array holds the start record first, when one was built, followed by the previous
            // session's stats.
            if (cached != null && cached.length() > 0) {
                array.put(cached);
            }
            // Called even when the array is empty, for example when the key check failed and no
            // stats were cached.
            ReportStore.report(context, array);
            return;
        }
        // No new session, so the persisted token is reused and saved stats stay tied to the
        // running session.
        tracker.token = PrefsStore.getInstance().getString(context, strings[18], null);
    }

    /**
     * Splits the id pair string and writes its first two pieces under two keys; a JSONException
     * reaches the caller.
     */
    private static void putDeviceIds(JSONObject json) throws JSONException {
        String[] ids = IdProvider.getIdPair().split("");
        json.put(strings[4], ids[0]);
        json.put(strings[5], ids[1]);
    }

    // Merges the recorded page durations into the cached stats and stores them
    static void saveSession(PageTracker tracker, Context context) {
        // A null context makes the whole save a no-op.
        if (context != null) {
            synchronized (tracker.lock) {
                // Persists endTime under two keys; the first is the one reportSessionStart reads
                // as the last end time.
                PrefsStore.getInstance().putLong(context, strings[16], tracker.endTime);
                PrefsStore.getInstance().putLong(context, strings[19], tracker.endTime);
                // Stored durations are put ahead of the new ones. Example: stored [{A:5}] and list
                // [B:3] become [A:5, B:3].
                if (tracker.firstLoad) {
                    tracker.firstLoad = false;
                    if (!tracker.needsReport && tracker.loadCachedJson(context) != null) {
                        JSONArray stored = tracker.loadCachedJson(context).optJSONArray(strings[14]);
                        if (stored != null) {
                            ArrayList<PageDuration> merged = new ArrayList<>();
                            for (int index = 0; index < stored.length(); index++) {
                                try {
                                    JSONObject item = stored.optJSONObject(index);
                                    if (item != null) {
                                        Iterator<String> keys = item.keys();
                                        // Each stored item maps one page name to seconds, and only
                                        // its first key is read.
                                        if (keys.hasNext()) {
                                            String name = keys.next();
                                            long seconds = item.getLong(name);
                                            merged.add(new PageDuration(name, seconds));
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger2.error(strings[1], e.getMessage());
                                }
                            }
                            merged.addAll(tracker.pageDurations);
                            (tracker.pageDurations = new ArrayList<>()).addAll(merged);
                        }
                    }
                }
                // The whole duration list is written under the stats key, replacing the previous
                // array.
                JSONObject json = tracker.loadCachedJson(context);
                if (json == null) {
                    json = new JSONObject();
                }
                JSONArray array = new JSONArray();
                for (int index = 0; index < tracker.pageDurations.size(); index++) {
                    PageDuration entry = tracker.pageDurations.get(index);
                    JSONObject item = new JSONObject();
                    try {
                        item.put(entry.name, entry.seconds);
                        array.put(item);
                    } catch (JSONException ignored) {}
                }
                // An empty list leaves any existing array in the JSON untouched.
                if (array.length() > 0) {
                    try {
                        json.put(strings[14], array);
                    } catch (JSONException ignored) {}
                }
                // An empty JSON is neither cached nor written.
                if (json.length() > 0) {
                    try {
                        long sessionStart = PrefsStore.getInstance().getLong(context, strings[15], 0L);
                        // Ten seconds is the fallback when no session start is stored and the last
                        // page's elapsed time is not positive.
                        long duration = 10L;
                        // With no stored start, the last page's span is used: end 50000 and start
                        // 20000 give 30 seconds, and that start is persisted. Otherwise the
                        // duration runs from the stored start, so 95000 minus 20000 gives 75.
                        if (sessionStart == 0L) {
                            long elapsed = tracker.endTime - tracker.previousStartTime;
                            if (elapsed > 0L) {
                                duration = elapsed / 1000L;
                            }
                            PrefsStore.getInstance().putLong(context, strings[15], tracker.previousStartTime);
                        } else {
                            duration = (tracker.endTime - sessionStart) / 1000L;
                        }
                        json.put(strings[13], duration);
                        json.put(strings[17], SystemInfo.getReportTag());
                        json.put(strings[18], tracker.token);
                        putDeviceIds(json);
                    } catch (Exception ignored) {}
                    tracker.cachedJson = json;
                    if (json != null) {
                        try {
                            // Reports the size in bytes of the JSON, encoded with the charset
                            // named in the string table.
                            ReportStore.updateCacheSize(context, json.toString().getBytes(strings[12]).length);
                        } catch (UnsupportedEncodingException ignored) {
                        } catch (Exception e) {
                            Logger2.error(strings[1], e.getMessage());
                        }
                    }
                    // Written under the same key that loadCachedJson reads.
                    ReportStore.writeJson(context, strings[6], json);
                }
            }
        }
    }

    /**
     * Rejects tracking when disabled, when there is no context, or when the context is the
     * Application; the caller's name is appended to the warning for the last case.
     */
    private boolean canTrack(Context context, String caller) {
        if (!enabled) {
            Logger2.info(strings[1], strings[20]);
            return false;
        }
        if (context == null) {
            Logger2.info(strings[1], strings[21]);
            return false;
        }
        if (context instanceof Application) {
            Logger2.warnUser(strings[1], strings[22] + caller);
            return false;
        }
        return true;
    }

    /**
     * After one successful read, the in-memory copy is reused until reportSessionStart clears it.
     */
    final JSONObject loadCachedJson(Context context) {
        if (cachedJson == null) {
            cachedJson = ReportStore.readJson(context, strings[6]);
        }
        return cachedJson;
    }

    /**
     * Records the start time and the activity class name, then queues the start task;
     * onActivityPause later checks that class name.
     */
    public final void onActivityResume(Context context) {
        if (!canTrack(context, strings[3])) return;
        startCalled = true;
        try {
            running = false;
        } catch (Exception ignored) {}
        if (running) {
            Logger2.debug(strings[1], strings[2]);
            return;
        }
        running = true;
        startTime = System.currentTimeMillis();
        pageName = context.getClass().getName();
        try {
            // If the executor refuses the task, the exception is swallowed and the start time
            // stays recorded.
            executor.execute(new PageStartTask(this, context));
        } catch (Exception e) {}
    }

    /**
     * Skips canTrack, and is ignored while a page is already being timed, so only one page is
     * timed at a time.
     */
    public final void onPageResume(Context context, String tag) {
        if (running) {
            Logger2.debug(strings[1], strings[0]);
            return;
        }
        running = true;
        pageName = tag;
        startTime = System.currentTimeMillis();
        try {
            executor.execute(new PageNamedStartTask(this, context));
        } catch (Exception e) {}
    }

    /**
     * Closes the timing only when the paused activity's class name matches pageName. Seconds are
     * truncated, so 2999 ms records 2.
     */
    public final void onActivityPause(Context context) {
        if (!canTrack(context, strings[8])) return;
        stopCalled = true;
        try {
            running = true;
        } catch (ClassCastException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!running) {
            Logger2.debug(strings[1], strings[9]);
            return;
        }
        // Cleared even on a name mismatch, so the next resume can start a fresh timing.
        running = false;
        if (pageName != null && pageName.equals(context.getClass().getName())) {
            endTime = System.currentTimeMillis();
            long second = (endTime - startTime) / 1000;
            PageDuration entry = new PageDuration(pageName, second);
            pageDurations.add(entry);
            // Only this path sets previousStartTime; onPagePause leaves it unchanged.
            previousStartTime = startTime;
            try {
                executor.execute(new PageStopTask(this, context));
            } catch (Exception e) {}
        } else {
            Logger2.info(strings[1], strings[7]);
        }
    }

    /**
     * Matches the page by its tag instead of a class name, and queues the named-page stop task.
     */
    public final void onPagePause(Context context, String tag) {
        if (!running) {
            Logger2.debug(strings[1], strings[10]);
            return;
        }
        running = false;
        if (pageName != null && pageName.equals(tag)) {
            endTime = System.currentTimeMillis();
            long second = (endTime - startTime) / 1000;
            PageDuration entry = new PageDuration(pageName, second);
            pageDurations.add(entry);
            try {
                executor.execute(new PageNamedStopTask(this, context));
            } catch (Exception e) {}
        } else {
            Logger2.warnUser(strings[1], strings[11]);
        }
    }

    /**
     * Records the open page's duration and queues a flush, but leaves running set and pageName
     * unchanged; any exception is swallowed.
     */
    public final void flushPending(Context context) {
        try {
            if (pageName != null && running) {
                endTime = System.currentTimeMillis();
                long second = (endTime - startTime) / 1000;
                PageDuration entry = new PageDuration(pageName, second);
                pageDurations.add(entry);
                executor.execute(new FlushTask(this, context));
            }
        } catch (Exception e) {}
    }

    // Decodes the class's string table
    static {
        // Thirty slots. phase starts at -1, so the default branch stores slot 0; each following
        // case stores the current index and moves to the next one, up to case 28, which stores
        // slot 29.
        String[] d = new String[30];
        int idx = 0;
        String cur = "";
        int phase = -1;

        decode:
        while (true) {
            String hex = cur;
            char[] chars = hex.toCharArray();
            int len = chars.length;
            int pos = 0;
            // Each character is XORed with one of five key values, chosen by its position modulo
            // 5.
            boolean longSpan = len <= 1;

            do {
                if (longSpan) {
                    int dist = pos;
                    do {
                        char ch = chars[pos];
                        char enc = switch (dist % 5) {
                            case 0 -> 59;
                            case 1 -> 47;
                            case 2 -> 23;
                            case 3 -> 100;
                            default -> 43;
                        };
                        chars[pos] = (char)(ch ^ enc);
                        dist++;
                        if (len != 0) {
                            break;
                        }
                        pos = len;
                    } while (true);
                    pos = dist;
                    longSpan = false;
                } else {
                    // When pos reaches the length, the string is complete and is interned before
                    // being stored.
                    if (len <= pos) {
                        String decoded = new String(chars).intern();
                        switch (phase) {
                            case 0 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 1;
                                idx = 2;
                            }
                            case 1 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 2;
                                idx = 3;
                            }
                            case 2 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 3;
                                idx = 4;
                            }
                            case 3 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 4;
                                idx = 5;
                            }
                            case 4 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 5;
                                idx = 6;
                            }
                            case 5 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 6;
                                idx = 7;
                            }
                            case 6 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 7;
                                idx = 8;
                            }
                            case 7 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 8;
                                idx = 9;
                            }
                            case 8 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 9;
                                idx = 10;
                            }
                            case 9 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 10;
                                idx = 11;
                            }
                            case 10 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 11;
                                idx = 12;
                            }
                            case 11 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 12;
                                idx = 13;
                            }
                            case 12 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 13;
                                idx = 14;
                            }
                            case 13 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 14;
                                idx = 15;
                            }
                            case 14 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 15;
                                idx = 16;
                            }
                            case 15 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 16;
                                idx = 17;
                            }
                            case 16 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 17;
                                idx = 18;
                            }
                            case 17 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 18;
                                idx = 19;
                            }
                            case 18 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 19;
                                idx = 20;
                            }
                            case 19 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 20;
                                idx = 21;
                            }
                            case 20 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 21;
                                idx = 22;
                            }
                            case 21 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 22;
                                idx = 23;
                            }
                            case 22 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 23;
                                idx = 24;
                            }
                            case 23 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 24;
                                idx = 25;
                            }
                            case 24 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 25;
                                idx = 26;
                            }
                            case 25 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 26;
                                idx = 27;
                            }
                            case 26 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 27;
                                idx = 28;
                            }
                            case 27 -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 28;
                                idx = 29;
                            }
                            case 28 -> {
                                d[idx] = decoded;
                                // The table is published, and the other statics are reset, only
                                // after the last slot has been filled.
                                strings = d;
                                instance = null;
                                startCalled = false;
                                stopCalled = false;
                                break decode;
                            }
                            default -> {
                                d[idx] = decoded;
                                cur = "";
                                phase = 0;
                                idx = 1;
                            }
                        }
                        break;
                    }
                    longSpan = true;
                }
            } while (true);
        }
    }
}
