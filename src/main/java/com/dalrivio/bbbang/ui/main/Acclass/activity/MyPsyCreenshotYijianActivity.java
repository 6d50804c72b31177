/*
 * Shows the screenshot whose path arrives in the launching intent and lets the user type feedback
 * about it. Submitting checks that the text is not blank, shows a loading dialog and uploads each
 * path in list one at a time through FileUploadManager. Each success adds the returned reference
 * to uploadimglist and counts itself in size, and when the count reaches the number of paths,
 * feedback posts the text with the first reference. Tapping the image opens PsyConsultImageDialog
 * over the same list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.PsyConsultImageDialog;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @desc:我的问题反馈
 */

public class MyPsyCreenshotYijianActivity extends BaseActivity {

    @BindView(R.id.item_shuru)
    EditText itemShuru;
    @BindView(R.id.workdetail_img)
    ImageView workdetailImg;
    @BindView(R.id.item_yijian_tijiao)
    TextView itemYijianTijiao;
    /**
     * Holds the local image paths for both the upload and the image viewer; init adds the intent
     * path once, so the list has one entry per screen.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Collects remote references in the order uploads succeed; feedback sends only element 0.
     */
    private List<String> uploadimglist = new ArrayList<>();
    private PsyConsultImageDialog dialog;
    private String path;

    /**
     * Puts source and path into the intent; onCreate reads only path.
     */
    public static void lunch(Context context, String source, String path) {
        Intent intent = new Intent(context, MyPsyCreenshotYijianActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("问题反馈", R.layout.activity_my_psy_jiepinbianji);
        ButterKnife.bind(this);
        // Read before init, because init adds this path to list and loads it into the image view.
        path = getIntent().getStringExtra("path");
        init();

    }

    private void init() {
        list.add(path);
        Glide.with(getContext()).load(path).into(workdetailImg);
        itemShuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toast appears only when the length is exactly 200, for example on typing the
                // 200th character; this listener does not shorten the text.
                if (editable.toString().length() == 200) {
                    IToast.show("最多输入200字哦～");
                }
            }
        });
    }

    @OnClick({R.id.item_yijian_tijiao, R.id.workdetail_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_yijian_tijiao:
                // Trimming makes text of spaces only count as empty, so no dialog or upload starts
                // for it.
                if (TextUtils.isEmpty(itemShuru.getText().toString().trim())) {
                    IToast.show("内容不能为空");
                    return;
                }
                // The dialog is only built here; uploadImage shows it and the upload callbacks
                // cancel it.
                LoadingDailog loadingDialog = showUploadDialog();
                uploadImage(list, loadingDialog);
                break;
            case R.id.workdetail_img:
                // Opens the viewer on list starting at index 0, which is the screenshot.
                dialog = new PsyConsultImageDialog(getContext(), list, 0);
                dialog.show();
                break;
        }
    }

    /**
     * 显示正在上传的loading
     *
     * @return
     */
    private LoadingDailog showUploadDialog() {
        // Back can dismiss the dialog but a touch outside it cannot; the caller decides when to
        // show it.
        LoadingDailog loadingDailog = new LoadingDailog.Builder(getContext())
                .setMessage("正在上传")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        return loadingDailog;
    }

    /**
     * 上传图片，全部完成后提交反馈
     */
    private void uploadImage(List<String> imglist, LoadingDailog loadingDialog) {
        // One manager starts every upload in the loop below.
        FileUploadManager ui = new FileUploadManager(this);

        // Reset before any upload starts, because each success callback compares this counter with
        // imglist.size().
        size = 0;
        loadingDialog.show();
        for (int i = 0; i < imglist.size(); i++) {
            // Each path is sent as its own single-element list, so each callback refers to exactly
            // one file.
            ui.start(Arrays.asList(imglist.get(i)),
                    "image",
                    true, new UploadFileListResultCallback<List<String>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> files) {
                            // Counts every success, even one with an empty result; with one path,
                            // the first success makes size 1, which equals the size of the list,
                            // so feedback runs.
                            size++;
                            if (files != null && files.size() > 0) {
                                ILog.d("photo" + new Gson().toJson(files));
                                uploadimglist.add(files.get(0));
                            }

                            if (size == imglist.size()) {
                                loadingDialog.cancel();
                                // The text is read again at completion, so edits made during the
                                // upload are sent.
                                feedback(itemShuru.getText().toString().trim(), uploadimglist);
                                ILog.d("photo" + new Gson().toJson(uploadimglist));
                            }

                        }

                        @Override
                        public void onFailure(String desc, int code) {
                            // A failure is logged and not counted; the dialog is closed and the
                            // user is told the upload failed.
                            ILog.d(desc);
                            loadingDialog.cancel();
                            IToast.show("上传失败");
                        }

                        @Override
                        public void onProgress(int current, int max) {

                        }
                    });
        }
    }

    /**
     * Field used by the upload callbacks; it is reset at the start of each upload.
     */
    int size = 0;

    @Override
    public String getPage() {
        return "";
    }

    /**
     * Builds the request map from the text, the first uploaded reference and a fixed source value
     * of 3.
     */
    private void feedback(String content, List<String> uploadimglist) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("img", uploadimglist.get(0));
        map.put("source", 3);
        UserInfoSubscribe.feedback(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // On success the screen closes; on a fault it stays open and shows the server
                // message.
                IToast.show("感谢您的反馈");
                finish();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
