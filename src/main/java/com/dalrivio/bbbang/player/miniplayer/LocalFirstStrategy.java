/*
 * Finds a downloaded copy of a course's audio for the current user and rebuilds track details from
 * the saved download task. Both methods key the download on the user id, the course id and type 1,
 * so getMiniAudioBeanFromLocalDb reads the task that getPlayUrl found a file for.
 */
package com.dalrivio.bbbang.player.miniplayer;

import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

/**
 * Implementation for local first play audio.
 */

public class LocalFirstStrategy implements IAudioUrlStrategy {
    @Override
    public String getPlayUrl(String courseId) {
        // courseId must be numeric text, since Integer.parseInt throws NumberFormatException
        // otherwise; null means no download.
        String filePath = OkDownloadUtils.getinstance().isAlreadyDownloaded(SPManager.getUid(), Integer.parseInt(String.valueOf(courseId)), 1);
        if (filePath != null){
            if (filePath.startsWith("/") || filePath.startsWith("\\")){// Absolute paths are played as file URIs.
                filePath = "file://" + filePath;
            }
            ILog.d("audio_testPlay local file !");
            return  filePath;
        }
        return null;
    }

    public MiniAudioBean getMiniAudioBeanFromLocalDb(int courseId){
        // Same key as the lookup in getPlayUrl, so the task matches the file that was found.
        String taskKey = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), courseId, 1);
        DownloadTask downloadTask = OkDownload.getInstance().getTask(taskKey);
        // extra1 holds the object stored with the download; its type decides which fields are
        // copied.
        Object objectTemp = downloadTask.progress.extra1;

        if (objectTemp instanceof CourseBean){
            CourseBean course = (CourseBean)downloadTask.progress.extra1;
            MiniAudioBean miniAudioBean = new MiniAudioBean();
            miniAudioBean.setPlayUrl(course.getPlayUrl());
            miniAudioBean.setCourseId(courseId);
            miniAudioBean.setImgUrl(course.getTeacher_avatar());
            miniAudioBean.setTitle(course.getTitle());
            return miniAudioBean;
        } else if (objectTemp instanceof MyPsyCourseDetailBean){
            MyPsyCourseDetailBean course = (MyPsyCourseDetailBean)downloadTask.progress.extra1;
            MiniAudioBean miniAudioBean = new MiniAudioBean();
            // Psy course downloads come back already flagged, so playback from a local file keeps
            // psy handling.
            miniAudioBean.setIsPsyCourse(1);
            miniAudioBean.setPlayUrl(course.getPlayUrl());
            miniAudioBean.setCourseId(courseId);
            miniAudioBean.setImgUrl(course.getTeacherAvatar());
            miniAudioBean.setTitle(course.getTitle());
            return miniAudioBean;
        }
        // Any other stored type yields null.
        return null;
    }
}
