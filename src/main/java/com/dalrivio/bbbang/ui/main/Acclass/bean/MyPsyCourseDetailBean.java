/*
 * Carries one course's detail record on top of the shared BaseResponse fields and picks what to
 * play for it. getPlayUrl asks OkDownloadUtils for a downloaded entry, keyed by the user id stored
 * in SPManager, this course's id and its type, and returns that string whenever it is non-empty.
 * Otherwise the type field decides between the m3u8 and file fields. The other members are plain
 * accessors that hold the values as they were set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import android.text.TextUtils;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyPsyCourseDetailBean extends BaseResponse {
    private int liveId;
    /**
     * Capitalised name kept as is. getPlayUrl does not read this field and takes the user id from
     * SPManager instead.
     */
    private int Uid;
    /**
     * Used twice by getPlayUrl: it is part of the download lookup key, and when nothing is
     * downloaded, value 2 picks m3u8 while any other value, including the default 0, picks file.
     */
    private int type;
    private int courseId;
    private int coursePackageId;
    private int length;
    private String m3u8;
    private String cover;
    /**
     * Never consulted by getPlayUrl, so this class never returns it as the play address.
     */
    private String audioM3u8;
    private String file;
    private String title;
    private String teacherName;
    private String teacherId;
    private String teacherTitle;
    private String teacherAvatar;
    private String detail;
    private int isCollect;


    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCoursePackageId() {
        return coursePackageId;
    }

    public void setCoursePackageId(int coursePackageId) {
        this.coursePackageId = coursePackageId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAudioM3u8() {
        return audioM3u8;
    }

    public void setAudioM3u8(String audioM3u8) {
        this.audioM3u8 = audioM3u8;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }


    /**
     * Prefers a local download; otherwise type 2 plays the m3u8 stream, other types the file.
     */
    public String getPlayUrl() {
        // Read once into a local so the lookup and the branch below test the same value.
        int type = this.type;
        String downloadFile = OkDownloadUtils.getinstance().isAlreadyDownloaded(SPManager.getUid(), getCourseId(), type);
        // TextUtils.isEmpty treats null and "" alike, so a lookup that finds nothing in either
        // form falls through to the remote fields.
        if (!TextUtils.isEmpty(downloadFile)) {
            return downloadFile;
        }
        // Example: with nothing downloaded, type 2 returns m3u8 and type 1 returns file. The
        // chosen field may itself be null, and that null is returned as is.
        if (type == 2) {
            return getM3u8();
        }
        return getFile();
    }
}
