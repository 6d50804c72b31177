/*
 * Screen where the user writes a comment on a course, optionally with photos picked from the
 * gallery or taken with the camera, and submits it. launch puts the ids, name and source into the
 * intent, and onCreate reads the id, package id and name and sets up a three-column photo grid
 * whose adapter shares mSelectedItems with the activity. Picture sources report back through
 * onRequestPermissionsResult and onActivityResult, which change mSelectedItems in place and
 * refresh the grid. onCommit validates the text, then either calls comment directly or first
 * uploads the photos in zipAndUpload and passes the returned URLs to comment. On success, comment
 * posts a CommentEvent and closes the screen.
 */
package com.dalrivio.bbbang.ui.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CommentBean;
import com.dalrivio.bbbang.event.CommentEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.FileUtils;
import com.dalrivio.bbbang.utils.GridDividerItemDecoration;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.eventutils.UploadEventHelper;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.AlertDialogFragment;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:
 *
 * @Desc 课程评论
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.dialog_btn_cancel)
    TextView mTvCancel;
    @BindView(R.id.dialog_btn_ok)
    TextView mTvOk;
    @BindView(R.id.recycler_comment_images)
    RecyclerView recyclerImagesView;
    @BindView(R.id.et_comment_text)
    EditText editText;
    public static final String TAG = "CommentActivity";
    /**
     * Current photo selection. The adapter holds this same list object, so it is changed in place
     * (clear, addAll, add) followed by notifyDataSetChanged, never reassigned.
     */
    ArrayList<Item> mSelectedItems = new ArrayList<>();
    /**
     * Limit passed to the gallery picker; the adapter separately stops showing the add tile once
     * the list holds more than eight items.
     */
    public static int maxSeletePictures = 9;
    /**
     * Request codes told apart in onActivityResult, next to
     * PicturesPreviewActivity.PICTURESRESULT.
     */
    static final int REQUEST_CODE_CHOOSE = 203;
    static final int REQUEST_CODE_CAMERA = 204;
    private int mCourseId, mPackageId;
    /**
     * Time of the last submit that passed the two-second gate; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    public static final int TIME_INTERVAL = 2000;
    AlertDialogFragment mAlertDialog;
    /**
     * Created lazily by showUpdataLoadingDialog and reused for later submits.
     */
    private AlertDialog mProgressDialog;
    private String name;
    /**
     * Camera output file; its path is saved and restored with the instance state so a result
     * arriving in a recreated activity can still find the photo.
     */
    public File tempFile;
    /**
     * Only CAMERA, at index 0, is checked in onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Folder for camera photos on external storage; takePhoto creates it when it does not exist.
     */
    private File imagePath = new File(Environment.getExternalStorageDirectory() + File.separator + "com.dalrivio.bbbang" + File.separator
            + "binbinbang" + File.separator);
    ImagesSelectorAdapter adapter;

    /**
     * Opens the screen; "id" must be set or onCommit rejects the course, and "packageid" is sent
     * with the comment.
     */
    public static void launch(Context context, int id, int packageId, String name, String source) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("packageid", packageId);
        intent.putExtra("name", name);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "comments_dtl";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_edit_comment);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        recyclerImagesView.setLayoutManager(grid);
        recyclerImagesView.addItemDecoration(new GridDividerItemDecoration(16, -1));
        adapter = new ImagesSelectorAdapter(mSelectedItems);
        recyclerImagesView.setAdapter(adapter);
        miniPlayBindScroll(recyclerImagesView);
        if (intent != null) {
            // -1 marks a missing course id and is rejected in onCommit; a missing package id
            // becomes 0.
            mCourseId = intent.getIntExtra("id", -1);
            mPackageId = intent.getIntExtra("packageid", 0);
            name = intent.getStringExtra("name");
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Keeps the keyboard open so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The dialog is built once here and shown later from the grid's add tile.
        setUpDialog();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.e("onSaveInstanceState(Bundle) ");
        //保存拍照
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.e("onRestoreInstanceState(Bundle) ");
        if (savedInstanceState != null) {
            String uri = savedInstanceState.getString("tempFile");
            // Only fills tempFile when it is still null, so a file already chosen in this instance
            // is kept.
            if (uri != null && tempFile == null) {
                tempFile = new File(uri);
            }
        }
    }


    @OnClick(R.id.dialog_btn_cancel)
    public void onCancel() {
        finish();
    }

    @OnClick(R.id.dialog_btn_ok)
    public void onCommit() {
        // The click event is logged on every tap, before validation and the debounce gate.
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("comments_dtl_submit").addParameter("courseid", "" + mCourseId).addParameter("pkgid", "" + mPackageId).create());
        String its_comment = editText.getText().toString().trim();
        // The text was trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(its_comment)) {
            IToast.show("留言内容不能为空");
            return;
        }
        if (mCourseId == -1) {
            IToast.show("非法的课程id");
            finish();
            return;
        }
        // The 2000-character limit applies to the trimmed text.
        if (its_comment.length() > 2000) {
            IToast.show(getString(R.string.content_full));
            return;
        }
        // Debounce: with the last accepted tap at 10000 ms, a tap at 11500 ms gives 1500 < 2000
        // and does nothing, while one at 12000 ms passes. The checks above run before this gate,
        // so their toasts show on every tap.
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - mLastClickTime;
        if (timeD >= TIME_INTERVAL) {
            if (MobleInfo.isNetworkConnected()) {
                // Without photos the comment is posted directly; with photos they are uploaded
                // first. Both paths show the loading dialog, which the callbacks later hide.
                if (mSelectedItems == null || mSelectedItems.size() == 0) {
                    if (TextUtils.isEmpty(its_comment.trim())) {
                        IToast.show("留言内容不能为空");
                    } else {
                        showUpdataLoadingDialog("上传中...");
                        comment(mCourseId, its_comment, null);
                    }
                } else {
                    showUpdataLoadingDialog("上传中...");
                    zipAndUpload(mSelectedItems, its_comment);
                }
            } else {
                IToast.show("网络不好，请稍后再试");
            }
            // Updated whenever the gate is passed, also when offline, so a retry within two
            // seconds of the network toast is ignored.
            mLastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Posts the comment through CourseDetailSubscribe; strings holds uploaded image URLs or null
     * for a text-only comment.
     */
    void comment(int courseId, String comment, List<String> strings) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", comment);
        map.put("id", courseId);
        map.put("course_package_id", mPackageId);
        // The "imgs" key is sent only when image URLs exist.
        if (strings != null)
            map.put("imgs", strings);
        // Both callbacks hide the keyboard and the loading dialog; only success closes the screen,
        // so after a fault the text and photos stay for another try.
        CourseDetailSubscribe.comment(map, new OnSuccessAndFaultListener<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                IToast.show("提交成功√");
                BBAnalytics.submitEvent(CommentActivity.this, AnalyticsEvent.builder().event("result").element("comment_succ").addParameter("courseid", "" + mCourseId).addParameter("pkgid", "" + mPackageId).create());
                UploadEventHelper.sendMessage(courseId, courseId, name);//上传用户操作行为数据
                // Lets other subscribers know a new comment was posted.
                EventBus.getDefault().post(new CommentEvent());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                hideUpdataLoadingDialog();
                CommentActivity.this.finish();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                BBAnalytics.submitEvent(CommentActivity.this, AnalyticsEvent.builder().event("result").element("comment_fail").addParameter("courseid", "" + mCourseId).addParameter("pkgid", "" + mPackageId).create());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                hideUpdataLoadingDialog();
            }
        });
    }

    /**
     * The message is applied only when the dialog is first created; later calls reuse it
     * unchanged.
     */
    private void showUpdataLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideUpdataLoadingDialog() {
        if (mProgressDialog != null) {
            // dismiss() keeps the instance so showUpdataLoadingDialog can reuse it.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Builds the photo-source dialog: the camera and gallery rows first check permissions and then
     * close the dialog, and the cancel button just closes it.
     */
    private void setUpDialog() {
        mAlertDialog = new AlertDialogFragment.Builder()
                .setResId(R.layout.layout_dialog_change_avatar)
                .setAnimType(1)
                .setDialogPresenter(new AlertDialogFragment.DialogInteractListener() {
                    @Override
                    public List<Integer> onBindView() {
                        // Views handled by this presenter; onShow below gives the camera and
                        // gallery ones their click handlers.
                        return Arrays.asList(R.id.dialog_btn_cancel, R.id.camera, R.id.gallery);
                    }

                    @Override
                    public void onShow(View view, View child) {
                        super.onShow(view, child);
                        switch (child.getId()) {
                            case R.id.camera:
                                // The permission request is started before the dialog is closed;
                                // the result comes back to this activity either way.
                                child.setOnClickListener(v -> {
                                    getCameraPermission();
                                    dismissAlertDialog(TAG);
                                });
                                break;
                            case R.id.gallery:
                                child.setOnClickListener(v -> {
                                    getGalleryPermission();
                                    dismissAlertDialog(TAG);
                                });
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onBtnClickNO(View view) {
                        super.onBtnClickNO(view);
                        dismissAlertDialog(TAG);
                    }

                }).build();
    }

    public void showAlertDialog(String tags) {
        // This transaction is opened before dismissAlertDialog, which commits its own separate one
        // to remove any earlier copy under the same tag.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dismissAlertDialog(tags);
        if (mAlertDialog != null) {
            mAlertDialog.show(fragmentTransaction, tags);
        }
    }

    /**
     * 取消指定的对话框
     *
     * @param tags
     */
    public void dismissAlertDialog(String tags) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // A null or empty tag is looked up as "".
        Fragment preFrag = manager.findFragmentByTag(TextUtils.isEmpty(tags) ? "" : tags);
        if (preFrag != null) {
            ft.remove(preFrag);
            ft.commit();
        }

        // Also dismisses the kept instance directly in case it is still attached and visible.
        if (mAlertDialog != null && mAlertDialog.isAdded() && mAlertDialog.isVisible()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * 获取相机权限,
     */
    public void getCameraPermission() {
        // Only CAMERA decides here; storage permissions are requested alongside it but are not
        // checked.
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        //动态申请权限
        if (camera != PackageManager.PERMISSION_GRANTED) {
            // BC.REQUEST_EXTERNAL_CAMERA is matched in onRequestPermissionsResult. Only the CAMERA check
            // decides whether to ask, but all three permissions are requested.
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, BC.REQUEST_EXTERNAL_CAMERA);
        } else {
            takePhoto();
        }
    }

    /**
     * 获取相册权限后从相册选择图片
     */
    public void getGalleryPermission() {
        // Check if we have write and read permission
        int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // If either storage permission is missing, both are requested.
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            // BC.REQUEST_EXTERNAL_STORAGE is matched in onRequestPermissionsResult. Both storage permissions
            // must be granted there before the gallery opens.
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, BC.REQUEST_EXTERNAL_STORAGE);
        } else {
            goSelectImages();
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        try {
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }
            // File name is the user id, an underscore and the current time in milliseconds, e.g.
            // 42_1700000000000.jpg.
            tempFile = new File(imagePath, SPManager.getUid() + "_" + System.currentTimeMillis() + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
            IToast.show("未生成文件" + e.getMessage());
        }
        Intent intent = ImageUtils.getCaptureIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(),
                BC.getFileProviderName(getApplicationContext()), tempFile) : Uri.fromFile(tempFile));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 相册
     */
    public void goSelectImages() {
        // Opens the image-only picker with numbered selection, no in-picker camera and the current
        // selection passed along, returning under REQUEST_CODE_CHOOSE.
        Matisse.from(CommentActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(false)
                .maxSelectable(maxSeletePictures)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE, mSelectedItems);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断是否有相机权限
        if (requestCode == BC.REQUEST_EXTERNAL_CAMERA) {
            // grantResults[0] is the CAMERA result because CAMERA is first in PERMISSIONS_CAMERA.
            // A denial does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        } else if (requestCode == BC.REQUEST_EXTERNAL_STORAGE) {
            // Both storage results must be granted; a partial grant does nothing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                goSelectImages();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode" + requestCode + "----" + resultCode);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // A gallery result replaces the whole selection, including photos added from the
                // camera.
                List<Item> list = Matisse.obtainSelectResult(data);
                mSelectedItems.clear();
                mSelectedItems.addAll(list);
                adapter.notifyDataSetChanged();
            }
            if (requestCode == REQUEST_CODE_CAMERA) {
                Uri uri = null;
                // Some camera apps return the picture URI in the result intent. When they return
                // nothing, the photo is read from tempFile, the EXTRA_OUTPUT target created in
                // takePhoto. If neither is available, nothing is added.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else if (tempFile == null) {
                    IToast.show("获取照片失败，请重新拍照");
                } else {
                    uri = Uri.fromFile(tempFile);
                }
                Logger.d("相机  ");
                if (uri != null) {
                    // A camera photo is appended to the existing selection rather than replacing
                    // it.
                    Item item = new Item(uri);
                    mSelectedItems.add(item);
                    adapter.notifyDataSetChanged();
                }
            }
            // PICTURESRESULT returns an edited selection under the "uris" extra, which replaces
            // the current list.
            if (requestCode == PicturesPreviewActivity.PICTURESRESULT) {
                Logger.d("CONTEXT_INCLUDE_CODE");
                // 预览点击了发表. 传回的 Selected
                if (data != null) {
                    List<Item> previewedItems = data.getParcelableArrayListExtra("uris");
                    mSelectedItems.clear();
                    mSelectedItems.addAll(previewedItems);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Turns each selected URI into a file path with FileUtils.getPath, e.g. three items give three
     * paths, and uploads them all. A non-empty URL list then goes to comment; a null or empty list
     * does not call comment. The parameter is the same list as the field, since onCommit passes
     * mSelectedItems.
     */
    private void zipAndUpload(List<Item> mSelectedItems, String its_comment) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < this.mSelectedItems.size(); i++) {
            String legalPath = FileUtils.getPath(this, mSelectedItems.get(i).uri);
            paths.add(legalPath);
        }
        // 上传评论图片
        new FileUploadManager(this)
                .start(paths, "image", true, new UploadFileListResultCallback<List<String>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        Logger.d(progress + "---" + total);
                    }

                    @Override
                    public void onSuccess(List<String> url) {
                        if (url != null && url.size() > 0) {
                            Logger.d(url.size() + " --- " + url.get(0));
                            comment(mCourseId, its_comment, url);
                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Upload failure shows the message, logs the fail event and leaves the
                        // screen open.
                        IToast.show(msg);
                        BBAnalytics.submitEvent(CommentActivity.this, AnalyticsEvent.builder().event("result").element("comment_fail").addParameter("courseid", "" + mCourseId).addParameter("pkgid", "" + mPackageId).create());
                        hideUpdataLoadingDialog();
                    }
                });
    }

    /**
     * Grid adapter showing each selected photo plus a trailing add tile that opens the
     * photo-source dialog.
     */
    class ImagesSelectorAdapter extends RecyclerView.Adapter {

        ArrayList<Item> uris;

        public ImagesSelectorAdapter(ArrayList<Item> uris) {
            // Keeps the list reference itself, so the activity's changes appear after
            // notifyDataSetChanged.
            this.uris = uris;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_search_image, null);
            return new ImagesHolder(inflate);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
            ImagesHolder holder = (ImagesHolder) viewHolder;
            // The position equal to the list size is the trailing add tile; every earlier position
            // is a photo.
            if (uris != null && uris.size() != i) {
                Glide.with(holder.iv).load(uris.get(i).uri).into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the preview with the shared list and the tapped position; an
                        // edited list comes back under PICTURESRESULT.
                        PicturesPreviewActivity.launch(CommentActivity.this, uris, i);
                    }
                });
            } else {
                holder.iv.setImageResource(R.mipmap.comment_default);
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAlertDialog(TAG);
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // Adds one cell for the add tile while the list has eight or fewer items: 3 photos
            // give 4 cells, 8 give 9, and 9 give 9 with no add tile. A null list gives just the
            // add tile.
            return uris != null ? uris.size() > 8 ? uris.size() : uris.size() + 1 : 1;
        }

        class ImagesHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public ImagesHolder(@NonNull View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.iv_item_search_photo);
            }
        }
    }
}
