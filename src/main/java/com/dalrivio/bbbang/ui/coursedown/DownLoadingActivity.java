package com.dalrivio.bbbang.ui.coursedown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.DownloadDeleteEvent;
import com.dalrivio.bbbang.ui.adapter.DownloadingAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadingActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener {

    private List<DownloadTask> courseList;

    private DownloadingAdapter adapter;

    RecyclerView recycler;
    private TextView downOption;
    /**
     * true means the tasks count as running and the button offers pausing, so the first click
     * pauses every task.
     */
    private boolean isStart = true;

    /**
     * The prefix keeps this screen's listeners apart from other listeners on the same task, and
     * onDestroy unregisters by the same key.
     */
    private String tagHead = "downing";

    /**
     * Unlike DownLoadActivity.launch there is no login or null check, so context must be non-null.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, DownLoadingActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "downloading_list";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitle("正在下载", R.layout.a_mydowns);

        recycler = (RecyclerView) findViewById(R.id.recycler_down);
        downOption = (TextView)findViewById(R.id.course_down_option);

        miniPlayBindScroll(recycler);

        // The layout's in-progress header row is not used on this screen.
        findViewById(R.id.rl_download_ing).setVisibility(View.GONE);

        updata();

        initlisten();
    }

    private void initlisten(){
        downOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the state first, then applies it: starting from true, one click sets
                // false, pauses all tasks and shows "全部开始".
                isStart = (isStart ? false : true);

                // Acts on courseList as loaded by the last updata; a task added later is not
                // touched until updata runs again.
                for (int i = 0; i < courseList.size(); i++) {
                    if (!isStart) {
                        courseList.get(i).pause();
                    } else {
                        courseList.get(i).start();
                    }
                }

                if (!isStart) {
                    downOption.setText("全部开始");
                } else {
                    downOption.setText("全部暂停");
                }

            }
        });
    }


    /**
     * Each call replaces courseList, the adapter and the layout manager, then registers listeners
     * again.
     */
    public void updata() {

        List<Progress> list = DownloadManager.getInstance().getDownloading();
        courseList = OkDownloadUtils.restore(list);

        adapter = new DownloadingAdapter(courseList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // Must run after the adapter is assigned, because the listeners call
        // adapter.notifyItemChanged.
        initListener();

        // Each call adds this activity again; onDestroy removes it.
        OkDownload.getInstance().addOnAllTaskEndListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDownloadCourse(DownloadDeleteEvent event) {
        updata();
    }


    private void initListener() {

        List<Progress> list = DownloadManager.getInstance().getDownloading();
        // Local list that shadows the field and comes from a fresh restore; its index i is used as
        // the adapter row position.
        List<DownloadTask> courseList = OkDownloadUtils.restore(list);


        for (int i = 0; i < courseList.size(); i++) {
            DownloadTask downloadTask = courseList.get(i);
            final int finalI = i;
            DownloadListener downloadListener = new DownloadListener(tagHead + downloadTask.progress.tag) {
                @Override
                public void onStart(Progress progress) {
                    // Passing the task as payload lets the adapter rebind only that row.
                    adapter.notifyItemChanged(finalI, downloadTask);
                    Logger.e("DownloadListener onStart():::+" + progress.toString());
                }

                @Override
                public void onProgress(Progress progress) {
                    Logger.e("DownloadListener onProgress():::+" + progress.toString());
                    adapter.notifyItemChanged(finalI, downloadTask);
                }

                @Override
                public void onError(Progress progress) {
                    // Errors are only logged; the row is not refreshed.
                    Logger.e("DownloadListener onError():::+" + progress.toString());
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // After a finish, the adapter is rebuilt and listeners are registered again
                    // against the current downloading list.
                    updata();
                    Logger.e("DownloadListener onFinish():::+" + file.getAbsolutePath());

                }

                @Override
                public void onRemove(Progress progress) {
                    // Re-registers for the remaining tasks; the list and adapter are not rebuilt
                    // here.
                    initListener();
                }
            };

            downloadTask.register(downloadListener);

        }
    }

    /**
     * 没有正在下载的任务且已有下载完成的任务时，关闭页面。
     */
    @Override
    public void onAllTaskEnd() {

        // Returns early while any task is still in the downloading list.
        List<Progress> list = DownloadManager.getInstance().getDownloading();
        if (list != null && list.size() > 0) return;

        List<Progress> listfinish = DownloadManager.getInstance().getFinished();
        // Closes only when finished records exist; with both lists empty, for example after every
        // task was removed, the screen stays open.
        if (listfinish != null && listfinish.size() > 0) finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkDownload.getInstance().removeOnAllTaskEndListener(this);

        // Covers every task in OkDownload's map, not only the listed ones; unRegister uses the
        // same prefix-plus-tag key as registration.
        Map<String, DownloadTask> oldmap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : oldmap.values()) {
            task.unRegister(tagHead + task.progress.tag);
        }
    }



}
