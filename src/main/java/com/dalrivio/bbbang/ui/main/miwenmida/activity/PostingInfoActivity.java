/*
 * Lets a user choose a posting identity, a display name and an avatar, and submit it to the
 * server. On create it fetches lists of names and avatar URLs and picks one of each at random; the
 * change-nickname button rerolls both. The change-head button opens a dialog whose camera or
 * gallery choice runs a permission check, then a capture or pick, then a system crop, and finally
 * uploads tempFile and stores the returned URL in headUrl. Submit sends nikeName and headUrl and,
 * on success, caches them in SPManager and closes the screen.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.MwRondomUserinfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.AlertDialogFragment;
import com.dalrivio.bbbang.view.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@Deprecated
public class PostingInfoActivity extends BaseActivity {

    @BindView(R.id.civ_postinginfo_head)
    CircleImageView civPostinginfoHead;
    @BindView(R.id.tv_postinginfo_changehead)
    TextView tvPostinginfoChangehead;
    @BindView(R.id.et_postinginfo_nike)
    EditText etPostinginfoNike;
    @BindView(R.id.tv_postinginfo_changenike)
    TextView tvPostinginfoChangenike;
    @BindView(R.id.tv_postinginfo_submit)
    TextView tvPostinginfoSubmit;

    /**
     * The name and avatar URL that submit sends; both are set by randomUserInfo, and headUrl is
     * also set by a successful upload.
     */
    String nikeName;
    String headUrl;
    /**
     * Candidate lists from the random-user-info response; they stay null until that request
     * succeeds.
     */
    List<String> names;
    List<String> avatars;

    /**
     * Built when the activity object is created, so it uses the uid stored at that moment;
     * tempFile is both the camera's output target and the file that gets uploaded.
     */
    String filename = "mwmdavatar_" + SPManager.getUid() + ".jpg";
    public File tempFile = new File(new File(BC.SD_ROOT_PATH + "binbinbang" + File.separator), filename);
    AlertDialogFragment mAlertDialog;
    /**
     * 拍照
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    /**
     * 相册
     */
    public static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * 剪切
     */
    public static final int REQUEST_CODE_CROP = 1002;

    /**
     * Each array is requested as a group; onRequestPermissionsResult reads index 0 of
     * PERMISSIONS_CAMERA (CAMERA) and indexes 0 and 1 of PERMISSIONS_STORAGE, so reordering these
     * arrays changes which grants are checked.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Starts the screen with the given string as the "source" extra; a null context does nothing.
     */
    public static void launch(Context context, String source) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PostingInfoActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * This empty page name is what the head-change analytics event in zipAndUpload reports.
     */
    @Override
    public String getPage() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("发帖", R.layout.dialog_posting_info);
        ButterKnife.bind(this);
        // The dialog is built before any click can open it; the user info request is asynchronous,
        // so the avatar and name fields start empty until it answers.
        setUpDialog();
        setRondonUserInfo();
    }

    /**
     * On failure nothing is shown and the lists stay null, so the change-nickname button has no
     * effect for the rest of this screen's life.
     */
    void setRondonUserInfo() {
        MwmdSubscribe.getMwRandomUserInfo(new OnSuccessAndFaultListener<MwRondomUserinfoBean>() {
            @Override
            public void onSuccess(MwRondomUserinfoBean mwRondomUserinfoBean) {
                names = mwRondomUserinfoBean.getData().getName_list();
                avatars = mwRondomUserinfoBean.getData().getAvatar_list();
                randomUserInfo();
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    void randomUserInfo() {
        // the lists are only available after the random user info has loaded
        if (avatars == null || avatars.isEmpty() || names == null || names.isEmpty()) {
            return;
        }
        // Avatar and name are drawn independently; with 5 avatars, nextInt(5) yields an index from
        // 0 to 4. A reroll also overwrites headUrl, including one set by an upload.
        Random random = new Random();
        headUrl = avatars.get(random.nextInt(avatars.size()));
        Glider.loadHead(getContext(), civPostinginfoHead, headUrl);
        nikeName = names.get(random.nextInt(names.size()));
        etPostinginfoNike.setText(nikeName);
    }

    @OnClick({R.id.tv_postinginfo_changehead, R.id.tv_postinginfo_changenike, R.id.tv_postinginfo_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_postinginfo_changehead:
                showAlertDialog();
                break;
            case R.id.tv_postinginfo_changenike:
                randomUserInfo();
                break;
            case R.id.tv_postinginfo_submit:
                // Submits the stored nikeName rather than the EditText contents, so text typed
                // into the field is not sent; if either value is empty the click does nothing.
                if (!TextUtils.isEmpty(nikeName) && !TextUtils.isEmpty(headUrl)) {
                    MwmdSubscribe.setMwUserInfo(nikeName, headUrl, new OnSuccessAndFaultListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The identity is cached locally only after the server confirms it.
                            SPManager.setMwAvator(headUrl);
                            SPManager.setMwName(nikeName);
                            finish();
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {
                            IToast.show(errMsg);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // These are the codes passed by getCameraPermission and getGalleryPermission. The camera
        // path checks only the CAMERA grant.
        if (requestCode == BC.REQUEST_EXTERNAL_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCamera();
            }
        } else if (requestCode == BC.REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showGallery();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the change-avatar dialog once; onShow wires the camera and gallery views so each
     * click starts its permission flow and then closes the dialog, and onBtnClickNO just closes
     * it.
     */
    private void setUpDialog() {
        mAlertDialog = new AlertDialogFragment.Builder()
                .setResId(R.layout.layout_dialog_change_avatar)
                .setAnimType(1)
                .setDialogPresenter(new AlertDialogFragment.DialogInteractListener() {
                    @Override
                    public List<Integer> onBindView() {
                        return Arrays.asList(R.id.dialog_btn_cancel, R.id.camera, R.id.gallery);
                    }

                    @Override
                    public void onShow(View view, View child) {
                        super.onShow(view, child);
                        switch (child.getId()) {
                            case R.id.camera:
                                child.setOnClickListener(v -> {
                                    getCameraPermission();
                                    dismissAlertDialog();
                                });
                                break;
                            case R.id.gallery:
                                child.setOnClickListener(v -> {
                                    getGalleryPermission();
                                    dismissAlertDialog();
                                });
                                break;
                        }
                    }

                    @Override
                    public void onBtnClickNO(View view) {
                        super.onBtnClickNO(view);
                        dismissAlertDialog();
                    }
                })
                .build();
    }

    /**
     * Clears any existing "photo" dialog first so repeated taps don't stack copies under the same
     * tag; show then adds the dialog through ft.
     */
    public void showAlertDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dismissAlertDialog();
        if (mAlertDialog != null) {
            mAlertDialog.show(ft, "photo");
        }
    }

    public void dismissAlertDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        String tag = "photo";
        // The tag is a literal, so the lookup uses "photo"; removing that fragment is committed in
        // its own transaction before the builder's dialog is dismissed.
        Fragment fragemnt = fragmentManager.findFragmentByTag(TextUtils.isEmpty(tag) ? "" : tag);
        if (fragemnt != null) {
            ft.remove(fragemnt);
            ft.commit();
        }
        if (mAlertDialog != null && mAlertDialog.isAdded() && mAlertDialog.isVisible()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * 获取拍照相关权限
     */
    public void getCameraPermission() {
        //获取拍照权限
        int havePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // All three must already be granted to skip the request and open the camera directly.
        if (havePermission == PackageManager.PERMISSION_GRANTED &&
                storagePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED) {
            showCamera();
        } else {
            // This request code is handled in onRequestPermissionsResult and opens the camera when
            // granted.
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, BC.REQUEST_EXTERNAL_CAMERA);
        }
    }

    /**
     * 获取相册权限
     */
    public void getGalleryPermission() {
        //获取相册权限
        int havePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (havePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            showGallery();
        } else {
            // This request code opens the gallery only when both storage permissions are granted.
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, BC.REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Creates the parent directory and an empty tempFile so the camera app has a target; an
     * IOException is only printed and the capture still starts.
     */
    public void showCamera() {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                tempFile.getParentFile().mkdirs();
            } else {
                tempFile.getParentFile().mkdirs();
            }

            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {//如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(getApplicationContext(), BC.getFileProviderName(getApplicationContext()), tempFile);
        } else {//否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(tempFile);
        }
        Intent intent = ImageUtils.getCaptureIntent(uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void showGallery() {
        // The picker returns the chosen image's content Uri as the result Intent's data, which
        // onActivityResult reads.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ILog.d(resultCode + "----" + requestCode);
        // Results other than RESULT_OK are ignored, so backing out of the camera, gallery or crop
        // leaves the current avatar unchanged.
        if (resultCode == RESULT_OK) {
            // Every source goes through the same crop step, which writes to mwmdavatar.jpg under
            // BC.SD_ROOT_PATH and comes back with REQUEST_CODE_CROP.
            if (requestCode == REQUEST_CODE_CAMERA) {
                // If the camera returns no Intent or no Uri in it, the photo is read from tempFile,
                // the Uri given to the capture intent.
                if (data != null && data.getData() != null) {
                    ImageUtils.startPhotoCrop(this, data.getData(), Uri.fromFile(new File(BC.SD_ROOT_PATH + File.separator + "mwmdavatar.jpg")), REQUEST_CODE_CROP);
                } else {
                    ImageUtils.startPhotoCrop(this, Uri.fromFile(tempFile), Uri.fromFile(new File(BC.SD_ROOT_PATH + File.separator + "mwmdavatar.jpg")), REQUEST_CODE_CROP);
                }
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                Uri uri = data.getData();
                if (uri != null) {
                    ImageUtils.startPhotoCrop(this, uri, Uri.fromFile(new File(BC.SD_ROOT_PATH + File.separator + "mwmdavatar.jpg")), REQUEST_CODE_CROP);
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                ILog.d(data == null);
                handleCropResult(data);
            }
        }
    }

    /**
     * Reads the cropped bitmap from the "data" extra and shows it (a null bitmap clears the view),
     * saves it through ImageUtils, and then uploads tempFile's path whether the save succeeds,
     * fails, or no bitmap came back.
     */
    private void handleCropResult(Intent data) {
        Bitmap map = data != null ? data.getParcelableExtra("data") : null;
        civPostinginfoHead.setImageBitmap(map);
        if (map != null) {
            ImageUtils.onSaveBitmap(map, PostingInfoActivity.this, "mwmdavatar_" + SPManager.getUid() + ".jpg", new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String result) {
                    zipAndUpload(tempFile.getAbsolutePath());
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    zipAndUpload(tempFile.getAbsolutePath());
                }
            });
        } else {
            zipAndUpload(tempFile.getAbsolutePath());
        }
    }

    /**
     * Uploads one file; on a non-empty result the first URL becomes headUrl, so the next submit
     * sends it, and that URL is shown as a toast. An empty result changes nothing, and a failure
     * only shows the error text.
     */
    private void zipAndUpload(String path) {
        FileUploadManager manager = new FileUploadManager(this);
        manager.start(Arrays.asList(path), "image", true, new UploadFileListResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                if (result != null && result.size() > 0) {
                    BBAnalytics.submitEvent(PostingInfoActivity.this, AnalyticsEvent.builder().event("result").element("dtl_change_head_suc").page(getPage()).create());
                    headUrl = result.get(0);
                    IToast.show(headUrl);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                IToast.show(error);
            }

            // Progress and start events are ignored, so no upload indicator is shown.
            @Override
            public void onProgress(int writtenBytesCount, int totalBytesCount) {

            }

            @Override
            public void onStart() {

            }
        });
    }

}
