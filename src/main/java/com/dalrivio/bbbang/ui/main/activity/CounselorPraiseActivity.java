/*
 * Shows a titled vertical list of praise entries fetched with MainSubscribe.getCounselorPraise,
 * videos first and then images, and opens a dialog with a code image when pirse_tv is tapped. The
 * title comes from the "title" extra that launch sets. Playback belongs to GSYVideoManager, which
 * this activity pauses, resumes, releases and consults on back press in step with its own
 * lifecycle. The dialog's image URL is the stored sku code for the current uid, and its button
 * saves that image and then calls Lazy.toWeChatScaner.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.PraiseAdapter;
import com.dalrivio.bbbang.ui.main.bean.CounselorPraiseBean;
import com.dalrivio.bbbang.ui.main.bean.NewPirseBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class CounselorPraiseActivity extends BaseActivity {

    @BindView(R.id.pirse_tv)
    TextView pirseTv;
    @BindView(R.id.pirse_recycle)
    RecyclerView pirseRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited tvTitle set up here is overwritten in initPage with the title extra.
        setContentWithTitle("Title", R.layout.activity_counselor_praise);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage() {
        // A missing extra gives null, which setText shows as empty text.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        getData();
    }

    public static void launch(Context context,String source,String title){
        Intent intent = new Intent(context,CounselorPraiseActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    private void getData() {
        MainSubscribe.getCounselorPraise(getContext(), new OnSuccessAndFaultListener<CounselorPraiseBean>() {
            @Override public void onSuccess(CounselorPraiseBean result) {
                // Entries are built in order: each video becomes a "video" item with URL, cover
                // image and title, then each image URL becomes an "img" item; an absent or empty
                // group is skipped, so a null result yields an empty list.
                List<NewPirseBean> pirseBeanList = new ArrayList<>();
                if (result!=null&&result.getData()!=null&&result.getData().getVideos()!=null&&result.getData().getVideos().size()>0){
                    List<CounselorPraiseBean.DataBean.VideosBean> videos = result.getData().getVideos();
                    for (int i = 0; i <videos.size() ; i++) {
                        pirseBeanList.add(new NewPirseBean(videos.get(i).getUrl(),"video",videos.get(i).getImg(),videos.get(i).getTitle()));
                    }
                }
                if (result!=null&&result.getData()!=null&&result.getData().getImgs()!=null&&result.getData().getImgs().size()>0){
                    List<String> imgs = result.getData().getImgs();
                    for (int i = 0; i < imgs.size(); i++) {
                        pirseBeanList.add(new NewPirseBean(imgs.get(i),"img"));
                    }
                }
                // The adapter and layout manager are created for each response, so the list is
                // rebuilt rather than merged; the adapter receives the context along with the
                // data.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                PraiseAdapter praiseAdapter = new PraiseAdapter();
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                pirseRecycle.setLayoutManager(linearLayoutManager);
                pirseRecycle.setAdapter(praiseAdapter);
                praiseAdapter.setPirseBeanList(pirseBeanList,getContext());
            }

            @Override public void onFault(int code, String reason) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When a video is full screen, backFromWindowFull leaves full screen and the back press
        // stops here; otherwise the activity closes normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all videos on destroy stops the player manager from keeping playback alive
        // after this screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
    /**
     * Loads codeUrl into the dialog's image; tapping the scan text closes the dialog and saves the
     * image under a name ending in the current time in milliseconds, then opens the scanner only
     * if the save succeeds, or shows a retry toast otherwise.
     */
    private void showDialog(String codeUrl) {
        PysSuginDialog pysSuginDialog = new PysSuginDialog(getContext());
        pysSuginDialog.show();
        Glide.with(getContext()).load(codeUrl).into(pysSuginDialog.getCodeImg());
        pysSuginDialog.getScanTv().setOnClickListener(view -> {
            pysSuginDialog.cancel();
            //保存图片
            ImageUtils.saveBitmapWithGlide(
                    getContext(),
                    codeUrl,
                    "coursepkg_qrcode_" + System.currentTimeMillis(),
                    new OnSaveFileCallBack() {
                        @Override public void onSaveSuccess(String picPath) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override public void onFailure(int code, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });
        });
    }

    @OnClick({R.id.pirse_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pirse_tv:
                // The sku code is looked up with the uid turned into a string; with none stored
                // the tap does nothing, otherwise the Umeng event is logged before the dialog
                // opens.
                if (!TextUtils.isEmpty(SPManager.getSkuCode(SPManager.getUid()+""))) {
                    UmengHelper.event100112();
                    showDialog(SPManager.getSkuCode(SPManager.getUid()+""));
                }
                break;
        }

    }

    @Override
    public String getPage() {
        return "counselor_praise";
    }
}
