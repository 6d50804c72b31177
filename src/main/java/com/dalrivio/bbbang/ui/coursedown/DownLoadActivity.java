/*
 * Shows the signed-in user's finished course downloads in a deletable list, above a header row
 * that counts unfinished downloads and opens DownLoadingActivity when tapped. Both launch
 * overloads check login before starting the screen, and onCreate sets up the views and clears the
 * red-dot flag. updata rebuilds the header, list and empty states from the download store, and
 * runs on every onResume and on each DownloadDeleteEvent. When started with FromPsy set to 1, only
 * finished tasks whose progress extra1 is a MyPsyCourseDetailBean are shown, and psyDownEmptyLine
 * stands in for rlNull as the empty view.
 */
package com.dalrivio.bbbang.ui.coursedown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.DownloadDeleteEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.ui.adapter.DownloadedAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadActivity extends BaseActivity {

    /**
     * All finished tasks for the current uid, replaced on every updata call.
     */
    private List<DownloadTask> courseList;

    /**
     * Filtered subset used only in FromPsy mode; updata clears it first so repeated refreshes
     * don't append the same tasks twice.
     */
    private List<DownloadTask> courseListdata = new ArrayList<>();

    DownloadedAdapter adapter;

    DeleteRecyclerView recycler;

    /**
     * Read from the "FromPsy" extra with a default of 0; only the value 1 switches on the
     * filtering and the separate empty view.
     */
    private int fromPsy;
    @BindView(R.id.iv_down_cover)
    ImageView ivDownCover;
    @BindView(R.id.tv_down_title)
    TextView tvDownTitle;
    @BindView(R.id.tv_down_subtitle)
    TextView tvDownSubtitle;
    @BindView(R.id.rl_download_ing)
    RelativeLayout rlDownloadIng;
    @BindView(R.id.item_root)
    CustomLinearLayout itemRoot;
    @BindView(R.id.course_down_option)
    TextView downOption;
    @BindView(R.id.psy_down_empty_line)
    LinearLayout psyDownEmptyLine;

    /**
     * The login check comes before the null check, so a logged-out user gets the toast even when
     * context is null.
     */
    public static void launch(Context context, String source) {

        if (!SPManager.isLogin()){
            IToast.show("请登录");
             return;
        }
        if (context == null) return;

        Intent intent = new Intent(context, DownLoadActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Same checks as the other overload, and also passes fromPsy, which onCreate reads back under
     * the key "FromPsy".
     */
    public static void launch(Context context, String source, int fromPsy) {

        if (!SPManager.isLogin()){
            IToast.show("请登录");
             return;
        }
        if (context == null) return;

        Intent intent = new Intent(context, DownLoadActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("FromPsy", fromPsy);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "my_download";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的下载", R.layout.a_mydown);
        // Looked up by hand after setContentWithTitle installs the layout; the recycler is not
        // among the ButterKnife-bound fields.
        recycler = (DeleteRecyclerView) findViewById(R.id.recycler_down);

        // Binding must follow setContentWithTitle, because the lookups throw if a required id is
        // not yet in the view tree.
        ButterKnife.bind(this);

        fromPsy = getIntent().getIntExtra("FromPsy", 0);

        tvDownTitle.setText("正在下载");
        // Hidden here; the pause and start-all control is used only on the downloading screen.
        downOption.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        miniPlayBindScroll(recycler);

        // Clears the stored flag and posts an event with isShowRed false, so other screens'
        // subscribers can drop their red marker once downloads have been viewed.
        SPManager.setShowPoint(false);
        UpdataUserEvent updataUserEvent = new UpdataUserEvent();
        updataUserEvent.isShowRed = false;
        EventBus.getDefault().post(updataUserEvent);

        // Starts hidden; updata decides whether to show it.
        psyDownEmptyLine.setVisibility(View.GONE);

    }


    /**
     * Not called from onCreate; the first run comes from onResume, so returning from
     * DownLoadingActivity picks up newly finished tasks. Each call builds a new adapter rather
     * than updating the old one.
     */
    public void updata() {

        courseListdata.clear();

/**刷新正在下载的课程状态**/
        List<Progress> list = DownloadManager.getInstance().getDownloading();
        List<DownloadTask> downingtask = OkDownloadUtils.restore(list);

        if (downingtask != null && downingtask.size() > 0) {
            // For example, three restored tasks give "有3个项目正在下载".
            tvDownSubtitle.setText("有" + downingtask.size() + "个项目正在下载");
            rlDownloadIng.setVisibility(View.VISIBLE);

            rlDownloadIng.setOnClickListener((v) -> {
                DownLoadingActivity.launch(this, getPage());
            });
        } else {
            rlDownloadIng.setVisibility(View.GONE);
        }

        courseList = OkDownloadUtils.getinstance().getAllFinishTask(SPManager.getUid());

        // instanceof is false for a null extra1, so tasks without that bean are skipped.
        if (fromPsy == 1) {
            if (null != courseList && courseList.size() > 0) {
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).progress.extra1 instanceof MyPsyCourseDetailBean) {
                        courseListdata.add(courseList.get(i));
                    }
                }
            }

            // The adapter shares courseListdata, so items it removes are taken from that filtered
            // list.
            adapter = new DownloadedAdapter(getContext(), courseListdata);
            if (courseListdata.size() == 0) {
                psyDownEmptyLine.setVisibility(View.VISIBLE);
            } else {
                psyDownEmptyLine.setVisibility(View.GONE);
            }
        } else {
            adapter = new DownloadedAdapter(getContext(), courseList);
        }
        recycler.setAdapter(adapter);

        // Tests the unfiltered courseList. Trace with fromPsy 1, nothing downloading and two
        // finished non-psy tasks: courseListdata stays empty, so psyDownEmptyLine was already
        // shown above, and this branch only hides rlNull.
        if (rlDownloadIng.getVisibility() == View.GONE && courseList.size() == 0) {
            if (fromPsy == 1) {
                psyDownEmptyLine.setVisibility(View.VISIBLE);
            } else {
                rlNull.setVisibility(View.VISIBLE);
            }
        } else {
            rlNull.setVisibility(View.GONE);
        }


        // A tap is passed to the adapter at that position, and the delete action removes the item
        // through the adapter.
        recycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                adapter.itemclick(position);

            }

            @Override
            public void onDeleteClick(int position) {
                adapter.removeItem(position);
            }
        });
    }


    /**
     * Runs on the main thread, so updata can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDownloadCourse(DownloadDeleteEvent event) {
        updata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updata();
    }

}
