/*
 * Shows a list of common questions together with a QR image whose source is the salesNumber extra.
 * init loads the list through MyProblemPresenter into MyProblemAdapter, and getProblem shows the
 * result. A long press on the image logs a click, checks storage permissions and, if they are
 * granted, opens SaveImgDialog. The dialog's save button writes the image through
 * ImageUtils.saveBitmapWithGlide and reports the outcome in a toast. Page views and clicks are
 * sent to BBAnalytics through the two submit overloads.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyProblemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyProblemListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyProblemPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyProblemView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.dialog.SaveImgDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;

public class MyProblemActivity extends BaseActivity<MyProblemView, MyProblemPresenter> implements MyProblemView {
    @BindView(R.id.psy_recycleview)
    RecyclerView psyRecycleview;
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_share)
    ImageView myShare;
    @BindView(R.id.ask_type_code)
    ImageView askTypeCode;
    @BindView(R.id.psychol_asktype_list_tv1)
    TextView psycholAsktypeListTv1;
    @BindView(R.id.psychol_asktype_list_tv3)
    TextView psycholAsktypeListTv3;
    @BindView(R.id.psychol_asktype_list_tv2)
    ImageView psycholAsktypeListTv2;
    @BindView(R.id.psychol_asktype_list_line)
    LinearLayout psycholAsktypeListLine;
    @BindView(R.id.item_sfd)
    RelativeLayout itemSfd;
    private MyProblemAdapter adaptre;
    /**
     * Taken from the launch intent; it is both the image source for Glider and the path handed to
     * the save.
     */
    private String salesNumber;
    /**
     * A new instance is built on every long press.
     */
    private AndroidPermissions mPermissions;
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Created on first use and reused by later long presses.
     */
    private SaveImgDialog saveImgDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_problem);
        ButterKnife.bind(this);
        // Read before init, because init loads the image from it. If the extra is absent the value
        // is null.
        salesNumber = getIntent().getStringExtra("salesNumber");
        init();
        // Page-view event; its page comes from getPage.
        submit("show", "psy_common_problem_pageview");
    }


    private void init() {
        // The share button in the shared layout is hidden on this screen.
        myShare.setVisibility(View.GONE);
        myConsultDetailTitle.setText("常见问题");
        mPresenter = new MyProblemPresenter(this, getContext());
        mPresenter.getMyProblem();
        psyEmptyImg.setVisibility(View.VISIBLE);
        adaptre = new MyProblemAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        psyRecycleview.setLayoutManager(manager);
        psyRecycleview.setAdapter(adaptre);

        itemSfd.setVisibility(View.VISIBLE);
        // The image container is shown, then the image is loaded into askTypeCode from
        // salesNumber.
        Glider.loadInside(this, askTypeCode, salesNumber);
        // Long press on the QR code offers to save it to the gallery
        askTypeCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                submit("psy_common_problem_code");
                getPermission(salesNumber);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });


    }

    public static void lunch(Context context, String salesNumber, String source) {
        Intent intent = new Intent(context, MyProblemActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("salesNumber", salesNumber);
        context.startActivity(intent);
    }

    /**
     * The caller chooses the event and element; the page comes from getPage.
     */
    private void submit(String event, String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page(getPage())
                .create());
    }

    /**
     * Always sends a "click" event with a fixed page string, the same string that getPage returns.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .element(element)
                .event("click")
                .page("psy_commom_problem")
                .create());
    }

    private void getPermission(String salesNumber) {
        mPermissions = new AndroidPermissions(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(salesNumber);
    }

    /**
     * If permissions are granted, the save dialog opens at once. Otherwise a request is made with
     * PERMISSIONS_REQUEST_CODE and no dialog is shown on this call.
     */
    private void doChecking(String salesNumber) {
        if (mPermissions.checkPermissions()) {
            saveImageDialog(salesNumber);
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * The dialog is reused, but every call sets a new listener on its save button, so a tap always
     * saves the imgpath from the latest call.
     */
    private void saveImageDialog(String imgpath) {
        if (saveImgDialog == null) {
            saveImgDialog = new SaveImgDialog(getContext());
        }
        saveImgDialog.show();
        saveImgDialog.getSaveImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the save begins. The current millisecond time in the
                // file name gives each save its own name.
                saveImgDialog.cancel();
                ImageUtils.saveBitmapWithGlide(getContext(), imgpath, "psy_qrcode_" + System.currentTimeMillis(),
                        new OnSaveFileCallBack() {
                            @Override
                            public void onSaveSuccess(String filePath) {
                                IToast.show("保存成功");
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                IToast.show("保存失败，请重试");
                            }
                        });
            }
        });
    }


    @Override
    public void getProblem(MyPsyProblemListBean response) {
        if (response != null && response.getData() != null) {
            // Null data leaves the empty image visible. An empty non-null list also keeps it visible.
            adaptre.setList(response.getData());
            psyEmptyImg.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Same string as the fixed page in the one-argument submit, so both kinds of event report the
     * same page.
     */
    @Override
    public String getPage() {
        return "psy_commom_problem";
    }

    /**
     * my_share is bound, but only the back view has a case; any other id does nothing.
     */
    @OnClick({R.id.my_conslor_detail_back, R.id.my_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
        }
    }

}
