/*
 * Screen for writing a new consult work item: a title, a body and up to 9 images. A draft is
 * restored from SPManager in init() and written back in onStop(), so unfinished input survives
 * leaving the screen. The publish button is enabled only while both title and content hold text.
 * Publishing goes straight to the presenter when no images are chosen. Otherwise uploadImage()
 * first uploads each local image and then hands the returned values to the presenter.
 * MyConsultNewWork() is the success callback: it clears the form and closes the screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyConsulWrokBean;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultNewWorkPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultNewWorkView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.SoftKeyBoardListener;
import com.dalrivio.bbbang.utils.imagepicker.ImagePicker;
import com.dalrivio.bbbang.utils.imagepicker.utils.GlideLoader;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyConsultNewWorkActivity extends BaseActivity<MyConsultNewWorkView, MyConsultNewWorkPresenter> implements MyConsultNewWorkView {
    @BindView(R.id.my_conslor_newwork_back)
    TextView myConslorNewworkBack;
    @BindView(R.id.my_conslor_newwork_push)
    TextView myConslorNewworkPush;
    @BindView(R.id.consult_newwork_title)
    EditText consultNewworkTitle;
    @BindView(R.id.consult_newwork_content)
    EditText consultNewworkContent;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.image_picker)
    ImageView imagePicker;
    @BindView(R.id.imgpicker_line)
    LinearLayout imgpickerLine;
    @BindView(R.id.newwork_recycleview)
    RecyclerView newworkRecycleview;
    /**
     * Read from the launch intent in init(), defaulting to 0, and passed with every creation
     * request.
     */
    private int roomId;
    /**
     * Results of the current upload run, filled by the upload callbacks and sent to the presenter
     * once every image has succeeded.
     */
    private List<String> uploadimglist = new ArrayList<>();
    /**
     * Local image paths shown in the grid. The adapter, the picker result, the delete callback,
     * the draft save and the publish click all share this one list.
     */
    private List<String> uploadimglists = new ArrayList<>();
    MyConsultWorkDetailAdapter adapter;
    /**
     * Number of successful uploads in the current run, compared with the path count to detect
     * completion.
     */
    int size = 0;
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private List<String> imglist;

    /**
     * roomId is the only extra this class reads back.
     */
    public static void launch(Context context, String source, int roomId) {
        Intent intent = new Intent(context, MyConsultNewWorkActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_new_work);
        ButterKnife.bind(this);
        // Disabled until both fields have text, because the text watchers and init() only turn it
        // on in that case.
        myConslorNewworkPush.setEnabled(false);
        init();
        initListen();
    }

    /**
     * Draft holder that onStop() fills and serialises.
     */
    MyConsulWrokBean wrokBean = new MyConsulWrokBean();

    private void init() {
        consultNewworkTitle.setFocusable(true);//Edittext获取焦点
        consultNewworkTitle.setFocusableInTouchMode(true);
        consultNewworkTitle.requestFocus();
        // A missing extra gives 0.
        roomId = getIntent().getIntExtra("roomId", 0);
        mPresenter = new MyConsultNewWorkPresenter(this, getContext());
        adapter = new MyConsultWorkDetailAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        newworkRecycleview.setLayoutManager(manager);
        newworkRecycleview.setAdapter(adapter);
        // Restores the saved draft, if any, into the fields and the image grid.
        String serverWrok = SPManager.getServerWrok();
        Gson gson = new Gson();
        MyConsulWrokBean myConsulWrokBean = gson.fromJson(serverWrok, MyConsulWrokBean.class);
        if (myConsulWrokBean != null) {
            consultNewworkTitle.setText(myConsulWrokBean.getTitle());
            consultNewworkContent.setText(myConsulWrokBean.getText());
            consultNewworkTitle.setSelection(myConsulWrokBean.getTitle().length());
            if (myConsulWrokBean.getList() != null && myConsulWrokBean.getList().size() > 0) {
                uploadimglists.addAll(myConsulWrokBean.getList());
                adapter.setList(uploadimglists);
                adapter.setDeleteShow();
            }
            // The text watchers are attached only later in initListen(), so setting the restored
            // text does not update the button; its state is set here instead.
            if (consultNewworkTitle.getText().length() > 0 && consultNewworkContent.getText().length() > 0) {
                setPushText(true);
            }
        }
        // Removes the deleted image's path at the adapter position and re-sets the same list, so
        // the grid and the later upload both drop it.
        adapter.setDeleteImg(new MyConsultWorkDetailAdapter.DeleteImg() {
            @Override
            public void delete(int position) {
                uploadimglists.remove(position);
                adapter.setList(uploadimglists);
            }
        });
    }

    /**
     * Runs each time the screen stops, including after a successful publish. Because
     * MyConsultNewWork() has emptied the fields and the list before finish(), an empty draft is
     * what gets stored in that case.
     */
    @Override
    protected void onStop() {
        super.onStop();
        wrokBean.setTitle(consultNewworkTitle.getText().toString().trim());
        wrokBean.setText(consultNewworkContent.getText().toString().trim());
        // An empty image list is not written into the bean.
        if (uploadimglists != null && uploadimglists.size() > 0) {
            wrokBean.setList(uploadimglists);
        }
        SPManager.saveServerWrok(new Gson().toJson(wrokBean));//存储每次作业数据
    }

    private void initListen() {
        consultNewworkTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables publishing only when the title has any character and the trimmed content is
            // non-empty. For example, a title "a" with content of only spaces keeps the button
            // disabled.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && !TextUtils.isEmpty(consultNewworkContent.getText().toString().trim())) {
                    setPushText(true);
                } else {
                    setPushText(false);
                }
            }
        });
        consultNewworkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check mirrors the title watcher, but here the title is trimmed and the
                // content is not.
                if (s.toString().length() > 0 && !TextUtils.isEmpty(consultNewworkTitle.getText().toString().trim())) {
                    setPushText(true);
                } else {
                    setPushText(false);
                }
                // The toast appears only on an edit that leaves the content at exactly 2000
                // characters.
                if (s.toString().length() == 2000) {
                    IToast.show("最多输入2000字哦～");
                }
            }
        });

        // The image toolbar row is visible only while the soft keyboard is shown.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ILog.d("显示" + height);
                imgpickerLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                ILog.d("隐藏 " + height);
                imgpickerLine.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Button state is shown both by enabled and by text colour: pink when enabled, grey when
     * disabled.
     */
    private void setPushText(boolean isPush) {
        if (isPush) {
            myConslorNewworkPush.setEnabled(true);
            myConslorNewworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        } else {
            myConslorNewworkPush.setEnabled(false);
            myConslorNewworkPush.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
        }
    }

    @Override
    public String getPage() {
        return "new_work";
    }

    /**
     * Sends a click analytics event tagged with this screen's page name.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page(getPage())
                .create());
    }

    /**
     * Creation succeeded. Clearing the text also fires the watchers, which disable the publish
     * button again.
     */
    @Override
    public void MyConsultNewWork(BaseResponse baseResponse) {
        IToast.show("作业新建成功");
        uploadimglists.clear();
        consultNewworkTitle.setText("");
        consultNewworkContent.setText("");
        wrokBean.setList(uploadimglists);
        finish();
    }

    private ArrayList<String> mImagePaths;

    private void openImagePicker() {
        // At most 9 images. Passing the current list pre-selects the images already shown, so the
        // result is the full selection, not an addition.
        ImagePicker.getInstance()
                .setTitle("所有照片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .filterGif(true)
                .setMaxCount(9)
                .setSingleType(true)
                .setImagePaths(new ArrayList<>(uploadimglists))
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request code is handled. Cancelling the picker leaves
        // the current list unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            mImagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < mImagePaths.size(); i++) {
                ILog.d("当前选中图片路径：" + mImagePaths.get(i));
            }
            // The picker was seeded with the current paths, so its result replaces the list rather
            // than adding to it.
            uploadimglists.clear();
            imglist = new ArrayList<>();
            imglist.addAll(mImagePaths);
            uploadimglists.addAll(mImagePaths);
            adapter.setList(uploadimglists);
            adapter.setDeleteShow();
        }
    }

    private LoadingDailog showUploadDialog() {
        return new LoadingDailog.Builder(getContext())
                .setMessage("正在上传")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    /**
     * Starts one upload per image path. Each success adds that upload's first returned value to
     * uploadimglist and increments size. When size equals the number of paths, for example 3 of 3,
     * the dialog closes and the presenter is called with the collected values.
     */
    private void uploadImage(List<String> imgPaths, LoadingDailog loadingDialog) {
        FileUploadManager uploadManager = new FileUploadManager(this);
        // Reset so that a retry after a failure starts counting from zero with an empty result
        // list.
        size = 0;
        uploadimglist.clear();
        loadingDialog.show();
        // 开启队列执行上传任务
        for (int i = 0; i < imgPaths.size(); i++) {
            // Each call gets a single-element list, so each image has its own callback.
            uploadManager.start(Arrays.asList(imgPaths.get(i)), "image", true, new UploadFileListResultCallback<List<String>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<String> list) {
                    size++;
                    ILog.d("photo" + size + "上传成功");
                    // A success with an empty or null list still counts towards completion but
                    // adds nothing.
                    if (list != null && list.size() > 0) {
                        ILog.d("photo" + new Gson().toJson(list));
                        uploadimglist.add(list.get(0));
                    }
                    if (size == imgPaths.size()) {
                        loadingDialog.cancel();
                        ILog.d("photo" + new Gson().toJson(uploadimglist));
                        mPresenter.MyConsultNewWork(roomId, consultNewworkTitle.getText().toString().trim(), consultNewworkContent.getText().toString().trim(), uploadimglist);
                    }
                }

                @Override
                public void onFailure(String errMsg, int errCode) {
                    ILog.d(errMsg);
                    loadingDialog.cancel();
                    IToast.show("图片上传失败，请重试");
                }

                @Override
                public void onProgress(int total, int current) {
                }
            });
        }

    }

    @OnClick({R.id.my_conslor_newwork_back, R.id.my_conslor_newwork_push, R.id.image_down, R.id.image_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_newwork_back:
                submit("new_work_cancel");
                finish();
                break;
            case R.id.my_conslor_newwork_push:
                submit("new_work_release");
                // With no images, the request is sent directly with a null image list and no
                // dialog.
                if (uploadimglists == null || uploadimglists.size() == 0) {
                    mPresenter.MyConsultNewWork(roomId, consultNewworkTitle.getText().toString().trim(), consultNewworkContent.getText().toString().trim(), null);
                } else {
                    uploadImage(uploadimglists, showUploadDialog());
                }
                break;
            case R.id.image_down:
                // Hides the keyboard, which through the keyboard listener also hides the image
                // toolbar row.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(consultNewworkContent.getWindowToken(), 0);
                }
                break;
            case R.id.image_picker:
                // The limit counts the images currently in the list, after deletions.
                if (uploadimglists.size() == 9) {
                    // Returns before the analytics event, so a blocked attempt is not recorded as
                    // a picker click.
                    IToast.show("已经选择9张了哦~");
                    return;
                }
                submit("new_work_insert_photograph");
                openImagePicker();
                break;
        }
    }
}
