/*
 * Wraps the OkGo/OkDownload library in a singleton that creates, restores, checks and deletes file
 * downloads for two kinds of course bean. Each new task stores its bean as extra1 and saves its
 * progress row to the library database. The file goes into a hidden ".bang" folder under external
 * storage, named after the task tag plus ".abc". The tag comes from the bean's video or audio tag,
 * or from generateDownloadTag as uid_id_type. The stored bean carries the current user's uid from
 * SPManager. restore and getAllFinishTask use that uid to keep only that user's rows, and
 * DesListener uses the bean's kind to post EventBus events when a download starts or finishes.
 * isAlreadyDownloaded and isDownloading look tasks up by the same tag strings the download methods
 * create.
 */
package com.dalrivio.bbbang.down;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.event.DownloadStartEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OkDownloadUtils implements XExecutor.OnAllTaskEndListener {
    /**
     * Created lazily in getinstance and then shared by the service and other callers.
     */
    private static OkDownloadUtils okDownloadUtils;
    /**
     * Holds the task built by the most recent download call; each download method overwrites it.
     */
    private DownloadTask task;
    private String listenerTag = "DesListener";
    /**
     * Tasks created or restored in this process. initAllDownloadTask replaces the whole list.
     */
    private List<DownloadTask> downloadTasks = new ArrayList<>();

    private OkDownloadUtils() {

    }

    /**
     * 单例处理
     *
     * @return
     */
    public static OkDownloadUtils getinstance() {
        // Double-checked creation, so the lock is only taken while the instance is still null.
        if (okDownloadUtils == null) {
            synchronized (OkDownloadUtils.class) {
                if (okDownloadUtils == null) {
                    okDownloadUtils = new OkDownloadUtils();
                }
            }
        }
        return okDownloadUtils;
    }

    public void removeListener() {
    }

    /**
     * Required by XExecutor.OnAllTaskEndListener. Nothing is done when all tasks end.
     */
    @Override
    public void onAllTaskEnd() {
    }

    /**
     * 开始执行之前初始化下载
     *
     * @param context
     * @return
     */
    public List<DownloadTask> initAllDownloadTask(Context context) {
        // Loads every saved progress row, whatever its status, but restore keeps only rows that
        // belong to the current user.
        downloadTasks = restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
        for (DownloadTask downloadTask : downloadTasks) {
            // restore only returns tasks whose extra1 is a CourseBean or a MyPsyCourseDetailBean,
            // so the else branch always receives the psy bean. The listener tag is the course id
            // as text.
            Object clickLsitener = downloadTask.progress.extra1;
            if (clickLsitener instanceof CourseBean) {
                CourseBean courseBean = (CourseBean) clickLsitener;
                DesListener desListener = new DesListener(courseBean.getCourseId() + "", context);
                // Restored tasks get only DesListener; LogDownloadListener is attached only when a
                // task is first created. The tasks are not started here.
                downloadTask.register(desListener);
            } else {
                MyPsyCourseDetailBean myPsyCourseDetailBean = (MyPsyCourseDetailBean) clickLsitener;
                DesListener desListener = new DesListener(myPsyCourseDetailBean.getCourseId() + "", context);
                downloadTask.register(desListener);
            }

        }
        return downloadTasks;
    }

    public void downloadCourse(CourseBean courseBean, Context context) {

        // A label list with more than one entry loses its first element, for example [a, b, c]
        // becomes [b, c]. This happens before the duplicate check, so it also runs when the task
        // already exists, and it changes the caller's bean, which is then stored as extra1.
        if (courseBean.getLabel() != null && courseBean.getLabel().size() > 1)
            courseBean.getLabel().remove(0);
        // Any existing task under the video tag blocks a new one, whatever its status, even a
        // finished one; the user gets a toast instead.
        if (OkDownload.getInstance().getTask(courseBean.getVideoTag()) == null) {
            //没这条任务
            courseBean.setUid(SPManager.getUid());
            GetRequest<File> request = OkGo.<File>get(courseBean.getMp4());
            // save() writes the progress row, with the bean in extra1, to the database. That row
            // is what initAllDownloadTask and getAllFinishTask later read back.
            task = OkDownload.request(courseBean.getVideoTag(), request)
                    .extra1(courseBean)
                    .save()
                    .folder(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + ".bang" + File.separator)
                    .fileName(courseBean.getVideoTag() + ".abc")
                    .register(new DesListener(courseBean.getCourseId() + "", context))
                    .register(new LogDownloadListener());
            // The task is added to the list and started only if the list does not already contain
            // it.
            if (!downloadTasks.contains(task)) {
                downloadTasks.add(task);
                task.start();
            }
        } else {
            IToast.show("正在下载中");
        }
    }

    /**
     * Same flow as downloadCourse, using the mp3 URL and the audio tag.
     */
    public void downloadAudio(CourseBean courseBean, Context context) {

        if (courseBean.getLabel() != null && courseBean.getLabel().size() > 1)
            courseBean.getLabel().remove(0);

        if (OkDownload.getInstance().getTask(courseBean.getAudioTag()) == null) {
            //没这条任务
            courseBean.setUid(SPManager.getUid());
            GetRequest<File> request = OkGo.<File>get(courseBean.getMp3());

            task = OkDownload.request(courseBean.getAudioTag(), request)
                    .extra1(courseBean)
                    .save()
                    .folder(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + ".bang" + File.separator)
                    .fileName(courseBean.getAudioTag() + ".abc")
                    .register(new DesListener(courseBean.getCourseId() + "", context))
                    .register(new LogDownloadListener());
            if (!downloadTasks.contains(task)) {
                downloadTasks.add(task);
                task.start();
            }
        } else {
            //任务已存在
            IToast.show("正在下载中");
        }

    }

    public void downloadCoursePsy(MyPsyCourseDetailBean myPsyCourseDetailBean, Context context) {
        // Psy video tasks use type 2 in the tag. For uid 7 and course 42 the tag is "7_42_2", and
        // the file is named "7_42_2.abc".
        if (OkDownload.getInstance().getTask(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 2)) == null) {
            //没这条任务
            myPsyCourseDetailBean.setUid(SPManager.getUid());
            // Both psy methods download the URL from getFile(); only the tag type tells them
            // apart.
            GetRequest<File> request = OkGo.<File>get(myPsyCourseDetailBean.getFile());

            task = OkDownload.request(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 2), request)
                    .extra1(myPsyCourseDetailBean)
                    .save()
                    .folder(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + ".bang" + File.separator)
                    .fileName(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 2) + ".abc")
                    .register(new DesListener(myPsyCourseDetailBean.getCourseId() + "", context))
                    .register(new LogDownloadListener());
            if (!downloadTasks.contains(task)) {
                downloadTasks.add(task);
                task.start();
            }
        } else {
            //任务已存在
            IToast.show("正在下载中");
        }
    }

    public void downloadAudioPsy(MyPsyCourseDetailBean myPsyCourseDetailBean, Context context) {
        ILog.d("添加下载333");
        // Psy audio tasks use type 1, so uid 7 and course 42 give "7_42_1". This lets it coexist
        // with the video task of the same course.
        if (OkDownload.getInstance().getTask(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 1)) == null) {
            //没这条任务
            myPsyCourseDetailBean.setUid(SPManager.getUid());
            GetRequest<File> request = OkGo.<File>get(myPsyCourseDetailBean.getFile());

            task = OkDownload.request(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 1), request)
                    .extra1(myPsyCourseDetailBean)
                    .save()
                    .folder(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + ".bang" + File.separator)
                    .fileName(generateDownloadTag(SPManager.getUid(), myPsyCourseDetailBean.getCourseId(), 1) + ".abc")
                    .register(new DesListener(myPsyCourseDetailBean.getCourseId() + "", context))
                    .register(new LogDownloadListener());

            if (!downloadTasks.contains(task)) {
                downloadTasks.add(task);
                task.start();
            }
        } else {
            //任务已存在
            IToast.show("正在下载中");
        }
    }

    /**
     * 创建下载标签
     *
     * @param uid
     * @param id
     * @param type
     * @return
     */
    public static String generateDownloadTag(int uid, int id, int type) {
        // Joins the values with underscores, for example (7, 42, 1) gives "7_42_1". The caller
        // must pass the same three values used at download time for the lookup to match.
        return uid + "_" + id + "_" + type;
    }

    /**
     * 检查是否下载或本地文件存在地址
     *
     * @return 存在返回地址
     */
    public String isAlreadyDownloaded(int uid, int id, int type) {
        return isAlreadyDownloaded(generateDownloadTag(uid, id, type));


    }

    /**
     * Returns the file path only when the task is FINISH and the file exists and can be read. A
     * finished task whose file is gone is removed from OkDownload and null is returned, so the
     * next download call can create the task again. Unknown or unfinished tags also return null.
     */
    public String isAlreadyDownloaded(String tag) {
        DownloadTask task_bs = OkDownload.getInstance().getTask(tag);
        if (task_bs != null && task_bs.progress != null) {
            if (task_bs.progress.status == Progress.FINISH) {
                String localFileUrl = task_bs.progress.filePath;
                boolean isCheckExist = checkLocalFileExist(localFileUrl);
                if (isCheckExist) {
                    return localFileUrl;
                } else {
                    task_bs.remove();
                }
            }
        }
        return null;
    }

    /**
     * 判断数据是否在下载
     *
     * @return
     */
    public static boolean isDownloading(String tag) {
        // WAITING, PAUSE and LOADING all count as in progress, so a paused task still reports
        // true. Any other status, or an unknown tag, gives false.
        DownloadTask task_bs = OkDownload.getInstance().getTask(tag);
        if (task_bs != null && task_bs.progress != null) {
            if (task_bs.progress.status == Progress.WAITING) {
                ILog.d("mypsycoursedetailactivityisDownloadingWAITING");
                return true;
            }
            if (task_bs.progress.status == Progress.PAUSE) {
                ILog.d("mypsycoursedetailactivityisDownloadingPAUSE");
                return true;
            }
            if (task_bs.progress.status == Progress.LOADING) {
                ILog.d("mypsycoursedetailactivityisDownloadingLOADING");
                return true;
            }
        }
        return false;
    }


    /**
     * 判断本地地址是否存在
     *
     * @return
     */
    public boolean checkLocalFileExist(String filePath) {
        // A null or empty path returns false without touching the file system.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.canRead()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将Progress列表转化为当前用户的DownloadTask
     *
     * @return
     */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        // Tasks already in OkDownload's task map are reused so that a running task is not
        // duplicated. Rows without a task get a new DownloadTask, which is put into the map so
        // that later getTask calls find it.
        Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
        List<DownloadTask> list = new ArrayList<>();
        for (Progress progress : progressList) {
            // Rows whose extra1 is some other type, or whose uid differs from the current user's,
            // are left out of the list.
            if (progress.extra1 instanceof CourseBean) {//为课程
                CourseBean courseBean = (CourseBean) progress.extra1;
                if (courseBean.getUid() == SPManager.getUid()) {
                    DownloadTask task = map.get(progress.tag);
                    if (task == null) {
                        task = new DownloadTask(progress);//新建task
                        map.put(progress.tag, task);
                    }
                    list.add(task);//添加到当前列表中
                }
            } else if (progress.extra1 instanceof MyPsyCourseDetailBean) {//为儿心理
                MyPsyCourseDetailBean courseBean = (MyPsyCourseDetailBean) progress.extra1;
                if (courseBean.getUid() == SPManager.getUid()) {
                    DownloadTask task = map.get(progress.tag);
                    if (task == null) {
                        task = new DownloadTask(progress);//新建task
                        map.put(progress.tag, task);
                    }
                    list.add(task);//添加到当前列表中
                }
            }
        }
        return list;
    }

    /**
     * 获取当前用户的全部完成数据列表
     *
     * @param uid 用户id
     * @return
     */
    public List<DownloadTask> getAllFinishTask(int uid) {
        // Works like restore, but reads only finished rows and filters by the uid argument, not by
        // SPManager. This local list shadows the downloadTasks field, so the field is not changed.
        List<DownloadTask> downloadTasks = new ArrayList<>();
        Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
        List<Progress> progressList = com.lzy.okgo.db.DownloadManager.getInstance().getFinished();
        for (Progress progress : progressList) {
            if (progress.extra1 instanceof CourseBean) {
                CourseBean courseBean = (CourseBean) progress.extra1;
                if (courseBean.getUid() == uid) {
                    DownloadTask task = map.get(progress.tag);
                    if (task == null) {
                        task = new DownloadTask(progress);//新建task
                        map.put(progress.tag, task);
                    }
                    downloadTasks.add(task);//添加到当前列表中
                }
            } else if (progress.extra1 instanceof MyPsyCourseDetailBean) {
                MyPsyCourseDetailBean courseBean = (MyPsyCourseDetailBean) progress.extra1;
                if (courseBean.getUid() == uid) {
                    DownloadTask task = map.get(progress.tag);
                    if (task == null) {
                        task = new DownloadTask(progress);//新建task
                        map.put(progress.tag, task);
                    }
                    downloadTasks.add(task);//添加到当前列表中
                }
            }
        }
        return downloadTasks;
    }

    public void downloadDelete(String tag) {
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            // Passing true also deletes the downloaded file, besides removing the task and its
            // record. An unknown tag does nothing.
            task.remove(true);
        }
    }

    /**
     * Per-task listener registered under the course id as its tag. It posts a DownloadStartEvent
     * when a task starts. When a task finishes, it sets the show-point flag and posts an
     * UpdataUserEvent with isShowRed set to true. Both bean kinds are treated the same way.
     */
    private class DesListener extends DownloadListener {
        Context context;

        /**
         * This constructor leaves context null.
         */
        DesListener(String tag) {
            super(tag);
        }

        DesListener(String tag, Context context) {
            super(tag);
            this.context = context;
        }

        @Override
        public void onStart(Progress progress) {
            // A null extra1, or one of any other type, posts no start event.
            Object object = progress.extra1;
            if (object != null && object instanceof CourseBean) {
                CourseBean courseBean = (CourseBean) object;
                DownloadStartEvent downloadStartEvent = new DownloadStartEvent();
                downloadStartEvent.setId(courseBean.getCourseId());
                EventBus.getDefault().post(downloadStartEvent);
            } else if (object != null && object instanceof MyPsyCourseDetailBean) {
                MyPsyCourseDetailBean myPsyCourseDetailBean = (MyPsyCourseDetailBean) object;
                DownloadStartEvent downloadStartEvent = new DownloadStartEvent();
                downloadStartEvent.setId(myPsyCourseDetailBean.getCourseId());
                EventBus.getDefault().post(downloadStartEvent);
            }
        }

        @Override
        public void onProgress(Progress progress) {

        }


        @Override
        public void onError(Progress progress) {
            // Download errors are only printed; no event is posted and no status changes here.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {

            Object object = progress.extra1;
            // Both bean kinds take the same action. A task whose extra1 is of another type
            // finishes without posting any event.
            if (object instanceof CourseBean) {
                SPManager.setShowPoint(true);
                UpdataUserEvent updataUserEvent = new UpdataUserEvent();
                updataUserEvent.isShowRed = true;
                EventBus.getDefault().post(updataUserEvent);
            } else if (object instanceof MyPsyCourseDetailBean) {
                SPManager.setShowPoint(true);
                UpdataUserEvent updataUserEvent = new UpdataUserEvent();
                updataUserEvent.isShowRed = true;
                EventBus.getDefault().post(updataUserEvent);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

}
