/*
 * Loads the user's consult rooms, picks the one flagged as hotline, and fills a summary card with
 * its names, avatar, service progress and next session time. initView starts the request and wires
 * the card click. onSuccess scans the rooms and calls setPageData, which copies roomId and imId
 * into fields. The click listener reads those fields at tap time, so a tap before a hotline room
 * has loaded launches MyConsultIMActivity with roomId 0 and a null imId.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HotLineConsultFragment extends BaseFragment {
    @BindView(R.id.consult_end)
    TextView consultend;
    @BindView(R.id.my_consult_item_head)
    CircleImageView headimg;
    @BindView(R.id.my_consult_item_name)
    TextView consulttitle;
    @BindView(R.id.consult_tv)
    TextView nextTimeTV;
    @BindView(R.id.consult_next_time)
    TextView nexttime;
    @BindView(R.id.consult_visit)
    TextView visitername;
    @BindView(R.id.consult_consult)
    TextView consultname;
    @BindView(R.id.consult_chaperone)
    TextView chaperonename;
    @BindView(R.id.consult_tv4)
    TextView consult_tv4;
    @BindView(R.id.consult_assistant)
    TextView assistantname;
    @BindView(R.id.my_consult_progress)
    ProgressBar consultprgress;
    @BindView(R.id.consult_progress_tv)
    TextView progresstv;
    @BindView(R.id.consult_constra)
    ConstraintLayout consultConstra;
    /**
     * Only setPageData sets these; both keep their defaults of 0 and null if no room has
     * getHotline() == 1.
     */
    int roomId;
    String imId;
    private MyConsultBean.DataBean.RoomsBean roomsBean;
    @BindView(R.id.hot_line_room_relate)
    RelativeLayout hotLineRoomRelate;

    @Override
    protected int getLayoutId() {
        return R.layout.hot_line_consult_fragment;
    }

    @Override
    protected void initView(View view) {
        getConsultRoomList();
        consultConstra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyConsultIMActivity.launch(getContext(), "", roomId, imId);
            }
        });
    }

    public void getConsultRoomList() {
        ConsultSubscribe.getConsultList(new OnSuccessAndFaultListener<MyConsultBean>() {
            @Override
            public void onSuccess(MyConsultBean result) {
                if (result != null) {
                    // A null result, null data or empty room list leaves the card as the layout
                    // inflated it.
                    if (result.getData() != null && result.getData().getRooms() != null && result.getData().getRooms().size() > 0) {
                        List<MyConsultBean.DataBean.RoomsBean> rooms = result.getData().getRooms();
                        for (int i = 0; i < rooms.size(); i++) {
                            // No break follows a match, so when several rooms have hotline 1, each
                            // is rendered in turn and the last one decides the visible card and
                            // the stored ids.
                            if (rooms.get(i).getHotline() == 1) {
                                roomsBean=rooms.get(i);
                                setPageData(roomsBean);
                            }
                        }
                    }

                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failure only shows the message; card data and ids from earlier are kept.
                IToast.show(errorMsg);
            }
        });
    }

    private void setPageData(MyConsultBean.DataBean.RoomsBean itemData) {
        // This is hidden each time a hotline room is rendered, and nothing here makes it visible
        // again.
        hotLineRoomRelate.setVisibility(View.GONE);
        roomId = itemData.getRoomId();
        imId = itemData.getImId();
        Glide.with(getContext())
                .load(itemData.getUserAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headimg);
        consulttitle.setText(itemData.getRoomName());

        visitername.setText(itemData.getUserName());

        consultname.setText(itemData.getTeacherName());

        // The accompany name fills assistantname. Its label consult_tv4 is hidden along with it
        // when the name is null or empty, so no bare label shows.
        if (TextUtils.isEmpty(itemData.getAccompanyName())) {
            assistantname.setVisibility(View.GONE);
            consult_tv4.setVisibility(View.GONE);
        } else {
            assistantname.setVisibility(View.VISIBLE);
            consult_tv4.setVisibility(View.VISIBLE);
            assistantname.setText(itemData.getAccompanyName());
        }
        chaperonename.setText(itemData.getAssistantName());

        // For example, 3 sessions had out of 10 gives the text 3/10次, a bar maximum of 10 and
        // progress 3.
        progresstv.setText(itemData.getHavingServerTimes() + "/" + itemData.getServerTimes() + "次");
        // Max is set before progress because ProgressBar clamps progress to the current max; in
        // the reverse order a count above the old max would be cut down.
        consultprgress.setMax(itemData.getServerTimes());
        consultprgress.setProgress(itemData.getHavingServerTimes());
        // Status 3 shows the ended label and hides the next time row. Any other status hides the
        // label and shows the row only when the next time string is non-empty.
        if (itemData.getRoomStatus() == 3) {
            consultend.setVisibility(View.VISIBLE);
            nextTimeTV.setVisibility(View.GONE);
            nexttime.setVisibility(View.GONE);
            consultend.setText("已结束");
        } else {
            consultend.setVisibility(View.GONE);
            if (itemData.getNextCounselorTime() != null && !TextUtils.isEmpty(itemData.getNextCounselorTime())) {
                nextTimeTV.setVisibility(View.VISIBLE);
                nexttime.setVisibility(View.VISIBLE);
                nexttime.setText(itemData.getNextCounselorTime());
            } else {
                nexttime.setVisibility(View.GONE);
                nextTimeTV.setVisibility(View.GONE);
            }
        }
    }
}
