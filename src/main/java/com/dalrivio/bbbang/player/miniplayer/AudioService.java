/*
 * Runs the mini player's audio in a bound Android service and exposes it through MiniAudioControl,
 * backed by the shared AudioPlayerManager singleton. A track starts from a network lookup by
 * course id (playWithId, playNext) that ends in playAudio, or from a downloaded file found by
 * LocalFirstStrategy when the request fails. While playing, a one-second handler loop pushes
 * progress to the PlayerListener, counts played seconds and saves the position every fifth tick.
 * close reports that count and saves progress before releasing the player. The handler is created
 * in onBind, so playback calls need a bound service first.
 */
package com.dalrivio.bbbang.player.miniplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.db.CourseDao;
import com.dalrivio.bbbang.db.CourseDetailGreenBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.db.MiniAudioDao;
import com.dalrivio.bbbang.event.PsyCourseEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.AudioPlayerManager;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Service that plays the mini player audio.
 */
public class AudioService extends Service implements MiniAudioControl {
    /**
     * Tick count between saves; the progress loop runs once per second, so progress saves and
     * learning-progress reports happen every 5 ticks.
     */
    private static final int SAVE_PROGRESS_PER_SEC = 5;// Save play progress per 5 seconds.

    /**
     * Created in onBind; startProgressUpdate and stopProgressUpdate post to it, so they depend on
     * the service having been bound.
     */
    private Handler handler;
    private Context context;

    /**
     * Track currently loaded; replaced by playAudio and playLocal, and read back by the progress
     * loop and the save steps.
     */
    private MiniAudioBean miniAudioBean;
    /**
     * Start offset handed to the player at init; playAudio and playNext reset it to 0, so only the
     * first track uses a value given to setInitPosition.
     */
    private long initPlayPosition;
    private MiniAudioControl.PlayerListener playerListener;
    /**
     * Course last played; playWithId sends a play event only when the requested id differs, and -1
     * makes the first request count as new.
     */
    private int lastCourseId = -1;
    // Record play time for track play report.
    private long mPlayTotalTimeSec = 0;

    /**
     * Registers callbacks on the shared player; the audioPlayerManager field initializer runs
     * before this body even though it is declared lower down.
     */
    public AudioService(){
        audioPlayerManager.setPlayStateListener(new AudioPlayerManager.IPlayStateListener() {
            @Override
            public void onLoading(boolean isLoading) {
                // Turns the player's loading flag into the listener's int status, 1 while loading
                // and 0 when done.
                if (playerListener != null){
                    if (isLoading){ // Start loading
                        playerListener.onShowLoading(1);
                    } else { // Stop Loading
                        playerListener.onShowLoading(0);
                    }
                }
            }

            @Override
            public void onAutoCompletion() {
                ILog.d("test   "+miniAudioBean);
                if (miniAudioBean != null){
                    // Psy courses hand the next id to subscribers through EventBus instead of
                    // fetching it here; other courses go through playNext, which with id 0 shows a
                    // toast and sends onAutoNext(null).
                    if(miniAudioBean.getIsPsyCourse() == 1){
                        EventBus.getDefault().post(new PsyCourseEvent(miniAudioBean.getNextId()));
                    }else{
                        playNext(miniAudioBean.getNextId());
                    }
                    // Next id 0 marks the last track, so the bean is flagged as finished.
                    if (miniAudioBean.getNextId() == 0){
                        miniAudioBean.setPlayComplete(true);
                    }
                    SPManager.saveLastCourseId(miniAudioBean.getPackageId(),miniAudioBean.getCourseId());
                }
            }
        });
    }

    /**
     * 播放下一个音频
     */
    private void playNext(final int nextCourseId) {
        // Ids of 0 or less mean there is no neighbour in that direction.
        if (miniAudioBean != null && nextCourseId > 0){
            if (playerListener != null){
                playerListener.onShowLoading(1);
            }
            CourseDetailSubscribe.miniPlayer(nextCourseId, miniAudioBean.getPackageId(), new OnSuccessAndFaultListener<MiniAudiosBean>() {
                @Override
                public void onSuccess(MiniAudiosBean miniAudiosBean) {
                    if (playerListener != null){
                        playerListener.onShowLoading(0);
                    }
                    // playAudio closes the current track first; passing 0 leaves the psy flag as
                    // the fetched bean carries it.
                    playAudio(miniAudiosBean.getData(),0);
                    if (playerListener != null){
                        playerListener.onAutoNext(miniAudiosBean.getData());
                    }
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    ILog.e("CourseDetailSubscribe.miniPlayer(), " + errorMsg);
                    if (playerListener != null){
                        playerListener.onShowLoading(0);
                    }
                    // Falls back to a downloaded copy; playLocal replaces miniAudioBean, so the
                    // listener receives the locally rebuilt bean.
                    boolean playLocal = playLocal(nextCourseId);
                    if (playLocal){
                        if (playerListener != null){
                            playerListener.onAutoNext(miniAudioBean);
                        }
                    }else {
                        IToast.show(getResources().getString(R.string.mini_request_failed_tips));
                    }
                }
            });
        }else {
            IToast.show("没有下一个资源了");
            if (playerListener != null){
                playerListener.onAutoNext(null);
            }
        }
        // Runs as soon as the request is issued, so a callback that arrives after this point
        // starts the new track from 0.
        initPlayPosition = 0;
    }

    // Play or pause.
    public void playOrPause(){
        if (audioPlayerManager.isPlaying()){
            audioPlayerManager.pause();
        }else {
            audioPlayerManager.start();
        }
    }

    private AudioPlayerManager audioPlayerManager = AudioPlayerManager.getInstance();
    @Override
    public void onCreate() {
        super.onCreate();
        ILog.d("AudioService, onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ILog.e("AudioService, onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ILog.d("AudioService, onStartCommand, flags " + flags + ", startId " + startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ILog.e("AudioService, onUnbind");
        // Unbinding ends playback: stop, release the player and cancel the progress loop.
        if (audioPlayerManager.isPlaying()){
            audioPlayerManager.stop();
        }
        audioPlayerManager.releaseAllVideos();
        stopProgressUpdate();
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        ILog.d("AudioService, onBind");
        // A fresh handler per bind, tied to the looper of the thread running onBind, which is the
        // main thread for service callbacks.
        handler = new Handler();
        return audioServiceBinder;
    }

    public AudioServiceBinder audioServiceBinder = new AudioServiceBinder();

    @Override
    public MiniAudioControl bindActivity(Context context) {
        // Keeps the caller's context and returns this service as the control interface, so setter
        // calls can be chained.
        this.context = context;
        return this;
    }

    /**
     * Play with course id.
     */
    @Override
    public void playWithId(final int courseId, final int packageId,final int ispsyCourse) {
        if (playerListener != null){
            playerListener.onShowLoading(1);
            ILog.d("audio_test121212");
        }
        CourseDetailSubscribe.miniPlayer(courseId, packageId, new OnSuccessAndFaultListener<MiniAudiosBean>() {
            @Override
            public void onSuccess(MiniAudiosBean miniAudiosBean) {
                if (playerListener != null){
                    playerListener.onShowLoading(0);
                }
                // Captured before playAudio, which sets lastCourseId itself; checking afterwards
                // would always see the same id.
                boolean isNewCourse = lastCourseId != courseId;
                // An empty response still clears the loading state but plays nothing.
                if (miniAudiosBean != null && miniAudiosBean.getData() != null){
                    playAudio(miniAudiosBean.getData(),ispsyCourse);
                    ILog.d("audio_test131313");
                }
                if (isNewCourse){
                    BBAnalytics.submitEvent(BBBApplication.getConText(), AnalyticsEvent.builder()
                            .event("play").element("play")
                            .addParameter("courseid",""+courseId)
                            .addParameter("pkgid",""+packageId)
                            .addParameter("stype", "1")
                            .addParameter("start_time", ""+initPlayPosition)
                            .create());
                    lastCourseId = courseId;
                }
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.e("网络请求失败。playWithId(), onFault(), "+errorMsg);
                if (playerListener != null){
                    playerListener.onShowLoading(0);
                }
                // Falls back to a downloaded copy of the course if one exists.
                playLocal(courseId);
            }
        });
    }

    /**
     * 若网络请求失败，播放本地音频。
     */
    private boolean playLocal(int courseId){
        IAudioUrlStrategy strategy = new LocalFirstStrategy();
        String localAudioPath = strategy.getPlayUrl(""+courseId);
        if (localAudioPath != null){
            ILog.d("已经下载过，播放本地音频。"+localAudioPath);
            // Rebuilds the track from the download record rather than a server response, then
            // starts it at initPlayPosition.
            miniAudioBean = ((LocalFirstStrategy) strategy).getMiniAudioBeanFromLocalDb(courseId);
            miniAudioBean.setPlayUrl(localAudioPath);
            ILog.d("Play url: "+miniAudioBean.getPlayUrl());

            // Same player setup as playAudio: init at the saved offset, apply the stored speed,
            // start, then begin the one-second loop.
            audioPlayerManager.init(AudioService.this,miniAudioBean, initPlayPosition);
            audioPlayerManager.setSpeed(SPManager.getSpeed());
            audioPlayerManager.start();
            startProgressUpdate();
            return true;
        }else {
            ILog.e("没有下载过，失败。 playLocal()," + courseId);
        }
        return false;
    }

    @Override
    public void pause() {
        // Progress is saved before pausing and before the loop stops, so the bean and database
        // hold the position at the moment of pause.
        savePlayProgress();
        audioPlayerManager.pause();
        stopProgressUpdate();
    }

    @Override
    public void resume() {
        audioPlayerManager.resume();
        // Restarts the progress loop that pause stopped.
        startProgressUpdate();
    }

    @Override
    public void openActivity() {
    }

    @Override
    public void next() {
        // Moves to the neighbour id stored on the current bean; nothing happens when no track is
        // loaded.
        if (miniAudioBean != null)
            playNext(miniAudioBean.getNextId());
    }

    @Override
    public void pre() {
        if (miniAudioBean != null)
            playNext(miniAudioBean.getPreId());
    }

    @Override
    public void close() {
        ILog.d("testss close");
        // Use this time to report play Track interaction.
        if (mPlayTotalTimeSec > 0){
            if (miniAudioBean != null){
                BBAnalytics.submitEvent(BBBApplication.getConText(), AnalyticsEvent.builder()
                        .event("playtime").element("playtime")
                        .addParameter("courseid", "" + miniAudioBean.getCourseId())
                        .addParameter("pkgid",""+miniAudioBean.getPackageId())
                        .addParameter("total_time", "" + mPlayTotalTimeSec)
                        .addParameter("start_time", ""+initPlayPosition)
                        .addParameter("end_time", ""+getCurrentPosition()/1000)
                        .create());
                if (miniAudioBean.getIsPsyCourse() == 1){
                    saveCoursePlayTime();
                }
            }
            // Reset so the next track's session counts from zero.
            mPlayTotalTimeSec = 0;
        }
        // Progress is written before stop and release, while the player can still report its
        // position.
        stopProgressUpdate();
        savePlayProgress();
        audioPlayerManager.stop();
        audioPlayerManager.releaseAllVideos();
    }

    /**
     * Adds this session to the overall and per-day study totals. The minutes are kept as a
     * fraction, so 150 counted seconds add 2.5.
     */
    private void saveCoursePlayTime(){
        //保存用户音频累计学习时间
        float studyTime = mPlayTotalTimeSec /60f;
        float allStudyTime = SPManager.getStudyTime();
        SPManager.saveStudyTime(allStudyTime + studyTime);
        //保存用户当天累计学习时间
        //获取上次学习时间
        long lastPlayTime = SPManager.getPlayTime();
        // A stored time of 0 means no earlier session: today's total starts at this session and
        // the day count at 1.
        if(lastPlayTime == 0){
            SPManager.saveStudyTimeToday(studyTime);
            SPManager.saveStudyTimeNum(1);
            SPManager.savePlayTime(TimeUtils.getcurrenttimestamp());
        }else{
            long nowTime = TimeUtils.getcurrenttimestamp();
            long betweennowdays = TimeUtils.getBetweenNowDays(lastPlayTime,nowTime);
            // A later day counts one more study day and restarts today's total; within the same
            // day the session adds on. Example: 2.5 minutes today plus 1.5 now gives 4.0.
            if(betweennowdays > 0){
                SPManager.saveStudyTimeNum(SPManager.getStudyTimeNum()+1);
                SPManager.saveStudyTimeToday(studyTime);
            }else{
                SPManager.saveStudyTimeToday(SPManager.getStudyTimeToday()+studyTime);
            }
            SPManager.savePlayTime(TimeUtils.getcurrenttimestamp());
        }

    }

    // 前进
    @Override
    public void seekGo() {
        audioPlayerManager.seekToRight();
    }

    // 后退
    @Override
    public void seekBack() {
        audioPlayerManager.seekToLeft();
    }

    // 随意进行进度
    @Override
    public void seekTo(int second) {
        // Read before seeking so the event records where the jump started; the start is converted
        // from milliseconds to seconds, the end is the requested second.
        long currentPosition = getCurrentPosition();
        this.audioPlayerManager.seektoPosition(second);
        if(miniAudioBean != null){
            BBAnalytics.submitEvent(BBBApplication.getConText(), AnalyticsEvent.builder()
                    .event("seek").element("seek")
                    .addParameter("courseid", "" + miniAudioBean.getCourseId())
                    .addParameter("pkgid",""+miniAudioBean.getPackageId())
                    .addParameter("seekstart_time", ""+currentPosition/1000)
                    .addParameter("seekend_time", "" +second)
                    .create());
        }
    }

    // 获取当前总时长
    @Override
    public long getDuration() {
        // Only in player states 2 and 5 the player's own values are used.
        if (audioPlayerManager.getCurrentState() == 2
                || audioPlayerManager.getCurrentState() == 5){
            return audioPlayerManager.getDuration();
        }
        // Otherwise falls back to the value last saved on the bean, then to 0 when nothing is
        // loaded.
        if (miniAudioBean != null){
            return miniAudioBean.getDuration();
        }
        return 0;
    }

    // 获取当前进度
    @Override
    public long getCurrentPosition() {
        // Same state rule as getDuration: live position in milliseconds in states 2 and 5, else
        // the bean's saved position.
        if (audioPlayerManager.getCurrentState() == 2
                || audioPlayerManager.getCurrentState() == 5){
            return audioPlayerManager.getCurrentPosition();
        }
        if (miniAudioBean != null){
            return miniAudioBean.getPlayPosition();
        }
        return 0;
    }

    @Override
    public int getStatus() {
        return audioPlayerManager.getCurrentState();
    }

    @Override
    public boolean isPlaying() {
        return audioPlayerManager.isPlaying();
    }

    /**
     * Handed out by onBind so bound clients can reach this instance directly.
     */
    public class AudioServiceBinder extends Binder {
        public AudioService getService(){
            return AudioService.this;
        }
    }

    @Override
    public MiniAudioControl setSpeed(float speed) {
        this.audioPlayerManager.setSpeed(speed);
        return this;
    }

    @Override
    public MiniAudioControl setInitPosition(int initPosition) {
        // Applies only to the next init; playAudio clears it once used.
        initPlayPosition = initPosition;
        return this;
    }

    @Override
    public MiniAudioControl setPlayerListener(MiniAudioControl.PlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    // Init player.
    @Override
    public void playAudio(MiniAudioBean miniAudioBean,int ispsyCourse) {
        // Null input is ignored, leaving the current track as it is.
        if (miniAudioBean == null)return;

        // Ends the previous track first, so its playtime is reported and its progress saved before
        // the bean is swapped.
        close();

        this.miniAudioBean = miniAudioBean;
        // Only ever sets the psy flag; a 0 leaves whatever flag the bean already carries.
        if(ispsyCourse == 1){
            this.miniAudioBean.setIsPsyCourse(1);
        }
        // Set local file path if has download already
        IAudioUrlStrategy strategy = new LocalFirstStrategy();
        // A downloaded file takes priority over the server URL.
        String localFilePath = strategy.getPlayUrl(""+miniAudioBean.getCourseId());
        if (localFilePath != null && !TextUtils.isEmpty(localFilePath)){
            miniAudioBean.setPlayUrl(localFilePath);
        }
        ILog.d("Play url: "+miniAudioBean.getPlayUrl());
        audioPlayerManager.init(this,miniAudioBean, initPlayPosition);
        audioPlayerManager.setSpeed(SPManager.getSpeed());
        audioPlayerManager.start();
        startProgressUpdate();
        initPlayPosition = 0;
        // Keeps playWithId's new-course check in step with tracks started from elsewhere, such as
        // playNext.
        lastCourseId = miniAudioBean.getCourseId();
        ILog.d("audio_test141414");
    }

    @Override
    public void setMiniAudioBean(MiniAudioBean miniAudioBean) {
        this.miniAudioBean = miniAudioBean;
    }

    @Override
    public MiniAudioBean getMiniAudioBean() {
        return miniAudioBean;
    }

    private void startProgressUpdate(){
        // Removing first leaves a single pending tick, so repeated starts never run two loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    private void stopProgressUpdate(){
        handler.removeCallbacks(runnable);
    }

    private int countProgressEvent = 0;
    private int Num = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only playing ticks report progress and count toward played seconds; paused ticks
            // still advance the save counter below.
            if (AudioService.this.audioPlayerManager.isPlaying()){
                if (playerListener != null ){
                    playerListener.onPlayProgressChanged(audioPlayerManager.getCurrentPosition()/1000);
                }

                // play seconds.
                mPlayTotalTimeSec++;

                // Psy courses report learning progress to the server on every fifth playing tick,
                // counted by Num separately from the save counter. Example: 12 playing ticks send
                // reports at ticks 5 and 10.
                if(miniAudioBean.getIsPsyCourse() == 1) {
                    Num++;
                    if (Num % SAVE_PROGRESS_PER_SEC == 0) {
                        learningProgress(miniAudioBean.getCourseId(), (int) miniAudioBean.getDuration(), (int) audioPlayerManager.getCurrentPosition()/1000);
                    }
                }
            }
            // Save play progress in order.
            countProgressEvent++;
            // Saves every fifth tick whether playing or not.
            if (countProgressEvent >= SAVE_PROGRESS_PER_SEC){
                countProgressEvent = 0;
                savePlayProgress();
            }
            // Re-posts itself, so the loop runs until stopProgressUpdate removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Swaps the URL on the current bean and restarts it at initPlayPosition; needs miniAudioBean
     * to be set.
     */
    private void playAudio(String playUrl){
        miniAudioBean.setPlayUrl(playUrl);
        ILog.d("Play url: "+miniAudioBean.getPlayUrl());
        audioPlayerManager.init(this,miniAudioBean, initPlayPosition);
        audioPlayerManager.setSpeed(SPManager.getSpeed());
        audioPlayerManager.start();
        startProgressUpdate();
    }


    public void learningProgress(int courseId, int totalSec, int progressSec){
        // Both outcomes of the report are ignored.
        CourseDetailSubscribe.learningProgress(courseId, totalSec, progressSec, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Stores the current play progress of the course in the course table.
     */
    private void saveAudioDao(MiniAudioBean miniAudioBean) {
        ILog.d("testss saveAudioDao");
        if (miniAudioBean == null) return;
        CourseDetailGreenBean bean = new CourseDetailGreenBean();
        bean.setCourse_id((long) miniAudioBean.getCourseId());
        // Stores the position in seconds and the duration as returned by getDuration.
        bean.setNode(getCurrentPosition()/1000);
        bean.setTotal(getDuration());
        bean.setUid(SPManager.getUid());
        bean.setIsMember(SPManager.getUserInfo().getIsMember());
        bean.setTitle(miniAudioBean.getTitle());
        CourseDao.insertShop(bean);
        ILog.d("testss "+ bean.toString());
    }

    // Save play progress on MiniBean.
    private void savePlayProgress(){
        if (miniAudioBean == null)return;
        // Refreshes duration and position from the player only in states 2 and 5; otherwise the
        // bean's last values are written again.
        if (audioPlayerManager.getCurrentState() == 2
                || audioPlayerManager.getCurrentState() == 5){
            miniAudioBean.setDuration(getDuration());
            miniAudioBean.setPlayPosition((int)getCurrentPosition());
        }
        // Every save uses id 1 for the mini audio record.
        miniAudioBean.setMiniAudioId(1L);
        ILog.d("AudioService, savePlayProgress." + miniAudioBean.getPlayPosition());
        // Writes both the course-table entry and the mini audio record.
        saveAudioDao(miniAudioBean);
        MiniAudioDao.insertMiniAudioData(miniAudioBean);
    }
}
