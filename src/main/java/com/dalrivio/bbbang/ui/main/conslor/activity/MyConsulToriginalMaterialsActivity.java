/*
 * Shows a user's consultation materials: onCreate asks the presenter for them using the user id
 * from SPManager, and the result comes back through MyConsulMateriaQuery. That method fills a
 * summary text, a two-column picture grid, a text block and a list of recordings, and hides each
 * section whose data is missing. A tap on a recording goes to the shared ConsultPlayAudioManage
 * instance, which holds the current play id. The activity pauses, resumes or switches audio there,
 * saves each offset through SPManager, and tells the recording adapter which row to mark as
 * playing. onDestroy stops any audio that is still playing.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultPictureAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultPicturedingAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultPlayAudioAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordingBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingMateriaBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultMateriaPresenter;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.ConsultPlayAudioManage;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultMateriaView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyConsulToriginalMaterialsActivity extends BaseActivity<MyConsultMateriaView, MyConsultMateriaPresenter> implements MyConsultMateriaView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.item_material_yuanshens)
    TextView itemMaterialYuanshens;
    @BindView(R.id.item_material_sandas)
    TextView itemMaterialSandas;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;
    @BindView(R.id.item_recording)
    RecyclerView itemRecording;
    @BindView(R.id.item_picture)
    RecyclerView itemPicture;
    @BindView(R.id.item_wenzi)
    TextView itemWenzi;
    @BindView(R.id.item_wenzi1)
    RelativeLayout itemWenzi1;
    @BindView(R.id.luyin)
    TextView luyin;
    @BindView(R.id.item_tupian)
    TextView itemTupian;
    @BindView(R.id.item_laigoug)
    LinearLayout itemLaigoug;
    /**
     * Picture URLs given to the grid adapter. MyConsulMateriaQuery appends to this list instead of
     * replacing it, so every result adds to the entries already there.
     */
    private List<String> list = new ArrayList<>();
    private MyConsultPictureAdapter myConsultPictureAdapter;
    private MyConsultPicturedingAdapter myConsultPicturedingAdapter;
    private int playIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it already holds false while the base class runs its
        // own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_material);
        ButterKnife.bind(this);
        mPresenter = new MyConsultMateriaPresenter(this, this);
        // The query starts before initview creates the adapters. The result handler calls setList
        // on both adapters, so it depends on initview having run by the time the result arrives.
        mPresenter.MyConsultMateriaQuery(SPManager.getUserId());
        initview();
    }

    private void initview() {
        // Two columns with vertical scrolling turned off, so the grid does not scroll by itself;
        // the recording list below is set up the same way.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemPicture.setLayoutManager(gridLayoutManager);
        myConsultPictureAdapter = new MyConsultPictureAdapter(this);
        itemPicture.setAdapter(myConsultPictureAdapter);
        // The adapter receives the same list instance that MyConsulMateriaQuery fills later.
        myConsultPictureAdapter.setList(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecording.setLayoutManager(linearLayoutManager);
        myConsultPicturedingAdapter = new MyConsultPicturedingAdapter(this);
        itemRecording.setAdapter(myConsultPicturedingAdapter);
        myConsultPicturedingAdapter.setOnConsultAudioClick(new MyConsultPlayAudioAdapter.onConsultAudioClick() {
            @Override
            public void onclickListen(int position, String url) {
                // A tap on the row that is already current toggles it: if it is playing, it is
                // paused and its offset saved; if not, playback resumes where the player stopped.
                if (ConsultPlayAudioManage.getInstance().getCurrPlayId() == position) {
                    if (ConsultPlayAudioManage.getInstance().isPlay()) {
                        ConsultPlayAudioManage.getInstance().PusePlay();
                        // The offset is saved under the play id turned into a string (for example
                        // key "2" for id 2) and read back when that row is started again.
                        SPManager.savePlayAudioPosition(ConsultPlayAudioManage.getInstance().getCurrPlayId() + "", ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                        myConsultPicturedingAdapter.setPlayIndex(position, false);
                        ILog.d("MyConsultPlayAudioActivity当前播放同一个音频正在播放 暂停了  ");
                    } else {
                        ConsultPlayAudioManage.getInstance().resumePlay();
                        ConsultPlayAudioManage.getInstance().setCurrPlayId(position);
                        myConsultPicturedingAdapter.setPlayIndex(position, true);
                        ILog.d("MyConsultPlayAudioActivity当前播放同一个音频正在播放");
                    }
                } else {
                    // A different row was tapped while audio plays. The old row is switched off
                    // and its offset saved before setCurrPlayId changes the id, because the save
                    // uses getCurrPlayId as its key.
                    if (ConsultPlayAudioManage.getInstance().isPlay()) {
                        myConsultPicturedingAdapter.setPlayIndex(ConsultPlayAudioManage.getInstance().getCurrPlayId(), false);
                        ConsultPlayAudioManage.getInstance().stopPlay();
                        SPManager.savePlayAudioPosition(ConsultPlayAudioManage.getInstance().getCurrPlayId() + "", ConsultPlayAudioManage.getInstance().getMediaPlayer().getCurrentPosition());
                        // The new row is marked as playing only after 500 ms, posted through a
                        // Handler on the current thread.
                        new Handler().postDelayed(() -> myConsultPicturedingAdapter.setPlayIndex(position, true), 500);
                        ConsultPlayAudioManage.getInstance().setCurrPlayId(position);
                        ConsultPlayAudioManage.getInstance().setPlayUrlWhilePlaying(url);
                        // Seeks only when a saved offset greater than zero exists for this
                        // position; otherwise playback starts from the beginning.
                        if (SPManager.getPlayAudioPosition(position + "") > 0) {
                            ConsultPlayAudioManage.getInstance().seekTo(SPManager.getPlayAudioPosition(position + ""));
                        }
                        ILog.d("MyConsultPlayAudioActivity当前播放不是同一个音频关闭上一个播放，开启下一个播放");
                    } else {
                        // Nothing is playing. If the manager has no MediaPlayer yet, setPlayUrl is
                        // used; otherwise the existing player takes the new URL through
                        // setPlayUrlWhilePlaying.
                        if (ConsultPlayAudioManage.getInstance().getMediaPlayer() == null) {
                            ConsultPlayAudioManage.getInstance().setPlayUrl(url);
                        } else {
                            ConsultPlayAudioManage.getInstance().setPlayUrlWhilePlaying(url);
                        }
                        if (SPManager.getPlayAudioPosition(position + "") > 0) {
                            ConsultPlayAudioManage.getInstance().seekTo(SPManager.getPlayAudioPosition(position + ""));
                        }
                        ConsultPlayAudioManage.getInstance().setCurrPlayId(position);
                        myConsultPicturedingAdapter.setPlayIndex(position, true);
                        ILog.d("MyConsultPlayAudioActivity当前播放不是同一个音频，开启下一个播放");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown happens only while audio is playing: stopPlay and the adapter's setDestroy are
        // both skipped when playback is paused.
        if (ConsultPlayAudioManage.getInstance().isPlay()) {
            ConsultPlayAudioManage.getInstance().stopPlay();
            myConsultPicturedingAdapter.setDestroy();
        }
    }

    @Override
    public void MyConsulMateriaQuery(MyConsultTingMateriaBean bean) {
        // A null bean or null data shows the empty image and hint and hides the list. Otherwise
        // each section is filled or hidden independently of the others.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getSummarAppeals() != null) {
                itemMaterialYuanshens.setText(bean.getData().getSummarAppeals());
            }
            if (bean.getData().getLogImgs() != null){
                // Comma-separated URLs: for example "a.jpg,b.jpg" adds two entries to list, which
                // is then passed to the adapter again.
                String[] result = bean.getData().getLogImgs().split(",");
                for (int i = 0; i < result.length; i++) {
                    list.add(result[i]);
                }
                myConsultPictureAdapter.setList(list);
                // itemLaigoug becomes visible when pictures, text or recordings are present. If
                // none are present, it keeps the visibility set in the layout.
                itemLaigoug.setVisibility(View.VISIBLE);
            } else {
                itemTupian.setVisibility(View.GONE);
            }
            if (bean.getData().getLogTexts() != null) {
                itemLaigoug.setVisibility(View.VISIBLE);
                itemMaterialSandas.setText(bean.getData().getLogTexts());
            } else {
                itemWenzi.setVisibility(View.GONE);
                itemWenzi1.setVisibility(View.GONE);
            }

            Gson gson=new Gson();
            // TextUtils.isEmpty rejects both null and "", while the other fields above are checked
            // only for null.
            if (!TextUtils.isEmpty(bean.getData().getLogRecording())) {
                List<MyConsultRecordingBean> myConsultRecordingBeanList = gson.fromJson(bean.getData().getLogRecording(), new TypeToken<List<MyConsultRecordingBean>>() {}.getType());
                for (int i = 0; i < myConsultRecordingBeanList.size(); i++) {
                    // Ids start at 100, so three recordings get ids 100, 101 and 102.
                    myConsultRecordingBeanList.get(i).setId(100 + i);

                }
                itemLaigoug.setVisibility(View.VISIBLE);
                myConsultPicturedingAdapter.setList(myConsultRecordingBeanList);
            } else {
                itemRecording.setVisibility(View.GONE);
                luyin.setVisibility(View.GONE);
            }

        } else {
            myConsultEmptyImg.setVisibility(View.VISIBLE);
            itemTishi.setVisibility(View.VISIBLE);
            itemLiebiao.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPage() {
        return null;
    }


    /**
     * Starts this screen and passes the given value under the extra key "source".
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsulToriginalMaterialsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void MyConsulMateriaTijiao(BaseResponse baseResponse) {

    }

    /**
     * Bound to the back image; finishing closes this screen.
     */
    @OnClick(R.id.my_conslor_detail_back)
    public void onClick() {
        finish();
    }
}
