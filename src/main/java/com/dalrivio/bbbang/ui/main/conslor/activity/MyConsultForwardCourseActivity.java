/*
 * Lets the user pick one of their consult rooms and send a course or a package into it. onCreate
 * reads the ids, title and source from the intent, loads the room list through
 * ConsultSubscribe.getConsultList and fills a MyConsultAdapter. A tap on a room reaches
 * showForwardDialog through the adapter's forward listener. Confirming the dialog calls forward,
 * which posts to ConsultSubscribe.forwardCpkCourse and closes the screen on success. The intent
 * extras are read once into fields and used later by the dialog and by forward.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.ForwardCourseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享到咨询室: lists the user's consult rooms; picking one and confirming sends the course (or,
 * from a package page, the whole package) into that room.
 */
public class MyConsultForwardCourseActivity extends BaseActivity {
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.forward_course_recycle)
    RecyclerView forwardCourseRecycle;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    /**
     * Read from the id extra, 0 when missing; it is only sent when source is course.
     */
    private int courseId;
    private int coursePackageId;
    /**
     * Shown in the confirm dialog as the item being shared.
     */
    private String title;
    /**
     * Compared with "course" in forward; any other value, or none, forwards the package with no
     * course ids.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_forward_course);
        ButterKnife.bind(this);
        courseId = getIntent().getIntExtra("id", 0);
        coursePackageId = getIntent().getIntExtra("packageId", 0);
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("source");
        myConsultDetailTitle.setText("选择咨询室");
        forwardCourseRecycle.setLayoutManager(new LinearLayoutManager(this));
        MyConsultAdapter adapter = new MyConsultAdapter();
        // Rooms report taps through this method reference, which receives the room id, avatar and
        // name.
        adapter.setOnForwardClickListen(this::showForwardDialog);
        forwardCourseRecycle.setAdapter(adapter);
        ConsultSubscribe.getConsultList(new OnSuccessAndFaultListener<MyConsultBean>() {
            @Override
            public void onSuccess(MyConsultBean result) {
                // Rooms without an IM id are left out. For example, three rooms where one has an
                // empty imId show as two entries.
                List<MyConsultBean.DataBean.RoomsBean> rooms = new ArrayList<>();
                if (result != null && result.getData() != null && result.getData().getRooms() != null) {
                    for (MyConsultBean.DataBean.RoomsBean room : result.getData().getRooms()) {
                        if (!TextUtils.isEmpty(room.getImId())) {
                            rooms.add(room);
                        }
                    }
                }
                // Visibility is set from the filtered list, so a response whose rooms all lack an
                // IM id also shows the empty image.
                myConsultEmptyImg.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(rooms, getContext());
            }

            // On failure only the message is shown; the list and the empty image stay as they
            // were.
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * id is the course (or, from a package page, the package), packageId the package it belongs to.
     */
    public static void launch(Context context, int id, int packageId, String title, String source) {
        Intent intent = new Intent(context, MyConsultForwardCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("packageId", packageId);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * The share handler captures the room id, so the dialog does not have to carry it. Cancel and
     * share both dismiss the dialog.
     */
    private void showForwardDialog(int roomId, String avatar, String roomName) {
        ForwardCourseDialog dialog = new ForwardCourseDialog(getContext());
        dialog.show();
        Glider.loadCrop(getContext(), dialog.getAvatar(), avatar);
        dialog.getName().setText(roomName);
        dialog.getTitle().setText(title);
        dialog.getCancel().setOnClickListener(v -> dialog.cancel());
        dialog.getShare().setOnClickListener(v -> {
            dialog.cancel();
            forward(roomId);
        });
    }

    /**
     * A course page sends its course within its package; a package page sends the package alone.
     */
    private void forward(int roomId) {
        // For example, source "course" with courseId 12 sends [12]; a null or different source
        // sends an empty list with the same package id.
        List<Integer> courseIds = "course".equals(from) ? Collections.singletonList(courseId) : new ArrayList<>();
        ConsultSubscribe.forwardCpkCourse(roomId, coursePackageId, courseIds, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                IToast.show("已分享到咨询室");
                // Closes only after a successful send. On a fault the screen stays open, so
                // another room can be tried.
                finish();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public String getPage() {
        return null;
    }
}
