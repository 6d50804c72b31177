/*
 * Lets the user pick local files and send them into a group chat. The screen shows three tabbed
 * pages (video, audio, document) in a ViewPager tied to a tab indicator, and a text button opens
 * the chat library's file manager for a result with request code 100. When that result returns,
 * the chosen files go to a background thread that sends each one as a file message to the group
 * whose id comes from SPManager.getImid(). The activity closes at once and does not wait for the
 * sends.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.FileItem;
import com.dalrivio.bbbang.ui.main.conslor.fragment.AudioFragment;
import com.dalrivio.bbbang.ui.main.conslor.fragment.DocumentFragment;
import com.dalrivio.bbbang.ui.main.conslor.fragment.VideoFragment;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.activity.FileManagerActivity;
import io.rong.imkit.model.FileInfo;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 操作文件的activity
 */
public class LocalFileActivity extends BaseActivity {

    @BindView(R.id.file_back_img)
    ImageView fileBackImg;
    @BindView(R.id.file_sd_tv)
    TextView fileSdTv;
    @BindView(R.id.local_file_magic)
    MagicIndicator localFileMagic;
    @BindView(R.id.local_file_viewpager)
    ViewPager localFileViewpager;
    private ArrayList<FileItem> selectedList;
    /**
     * Exposed through getPathSet for callers to share; this class itself never adds to it.
     */
    private HashSet<String> pathSet = new HashSet<>();
    /**
     * Starts this screen with the given source stored under the "source" extra; this class does
     * not read it back.
     */
    public static void launch(Context mContext, String source) {
        Intent intent = new Intent(mContext, LocalFileActivity.class);
        intent.putExtra("source", source);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_local_file);
        // Binding must come before initPage, which uses the bound ViewPager and indicator.
        ButterKnife.bind(this);
        initPage();
    }
//    视频，音频，文档分别在三个fragment中
    private void initPage() {
        // Titles and fragments are added in the same order, so tab 0 is "视频" with VideoFragment,
        // tab 1 is "音频" with AudioFragment, and tab 2 is "文档" with DocumentFragment; reordering
        // one list without the other mismatches tabs and pages.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("视频");
        titles.add("音频");
        titles.add("文档");
        VideoFragment videoFragment = new VideoFragment();
        AudioFragment audioFragment = new AudioFragment();
        DocumentFragment documentFragment = new DocumentFragment();
        fragments.add(videoFragment);
        fragments.add(audioFragment);
        fragments.add(documentFragment);
        initFragment(fragments);
        MagicIndicatorUtils.setMagicIndicator(getContext(), titles, localFileMagic, localFileViewpager, 23, 18, getPage());
    }
    /**
     * Serves pages in the order of the list it was given; the pager asks getItem only for
     * positions 0 to getCount()-1, so lookups stay inside the list.
     */
    class PsyViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        public PsyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    private void initFragment(List<Fragment> fragments) {
        localFileViewpager.setAdapter(new PsyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (3 here) keeps every page alive while swiping instead of
        // destroying off-screen ones.
        localFileViewpager.setOffscreenPageLimit(fragments.size());
        localFileViewpager.setCurrentItem(0);
    }
    public ArrayList<FileItem> getSelectedList() {
        return selectedList;
    }
    public HashSet<String> getPathSet() {
        return pathSet;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed in onClick when opening the file manager; a result
        // with no data intent is ignored and the screen stays open.
        if (requestCode == 100){
            if (data != null) {
                // The selection arrives as a serializable set under "sendSelectedFiles", and the
                // thread iterates that same set.
                HashSet<FileInfo> selectedFileInfos = (HashSet<FileInfo>)data.getSerializableExtra("sendSelectedFiles");
                // Sending runs off the main thread because run() sleeps between files; finish()
                // follows immediately, so the screen closes while messages are still going out.
                SendMediaMessageThread thread = new SendMediaMessageThread(Conversation.ConversationType.GROUP, SPManager.getImid(), selectedFileInfos);
                thread.start();
                finish();
            }
        }
    }
    private class SendMediaMessageThread extends Thread{

        private Conversation.ConversationType conversationType;
        private String targetId;
        private HashSet<FileInfo> selectedFileInfos;

        private SendMediaMessageThread(Conversation.ConversationType conversationType, String targetId, HashSet<FileInfo> selectedFileInfos) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.selectedFileInfos = selectedFileInfos;
        }
        @Override
        public void run() {
            for (FileInfo fileInfo : selectedFileInfos) {
                FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + fileInfo.getFilePath()));
                if (fileMessage != null) {
                    // The file's suffix becomes the message type, and no send callback is passed,
                    // so the outcome of each send is not reported here.
                    fileMessage.setType(fileInfo.getSuffix());
                    Message message = Message.obtain(targetId, conversationType, fileMessage);
                    RongIM.getInstance().sendMediaMessage(message, "文件消息", null, (IRongCallback.ISendMediaMessageCallback) null);
                    try {
                        // A 400 ms pause follows every send, including the last, so three files
                        // keep the thread busy for about 1.2 s.
                        Thread.sleep(400L);
                    } catch (InterruptedException e) {
                        RLog.e("FileInputProvider", "sendMediaMessage e:" + e.toString());
                        // Restoring the interrupt flag makes each later sleep in this loop throw
                        // at once, so any remaining files are sent without the pause.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @OnClick({R.id.file_back_img, R.id.file_sd_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.file_back_img:
                finish();
                break;
            case R.id.file_sd_tv:
                // Request code 100 here must match the check in onActivityResult.
                Intent intent = new Intent(getContext(), FileManagerActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
