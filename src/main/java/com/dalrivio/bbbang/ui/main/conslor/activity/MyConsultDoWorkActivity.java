/*
 * Runs the screen where a user answers one consultation task. It reads the task id from the launch
 * intent, asks the presenter for the question and shows its text and images, with the images in a
 * three-column grid that can be expanded and collapsed. The answer box enables the submit button
 * only while it holds text, and the image-picker row appears only while the soft keyboard is
 * shown. Up to 9 picked images fill a second grid. On submit with no images, the presenter is
 * called at once. With images, each file is uploaded, and the presenter is called after the last
 * success is counted. The presenter reports back through getWorkDetail and pushDowork.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultDoWorkPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDoWorkView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.SoftKeyBoardListener;
import com.dalrivio.bbbang.utils.imagepicker.ImagePicker;
import com.dalrivio.bbbang.utils.imagepicker.utils.GlideLoader;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyConsultDoWorkActivity extends BaseActivity<MyConsultDoWorkView, MyConsultDoWorkPresenter> implements MyConsultDoWorkView {

    @BindView(R.id.my_conslor_dowork_back)
    TextView myConslorDoworkBack;
    @BindView(R.id.my_conslor_dowork_push)
    TextView myConslorDoworkPush;
    @BindView(R.id.dowork_title)
    TextView doworkTitle;
    @BindView(R.id.dowork_smole_img)
    ImageView doworkSmoleImg;
    @BindView(R.id.dowork_content)
    TextView doworkContent;
    @BindView(R.id.dowork_ansow)
    EditText doworkAnsow;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.image_picker)
    ImageView imagePicker;
    @BindView(R.id.imgpicker_line)
    LinearLayout imgpickerLine;
    @BindView(R.id.doquestion_recycleview)
    RecyclerView doquestionRecycleview;
    @BindView(R.id.doansow_recycleview)
    RecyclerView doansowRecycleview;
    @BindView(R.id.open_close_tv)
    TextView openCloseTv;
    @BindView(R.id.open_close_img)
    ImageView openCloseImg;
    @BindView(R.id.open_close_line)
    LinearLayout openCloseLine;
    /**
     * Read from the intent, or 0 when the extra is absent; it is used for the detail request, the
     * submission and the analytics work_id.
     */
    private int taskId;
    MyConsultWorkDetailAdapter adapter;
    MyConsultWorkDetailAdapter ansowadapter;
    /**
     * True while the question image grid is expanded; flipped on each tap of the open/close row.
     */
    private boolean isopen=false;
    private static final int REQUEST_SELECT_IMAGES_CODE = 100;
    /**
     * The picker's last result; it is handed back to the picker on its next launch.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Local paths shown in the answer grid and uploaded on submit. It stays null until the first
     * pick, and null or empty selects the direct-submit branch.
     */
    private List<String> imglist;
    private List<String> questionImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own setup.
        isShowPassDialog=false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_do_work);
        ButterKnife.bind(this);
        initdata();
        initListen();
    }

    /**
     * Starts this screen with a source tag and the task id as extras.
     */
    public static void launch(Context context, String source, int taskId) {
        Intent intent = new Intent(context, MyConsultDoWorkActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    private void initdata() {
        taskId=getIntent().getIntExtra("taskId",0);
        // The detail request goes out here, and its result returns through getWorkDetail, which
        // fills the question adapter created just below.
        mPresenter=new MyConsultDoWorkPresenter(this,getContext());
        mPresenter.getConsultWorkDetail(taskId);
        adapter=new MyConsultWorkDetailAdapter(getContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        doquestionRecycleview.setLayoutManager(mLayoutManager);
        doquestionRecycleview.setAdapter(adapter);
        ansowadapter=new MyConsultWorkDetailAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        doansowRecycleview.setLayoutManager(manager);
        doansowRecycleview.setAdapter(ansowadapter);
        // Also called again after each new selection in onActivityResult.
        ansowadapter.setDeleteShow();
    }
    private void initListen(){
        // Gives the answer box focus as soon as the screen opens.
        doworkAnsow.setFocusable(true);
        doworkAnsow.setFocusableInTouchMode(true);
        doworkAnsow.requestFocus();
        // Submit stays off until afterTextChanged sees at least one character.
        myConslorDoworkPush.setEnabled(false);
        doworkAnsow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including a space, enables submit, while the text that is sent is
                // trimmed, so whitespace alone submits an empty answer.
                if(s.toString().length()>0){
                    myConslorDoworkPush.setTextColor(ContextCompat.getColor(getContext(),R.color.pink0));
                    myConslorDoworkPush.setEnabled(true);
                }else {
                    myConslorDoworkPush.setTextColor(ContextCompat.getColor(getContext(),R.color.grey2));
                    myConslorDoworkPush.setEnabled(false);
                }
                // Fires only when the length is exactly 2000, for example on typing the 2000th
                // character. It does not limit the input itself.
                if(s.toString().length()==2000){
                    IToast.show("最多输入2000字哦～");
                }
            }
        });
        // Ties the image-picker row to the keyboard, so the picker and keyboard-hide buttons can
        // be reached only while typing.
        SoftKeyBoardListener.setListener(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            public void keyBoardShow(int height) {
                ILog.d("显示"+height);
                imgpickerLine.setVisibility(View.VISIBLE);
            }

            public void keyBoardHide(int height) {
                ILog.d("隐藏 "+ height);
                imgpickerLine.setVisibility(View.GONE);
            }
        });

    }
    @Override
    public String getPage() {
        // A null page name is passed into every analytics event sent by submit.
        return null;
    }

    @Override
    public void getWorkDetail(MyConsultWorkDetailBean detailBean) {
        doworkTitle.setText(detailBean.getData().getQuestion());
        doworkContent.setText(detailBean.getData().getQuestionText());
        if(detailBean.getData().getQuestionImg()!=null&&detailBean.getData().getQuestionImg().size()>0){
            questionImg=detailBean.getData().getQuestionImg();
            adapter.setList(questionImg);
            doquestionRecycleview.setVisibility(View.GONE);
            Glider.loadCrop(
                    getContext(),
                    doworkSmoleImg,
                    detailBean.getData().getQuestionImg().get(0)
            );
            openCloseLine.setVisibility(View.VISIBLE);
        }else {
            doworkSmoleImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void pushDowork(BaseResponse response) {
        IToast.show("发布成功");
        finish();
    }

    //启动图片选取器
    private void openImagePicker() {
        // Images only, with no camera, no GIFs and at most 9 files.
        ImagePicker
                .getInstance()
                .setTitle("所有照片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .filterGif(true)
                .setMaxCount(9)
                .setSingleType(true)
                .setImagePaths(mImagePaths)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the result intent is expected to be present and to carry the
            // selectItems list.
            mImagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < mImagePaths.size(); i++) ILog.d("当前选中图片路径：" + mImagePaths.get(i));
            // A new list replaces the earlier selection instead of adding to it, and it is kept
            // apart from mImagePaths.
            imglist=new ArrayList<>();
            imglist.addAll(mImagePaths);
            ansowadapter.setList(imglist);
            ansowadapter.setDeleteShow();
        }
    }
    /**
     * The back key can dismiss the dialog, but touching outside it cannot.
     */
    private LoadingDailog showUploadDialog() {
        return new LoadingDailog.Builder(getContext())
                .setMessage("正在上传")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }
    /**
     * Remote results gathered in the order the success callbacks arrive.
     */
    private List<String> uploadimglist=new ArrayList<>();
    private void uploadImage(List<String> filePath, LoadingDailog loadingDialog) {
        FileUploadManager uploadManager = new FileUploadManager(this);
        // The counter and result list are reset so that a repeated submit, for example after a
        // failure, starts again from zero.
        size=0;
        uploadimglist.clear();
        loadingDialog.show();
        // Each file gets its own upload call with a one-element list, and each has its own
        // callback.
        for (int i = 0; i < filePath.size(); i++) {
            uploadManager.start(Arrays.asList(filePath.get(i)), "image",true,new UploadFileListResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> response) {
                    // 上传完成回调
                    size++;
                    ILog.d("photo"+size+"上传成功");
                    // Only the first returned entry is kept. An empty or null response still
                    // counts toward size, so the list can end up shorter than the number of files.
                    if(response!=null&&response.size()>0){
                        ILog.d("photo"+new Gson().toJson(response));
                        uploadimglist.add(response.get(0));
                    }
                    // Submits when the success count equals the file count. For example, with 3
                    // files the third success sends all collected results. A failure means the
                    // count never reaches the file count, so nothing is submitted.
                    if(size==filePath.size()){
                        loadingDialog.cancel();
                        ILog.d("photo"+new Gson().toJson(uploadimglist));
                        mPresenter.pushDoWork(taskId,uploadimglist,doworkAnsow.getText().toString().trim());
                    }
                }
                @Override
                public void onFailure(String message, int code) {
                    // 失败返回错误信息
                    ILog.d(message);
                    // Other uploads from the same submit may still be in flight when the dialog
                    // closes.
                    loadingDialog.cancel();
                    IToast.show("上传失败，请重试");
                }
                @Override
                public void onStart() {
                }
                @Override
                public void onProgress(int current, int total) {
                }
            });
        }

    }
    /**
     * Number of upload success callbacks seen in the current submit.
     */
    int size=0;
    /**
     * Sends a click analytics event named by element, tagged with the task id as work_id.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page(getPage())
                .addParameter("work_id",taskId+"")
                .create());
    }
    @OnClick({R.id.my_conslor_dowork_back, R.id.my_conslor_dowork_push, R.id.image_down, R.id.image_picker,R.id.open_close_line})
    public void onViewClicked(View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            case R.id.my_conslor_dowork_back:
                submit("do_work_cancel");
                finish();
                break;
            case R.id.my_conslor_dowork_push:
                submit("do_work_submit");
                // With no picked images, the presenter receives null in place of an image list.
                if(imglist==null||imglist.size()==0){
                    mPresenter.pushDoWork(taskId,null,doworkAnsow.getText().toString().trim());
                }else {
                    uploadImage(imglist,showUploadDialog());
                }
                break;
            case R.id.image_down:
                imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(doworkAnsow.getWindowToken(), 0);
                }
                break;
            case R.id.image_picker:
                // Blocks reopening only at exactly 9 images, which the picker's own cap of 9 keeps
                // as the maximum.
                if(imglist!=null&&imglist.size()==9){
                    IToast.show("最多选择9张哦~");
                    return;
                }
                openImagePicker();
                break;
            case R.id.open_close_line:
                // Expanding swaps the thumbnail for the full grid and collapsing swaps them back,
                // with the label and icon changing to match.
                isopen=!isopen;
                if(isopen){
                    submit("do_work_open");
                    doworkSmoleImg.setVisibility(View.GONE);
                    doquestionRecycleview.setVisibility(View.VISIBLE);
                    openCloseTv.setText("收起");
                    openCloseImg.setImageResource(R.mipmap.dowork_close);

                }else {
                    openCloseTv.setText("展开");
                    openCloseImg.setImageResource(R.mipmap.dowork_open);
                    doquestionRecycleview.setVisibility(View.GONE);
                    doworkSmoleImg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
