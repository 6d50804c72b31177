/*
 * Holds one audio item's data. Gson fills fields from JSON by @SerializedName keys, such as
 * course_id into courseId, cover into imgUrl, and next_course_id and prev_course_id into nextId
 * and preId. Fields without the annotation use their own names as keys. The full constructor sets
 * every field except isPlayComplete, and the no-arg constructor leaves fields at their defaults.
 * getPlayUrl picks the URL to play, falling back from playUrl to mp3.
 */
package com.dalrivio.bbbang.db;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MiniAudioBean {
    private long miniAudioId;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("mp3")
    private String mp3;
    /**
     * Not set by the full constructor, so it is false until setPlayComplete is called.
     */
    private boolean isPlayComplete = false;
    @SerializedName("mp3_m3u8")
    private String mp3M3u8;
    // 播放地址，为空时使用mp3地址
    private String playUrl;

    private String title;

    @SerializedName("cover")
    private String imgUrl;
    @SerializedName("next_course_id")
    private int nextId;
    @SerializedName("prev_course_id")
    private int preId;
    @SerializedName("course_package_id")
    private int packageId;
    /**
     * period, lastMediaType and isPsyCourse are plain ints with no range checks.
     */
    private int period;
    private int lastMediaType;
    /**
     * duration is a long while playPosition is an int, so compare them with the widening in mind.
     */
    private long duration;
    private int playPosition;
    private int isPsyCourse;

    /**
     * Arguments are assigned in declaration order. isPlayComplete is absent from the list and
     * keeps its initializer value of false.
     */
    public MiniAudioBean(long miniAudioId, int courseId, String mp3, String mp3M3u8,
            String playUrl, String title, String imgUrl, int nextId, int preId,
            int packageId, int period, int lastMediaType, long duration,
            int playPosition, int isPsyCourse) {
        this.miniAudioId = miniAudioId;
        this.courseId = courseId;
        this.mp3 = mp3;
        this.mp3M3u8 = mp3M3u8;
        this.playUrl = playUrl;
        this.title = title;
        this.imgUrl = imgUrl;
        this.nextId = nextId;
        this.preId = preId;
        this.packageId = packageId;
        this.period = period;
        this.lastMediaType = lastMediaType;
        this.duration = duration;
        this.playPosition = playPosition;
        this.isPsyCourse = isPsyCourse;
    }

    /**
     * The no-arg constructor leaves ids at 0 and strings null. It is the one Gson uses when the
     * class has it.
     */
    public MiniAudioBean() {
    }

    public String getPlayUrl() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, playUrl "" with mp3
        // "a.mp3" returns "a.mp3", and if both are null the result is null.
        if (!TextUtils.isEmpty(playUrl)) {
            return playUrl;
        } else {
            return mp3;
        }
    }

    public long getMiniAudioId() {
        return miniAudioId;
    }

    public void setMiniAudioId(long miniAudioId) {
        this.miniAudioId = miniAudioId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public boolean isPlayComplete() {
        return isPlayComplete;
    }

    public void setPlayComplete(boolean playComplete) {
        isPlayComplete = playComplete;
    }

    public String getMp3M3u8() {
        return mp3M3u8;
    }

    public void setMp3M3u8(String mp3M3u8) {
        this.mp3M3u8 = mp3M3u8;
    }

    /**
     * Setting null or "" makes getPlayUrl fall back to mp3 again. No getter returns the raw
     * playUrl.
     */
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public int getPreId() {
        return preId;
    }

    public void setPreId(int preId) {
        this.preId = preId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getLastMediaType() {
        return lastMediaType;
    }

    public void setLastMediaType(int lastMediaType) {
        this.lastMediaType = lastMediaType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getIsPsyCourse() {
        return isPsyCourse;
    }

    public void setIsPsyCourse(int isPsyCourse) {
        this.isPsyCourse = isPsyCourse;
    }
}
