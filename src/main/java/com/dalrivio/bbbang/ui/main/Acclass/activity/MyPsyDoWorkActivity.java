/*
 * Screen where a student writes a homework answer, attaches up to nine images and submits it. Send
 * is enabled once the text reaches 200 characters or at least one image is attached, and the text
 * watcher, the picker result and the grid's delete callback each re-check that rule. The draft
 * text is saved under a task-keyed preference in onStop and restored when the screen opens. On
 * Send, text-only answers go straight to the presenter; otherwise each image is uploaded first,
 * and the presenter is called only after every upload succeeds. The presenter's reply arrives in
 * getMyPsyWork, which shows a confirmation dialog that closes the screen.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyDoWorkPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyDoWorkView;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.SoftKeyBoardListener;
import com.dalrivio.bbbang.utils.dialog.CousreSubmitDialog;
import com.dalrivio.bbbang.utils.imagepicker.ImagePicker;
import com.dalrivio.bbbang.utils.imagepicker.utils.GlideLoader;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPsyDoWorkActivity extends BaseActivity<MyPsyDoWorkView, MyPsyDoWorkPresenter> implements MyPsyDoWorkView {
    @BindView(R.id.my_psy_dowork_back)
    ImageView myPsyDoworkBack;
    @BindView(R.id.my_psy_dowork_push)
    TextView myPsyDoworkPush;
    @BindView(R.id.my_psy_dowork_edit)
    EditText myPsyDoworkEdit;
    @BindView(R.id.my_psy_dowork_recycle)
    RecyclerView myPsyDoworkRecycle;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.image_picker)
    ImageView imagePicker;
    @BindView(R.id.input_number)
    TextView inputNumber;
    @BindView(R.id.imgpicker_line)
    RelativeLayout imgpickerLine;

    /**
     * Request code that onActivityResult matches to pick out the image picker's result.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 110;
    private List<String> questionImg;
    /**
     * Last selection returned by the picker, passed back to it so earlier choices stay checked;
     * null until the first picker result.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Paths shown in the grid; deletion removes the same index here and in mImagePaths, so the two
     * stay aligned.
     */
    private List<String> imglist = new ArrayList<String>();
    MyConsultWorkDetailAdapter ansowadapter;
    /**
     * First returned item of each successful upload in the current batch, sent with the
     * submission.
     */
    private List<String> uploadimglist = new ArrayList<>();
    /**
     * Number of successful uploads in the current batch; submission starts when it equals the
     * image count.
     */
    int size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_psy_do_work);
        ButterKnife.bind(this);
        init();
        initListen();
    }

    private void init() {
        SPManager.saveNum(1);
        mPresenter = new MyPsyDoWorkPresenter(this, getContext());
        ansowadapter = new MyConsultWorkDetailAdapter(getContext());
        GridLayoutManager manager4 = new GridLayoutManager(getContext(), 3);
        myPsyDoworkRecycle.setLayoutManager(manager4);
        myPsyDoworkRecycle.setAdapter(ansowadapter);
        ansowadapter.setDeleteShow();
        ansowadapter.setDeleteImg(new MyConsultWorkDetailAdapter.DeleteImg() {
            @Override
            public void delete(int position) {
                // Removing the same position from the picker state means the picker reopens with
                // only the remaining images checked.
                imglist.remove(position);
                mImagePaths.remove(position);
                ansowadapter.setList(imglist);
                // For example, deleting the only image with 150 characters typed greys out and
                // disables Send.
                if (imglist.size() == 0 && myPsyDoworkEdit.getText().length() < 200) {
                    myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                    myPsyDoworkPush.setEnabled(false);
                } else {
                    myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                    myPsyDoworkPush.setEnabled(true);
                }
            }
        });
    }

    private void initListen() {
        myPsyDoworkEdit.setFocusable(true);
        myPsyDoworkEdit.setFocusableInTouchMode(true);
        myPsyDoworkEdit.requestFocus();
        // Send starts disabled; the restored draft below can enable it.
        myPsyDoworkPush.setEnabled(false);
        myPsyDoworkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is under 200 characters but images are attached, neither branch
                // runs, so the attached images keep Send enabled.
                if (myPsyDoworkEdit.getText().length() >= 200) {
                    myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                    myPsyDoworkPush.setEnabled(true);
                } else if (imglist != null && imglist.size() == 0) {
                    myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                    myPsyDoworkPush.setEnabled(false);
                }

                // Counts the untrimmed text, while the saved draft and the submission use the
                // trimmed text.
                inputNumber.setText(s.toString().length() + "");
            }

        });

        //获取缓存的内容
        String saveConsultText = SPManager.getPsyWrok(SPManager.CONSULT_PSY_WROK + SPManager.getTaskId());
        // setText runs the watcher added above, which already applies the 200-character rule and
        // updates the counter; the cursor is then moved to the end of the restored text.
        if (saveConsultText != null) {
            myPsyDoworkEdit.setText(saveConsultText);
            inputNumber.setText(saveConsultText.length() + "");
            myPsyDoworkEdit.setSelection(myPsyDoworkEdit.getText().length());
            if (myPsyDoworkEdit.getText().length() > 200) {
                myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                myPsyDoworkPush.setEnabled(true);
            }
        }

        //监听键盘显示和隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ILog.d("显示" + height);
                // The image toolbar is visible only while the soft keyboard is showing.
                imgpickerLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                ILog.d("隐藏 " + height);
                imgpickerLine.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onStop() {
        // After the base stop, the trimmed draft is stored under the same task-id key that
        // initListen reads, so each task keeps its own draft.
        super.onStop();
        //保存作业内容
        SPManager.savePsyWrok(SPManager.CONSULT_PSY_WROK + SPManager.getTaskId(), myPsyDoworkEdit.getText().toString().trim());
    }

    /**
     * Starts this screen from the given context, putting from into the source extra.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, MyPsyDoWorkActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    /**
     * Images only, no camera, video or GIFs, at most nine; passing mImagePaths pre-selects the
     * current images.
     */
    private void openImagePicker() {
        ImagePicker.getInstance()
                .setTitle("所有照片")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setMaxCount(9)//设置最大选择图片数目
                .setSingleType(true)//设置图片视频不能同时选择
                .setImagePaths(mImagePaths)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //添加图片返回
            mImagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < mImagePaths.size(); i++) {
                ILog.d("当前选中图片路径：" + mImagePaths.get(i));
            }
            imglist.clear();
            // With an empty selection, Send depends on text alone: under 200 characters disables it.
            if (mImagePaths.size() > 0) {
                myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                myPsyDoworkPush.setEnabled(true);
            } else if (myPsyDoworkEdit.getText().length() < 200) {
                myPsyDoworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                myPsyDoworkPush.setEnabled(false);
            }
            imglist.addAll(mImagePaths);
            ansowadapter.setList(imglist);
            ansowadapter.setDeleteShow();
        }
    }

    /**
     * Builds the upload dialog without showing it; back can cancel it but a tap outside cannot.
     * uploadImage shows it.
     */
    private LoadingDailog showUploadDialog() {
        LoadingDailog loadingDialog = new LoadingDailog.Builder(getContext())
                .setMessage("正在上传")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        return loadingDialog;
    }

    /**
     * Starts one upload per image and resets the counter and result list first. Each success
     * increments size. For example, with three images the third success cancels the dialog and
     * submits. A failure only logs and cancels the dialog, so the count never reaches the total
     * and nothing is submitted.
     */
    private void uploadImage(List<String> imglist, LoadingDailog loadingDialog) {
        FileUploadManager fileUploadManager = new FileUploadManager(this);
        size = 0;
        uploadimglist.clear();
        loadingDialog.show();
        for (int i = 0; i < imglist.size(); i++) {
            fileUploadManager.start(Arrays.asList(imglist.get(i)), "image", true, new UploadFileListResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    size = size + 1;
                    ILog.d("photo" + size + "上传成功");
                    if (data != null && data.size() > 0) {
                        ILog.d("photo" + new Gson().toJson(data));
                        // Only the first returned item is kept, and the list grows in the order
                        // the success callbacks arrive.
                        uploadimglist.add(data.get(0));
                    }
                    if (size == imglist.size()) {
                        loadingDialog.cancel();
                        // The submission reads the text at completion time, trimmed.
                        mPresenter.getMyPsyDoWork(SPManager.getTaskId(), SPManager.getStudentId(), uploadimglist, myPsyDoworkEdit.getText().toString().trim());
                        ILog.d("photo" + new Gson().toJson(uploadimglist));
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress, int total) {

                }

                @Override
                public void onFailure(String errorMsg, int errorCode) {
                    ILog.d(errorMsg);
                    loadingDialog.cancel();
                }
            });
        }
    }

    @OnClick({R.id.my_psy_dowork_back, R.id.my_psy_dowork_push, R.id.image_down, R.id.image_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_psy_dowork_back:
                finish();
                break;
            case R.id.my_psy_dowork_push:
                submit("psy_xwork_submit");
                // Without images there is nothing to upload, so the presenter is called directly
                // with a null image list.
                if (imglist == null || imglist.size() == 0) {
                    mPresenter.getMyPsyDoWork(SPManager.getTaskId(), SPManager.getStudentId(), null, myPsyDoworkEdit.getText().toString().trim());
                } else {
                    uploadImage(imglist, showUploadDialog());
                }
                break;
            case R.id.image_down:
                //取消软键盘的显示
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, which in turn hides the image toolbar through the
                // keyboard listener.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(myPsyDoworkEdit.getWindowToken(), 0);
                }
                break;
            case R.id.image_picker:
                submit("psy_xwork_insert_photograph");
                // Blocks at exactly nine, the picker's maximum, and shows a toast instead of
                // opening the picker.
                if (imglist != null && imglist.size() == 9) {
                    IToast.show("最多选择9张哦~");
                    return;
                }
                openImagePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public String getPage() {
        return "psy_xwork";
    }

    /**
     * Sends a click analytics event for the given element, tagged with this page and the current
     * task id.
     */
    private void submit(String elemnt) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(elemnt)
                .page(getPage())
                .addParameter("work_id", SPManager.getTaskId() + "")
                .create()
        );
    }

    /**
     * Sends the result event that marks a successful submission.
     */
    private void submit() {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("result")
                .element("psy_xwork_submit_suc")
                .page(getPage())
                .addParameter("work_id", SPManager.getTaskId() + "")
                .create()
        );
    }

    @Override
    public void getMyPsyWork(MyPsyHomeWorkBean bean) {
        // If the bean or its data is null, nothing happens: the text is kept and no dialog
        // appears.
        if (bean != null && bean.getData() != null) {
            // Clearing the text means the onStop that follows finish saves an empty draft for this
            // task.
            myPsyDoworkEdit.setText("");
            submit();
            CousreSubmitDialog cousreSubmitDialog = new CousreSubmitDialog(getContext());
            cousreSubmitDialog.show();
            // The dialog shows the message returned by the server.
            cousreSubmitDialog.getItem_tishiyu().setText(bean.getData().getMsg());
            cousreSubmitDialog.setCanceledOnTouchOutside(false);
            cousreSubmitDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button logs its click, dismisses the dialog and closes the screen.
                    submit("psy_xwork_submit_suc_ok");
                    cousreSubmitDialog.cancel();
                    finish();
                }
            });
        }
    }
}
