/*
 * Shows and edits the signed-in user's profile. It loads the stored user info bean, fills the
 * header, member tip and three editable fields, and posts edited values to the server on save.
 * Changing the avatar runs a chain: a dialog offers camera or gallery, a runtime permission check
 * gates each, and results return through onActivityResult into a system crop activity. The cropped
 * file is then decoded, shown, saved locally and uploaded, and the returned key goes into the bean
 * before saveUserInfo resends the profile. The bean field is the state shared between editing and
 * upload; when a save succeeds the stored copy is updated and the activity finishes.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.PictureUtil;
import com.dalrivio.bbbang.utils.qiniu.FileUploadManager;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.qiniu.UploadFileListResultCallback;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.AlertDialogFragment;
import com.dalrivio.bbbang.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every analytics event raised here is tagged with the page from getPage, and the avatar flow
 * depends on the three request codes and on fixed file names under
 * PictureUtil.getMyPetRootDirectory().
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.civ_userinfo_head)
    CircleImageView civUserinfoHead;
    @BindView(R.id.tv_userinfo_vip)
    TextView tvUserinfoVip;
    @BindView(R.id.tv_userinfo_id)
    TextView tvUserId;
    @BindView(R.id.tv_userinfo_name)
    TextView tvUserinfoName;
    @BindView(R.id.tv_userinfo_tip)
    TextView tvUserinfoTip;
    @BindView(R.id.scroll_userinfo)
    ScrollView scrollView;
    @BindView(R.id.et_userinfo_nikename)
    EditText etUserinfoNikename;
    @BindView(R.id.et_userinfo_sign)
    EditText etUserinfoSign;
    @BindView(R.id.et_userinfo_address)
    EditText etUserinfoAddress;

    /**
     * Working copy loaded from SPManager in onCreate. saveUserInfo writes non-empty edits into it,
     * and the upload callback writes the new avatar key into it, so it can hold values the stored
     * copy lacks until a save succeeds.
     */
    private BBUserInfoBean bean;

    /**
     * SD卡临时文件
     */
    String filename = "avatar_" + SPManager.getUid() + ".jpg";
    /**
     * Built when the instance is created, from the uid at that moment, so the name stays fixed for
     * the life of the activity; only showCamera uses this field.
     */
    public File tempFile = new File(new File(BC.SD_ROOT_PATH + "binbinbang" + File.separator), filename);
    private int new_icon = 0xA3;

    /**
     * One listener instance is attached to all three edit fields in onCreate and tells them apart
     * by view ID.
     */
    private EditOnTouchListener mEditOnTouchListener = new EditOnTouchListener();


    /**
     * Logs an analytics click on ACTION_DOWN for whichever of the three edit fields was touched;
     * other actions and other view IDs fall through without logging.
     */
    private class EditOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.et_userinfo_address:
                        BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                .event("click")
                                .element("dtl_address")
                                .page(getPage()).create());
                        break;
                    case R.id.et_userinfo_nikename:
                        BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                .event("click")
                                .element("dtl_edit_nickname")
                                .page(getPage()).create());
                        break;
                    case R.id.et_userinfo_sign:
                        BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                .event("click")
                                .element("dtl_signature")
                                .page(getPage()).create());
                        break;
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still gains focus and
            // the ButterKnife click handler still runs.
            return false;
        }
    }

    /**
     * Does nothing for a null context; the caller's origin is passed in the "source" extra.
     */
    public static void launch(Context mContext, String from) {
        if (mContext == null) return;
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.putExtra("source", from);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and bean must
        // be loaded before showUserInfo and Glider read it.
        setContentWithTitle("个人信息", R.layout.a_userinfo);
        ButterKnife.bind(this);
        bean = SPManager.getUserInfo();
        miniPlayBindScroll(scrollView);
        showUserInfo();
        // The avatar dialog is built once here and only shown later by showAlertDialog; this call
        // also creates the picture directory that the capture and crop files use.
        setUpDialog();
        Glider.loadHead(UserInfoActivity.this, civUserinfoHead, bean.getAvatar());
        etUserinfoNikename.setOnTouchListener(mEditOnTouchListener);
        etUserinfoSign.setOnTouchListener(mEditOnTouchListener);
        etUserinfoAddress.setOnTouchListener(mEditOnTouchListener);
    }

    /**
     * Membership state and user ID come from a fresh SPManager read, while name, intro and address
     * come from bean, so after a save these fields show the bean's values. An isMember of 1 shows
     * renewal text with the expiry; any other value shows the join prompt.
     */
    private void showUserInfo() {
        if (SPManager.getUserInfo().getIsMember() == 1) {
            tvUserinfoTip.setText(appendVipString(SPManager.getUserInfo().getExpireTimeStr()));
            tvUserinfoVip.setText("会员续费");
        } else {
            tvUserinfoTip.setText("成为会员，精华内容专享");
            tvUserinfoVip.setText("开通会员");
        }
        tvUserId.setText("" + SPManager.getUserInfo().getUserId());
        tvUserinfoName.setText(bean.getNickname());
        etUserinfoSign.setText(bean.getIntro());
        etUserinfoNikename.setText(bean.getNickname());
        etUserinfoAddress.setText(bean.getAddress());
    }

    /**
     * Drops the last six characters of the expiry string and prefixes a label; a 16-character
     * string yields its first 10 characters. Null, empty, or fewer than six non-blank characters
     * returns an empty string, so no expiry line is shown.
     */
    private String appendVipString(String expireTime) {
        if (TextUtils.isEmpty(expireTime) || expireTime.trim().length() < 6) {
            return "";
        }
        return "有效期: " + expireTime.substring(0, expireTime.length() - 6);
    }

    /**
     * Only non-empty fields go into the request map and into bean, so clearing a field leaves both
     * the server value and the bean value as they were. The avatar comes from bean: either the
     * loaded value or the key set after an upload.
     */
    private void saveUserInfo() {
        String nickname = etUserinfoNikename.getText().toString();
        String address = etUserinfoAddress.getText().toString();
        String intro = etUserinfoSign.getText().toString();
        String avatar = bean.getAvatar();

        HashMap<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
            bean.setNickname(nickname);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
            bean.setAddress(address);
        }
        if (!TextUtils.isEmpty(intro)) {
            map.put("intro", intro);
            bean.setIntro(intro);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }

        // On failure the message is shown and the activity stays open, but bean already holds the
        // edited values from above.
        UserInfoSubscribe.editUesrInfo(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                        .event("result")
                        .element("dtl_save_suc")
                        .page(getPage()).create());
                IToast.show("保存成功");
                // Refreshes the views from bean before the stored copy is updated and the activity
                // closes.
                showUserInfo();
                // Copies the four edited fields onto a fresh stored copy instead of saving bean
                // itself, so other stored fields such as membership keep their stored values.
                BBUserInfoBean local = SPManager.getUserInfo();
                local.setNickname(bean.getNickname());
                local.setAddress(bean.getAddress());
                local.setIntro(bean.getIntro());
                local.setAvatar(bean.getAvatar());
                SPManager.saveUserInfo(local);
                finish();
            }


            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
            }
        });
    }

    /**
     * Request codes for capture, gallery pick and crop; onActivityResult routes on these, and each
     * step launches the next one with the following code.
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    public static final int REQUEST_CODE_GALLERY = 1001;
    public static final int REQUEST_CODE_CROP = 1002;

    /**
     * Saves the photo to IMAGE_FILE_NAME in the picture directory. onActivityResult rebuilds the
     * same path after capture, so the file name and provider authority here and there must stay
     * identical.
     */
    private void imageCapture() {
        File picFile = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        //调用系统相机并拍照
        Intent intentCamera;
        Uri picURI;
        // From Android N a content URI from FileProvider with a read grant is passed to the
        // camera; earlier versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            picURI = FileProvider.getUriForFile(this, "com.dalrivio.bbbang.FileProvider", picFile);
        } else {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picURI = Uri.fromFile(picFile);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, picURI);
        Log.e("aaaa", "before take photo" + picURI.toString());
        startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
    }

    /**
     * The head image opens the picker dialog, the member button opens the main screen, save sends
     * the profile, and a click on an edit field makes its cursor visible.
     */
    @OnClick({R.id.tv_userinfo_save, R.id.tv_userinfo_vip, R.id.et_userinfo_nikename, R.id.et_userinfo_sign, R.id.et_userinfo_address, R.id.civ_userinfo_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_userinfo_head:
                BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                        .event("click")
                        .element("dtl_change_head")
                        .page(getPage()).create());

                showAlertDialog();
                break;
            case R.id.tv_userinfo_vip:
                // The main screen is launched first, and then the event carrying the
                // member-opening request is posted on the default EventBus.
                MainActivity.launch(null, getContext(), getPage());
                EventBus.getDefault().post(new GoMainEvent(6, "open_vip"));
                break;
            case R.id.tv_userinfo_save:
                BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                        .event("click")
                        .element("dtl_save")
                        .page(getPage()).create());

                saveUserInfo();
                break;
            case R.id.et_userinfo_nikename:
                etUserinfoNikename.setCursorVisible(true);
                break;
            case R.id.et_userinfo_sign:
                etUserinfoSign.setCursorVisible(true);

                break;
            case R.id.et_userinfo_address:
                etUserinfoAddress.setCursorVisible(true);

                break;
        }
    }

    AlertDialogFragment mAlertDialog;

    /**
     * onBindView names the three dialog views. onShow switches on each passed view's ID and
     * attaches click listeners to the camera and gallery views only, while cancel is handled in
     * onBtnClickNO.
     */
    private void setUpDialog() {
        PictureUtil.mkdirMyPetRootDirectory();
        mAlertDialog = new AlertDialogFragment.Builder()
                .setResId(R.layout.layout_dialog_change_avatar)
                .setAnimType(1)
                .setDialogPresenter(new AlertDialogFragment.DialogInteractListener() {
                    @Override
                    public List<Integer> onBindView() {
                        return Arrays.asList(R.id.dialog_btn_cancel, R.id.camera, R.id.gallery);
                    }

                    @Override
                    public void onShow(View content, View view) {
                        super.onShow(content, view);

                        switch (view.getId()) {
                            case R.id.camera:
                                view.setOnClickListener(view1 -> {
                                    BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                            .event("click")
                                            .element("dtl_photo")
                                            .page(getPage()).create());
                                    // The permission check runs before the dialog is dismissed;
                                    // when access is already granted it launches the camera intent
                                    // at once.
                                    getCameraPermission();
                                    dismissAlertDialog();
                                });
                                break;
                            case R.id.gallery:
                                view.setOnClickListener(view1 -> {
                                    BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                            .event("click")
                                            .element("dtl_photo_album")
                                            .page(getPage()).create());
                                    // As with the camera, the gallery opens right away when
                                    // storage access is already granted; otherwise it opens from
                                    // onRequestPermissionsResult.
                                    getGalleryPermission();
                                    dismissAlertDialog();
                                });
                                break;

                        }
                    }

                    @Override
                    public void onBtnClickNO(View v) {
                        super.onBtnClickNO(v);
                        dismissAlertDialog();
                        BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                                .event("click")
                                .element("dtl_change_head_cancel")
                                .page(getPage()).create());
                    }
                }).build();

    }


    /**
     * The camera branch continues when the first result, CAMERA, is granted; the storage branch
     * needs both the read and write results at indices 0 and 1. A denial does nothing, and the
     * user must tap the head again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == BC.REQUEST_EXTERNAL_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用系统相机申请拍照权限回调
                imageCapture();
            }
        } else if (requestCode == BC.REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showGallery();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Any earlier dialog tagged "photo" is removed first, so the same fragment is not added twice;
     * the transaction begun above is used only to show the dialog.
     */
    public void showAlertDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //消除上次的弹框
        dismissAlertDialog();
        if (null != mAlertDialog) {
            mAlertDialog.show(transaction, "photo");
        }
    }


    /**
     * Removes the fragment tagged "photo" in its own committed transaction, then dismisses the
     * dialog if it is added and visible. It is also called when nothing is showing, where both
     * checks fail and nothing happens.
     */
    public void dismissAlertDialog() {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment oldFragment = manager.findFragmentByTag(TextUtils.isEmpty("photo") ? "" : "photo");
        if (oldFragment != null) {
            transaction.remove(oldFragment);
            transaction.commit();
        }
        if (mAlertDialog != null && mAlertDialog.isAdded() && mAlertDialog.isVisible()) {
            mAlertDialog.dismiss();
        }

    }

    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    private static int output_X = 480;
    private static int output_Y = 480;
    private static final String IMAGE_FILE_NAME = "bbb_head_image.jpg";
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";


    /**
     * The order matters: onRequestPermissionsResult reads index 0 as the CAMERA result.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private String mExtStorDir;
    private Uri mUriPath;

    /**
     * 动态申请拍照权限
     */
    public void getCameraPermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA);
        int permissionWriteSDCard = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadSDCard = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWriteSDCard == PackageManager.PERMISSION_GRANTED && permissionReadSDCard == PackageManager.PERMISSION_GRANTED) {
            //调用系统相机并拍照
            imageCapture();
        } else {
            //请求权限
            ActivityCompat.requestPermissions(
                    UserInfoActivity.this,
                    PERMISSIONS_CAMERA,
                    BC.REQUEST_EXTERNAL_CAMERA
            );
        }
    }


    /**
     * onRequestPermissionsResult reads both entries, at indices 0 and 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 动态申请图库权限
     */
    public void getGalleryPermission() {
        int permission = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadSDCard = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED && permissionReadSDCard == PackageManager.PERMISSION_GRANTED) {
            //调用系统相册
            showGallery();
        } else {
            //请求权限
            ActivityCompat.requestPermissions(
                    UserInfoActivity.this,
                    PERMISSIONS_STORAGE,
                    BC.REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Creates the parent directories and an empty tempFile, and only prints a failure to create
     * it. It builds the URI with the provider name from BC and launches the intent from
     * ImageUtils, whose result arrives under REQUEST_CODE_CAMERA and takes the same branch as
     * imageCapture's.
     */
    public void showCamera() {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                tempFile.getParentFile().mkdirs();
            } else {
                tempFile.getParentFile().mkdirs();
            }
            tempFile.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), BC.getFileProviderName(getApplicationContext()), tempFile);
        } else {
            uri = Uri.fromFile(tempFile);
        }

        Intent intent = ImageUtils.getCaptureIntent(uri);

        //跳转到activity_result回调
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 调用系统相册
     */
    public void showGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        //跳转到activity_result回调
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored at every step. Camera and
     * gallery results both lead to startPhotoZoom, and the crop result leads to handleCropResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ILog.d(resultCode + "----" + requestCode);
        //用户取消时不做处理
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                //调用系统相机
                File file = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
                Uri picURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    picURI = FileProvider.getUriForFile(this, "com.dalrivio.bbbang.FileProvider", file);
                    Log.e("aaa", "picURI=" + picURI.toString());
                } else {
                    picURI = Uri.fromFile(file);
                }
                startPhotoZoom(picURI);
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                //调用系统相册
                Uri uri = PictureUtil.getImageUri(UserInfoActivity.this, intent);
                startPhotoZoom(uri);
            } else if (requestCode == REQUEST_CODE_CROP) {
                ILog.d("headimg66666");
                // The crop is read from crop.jpg, the same file startPhotoZoom set as the output,
                // because return-data is false and the result intent carries no bitmap.
                handleCropResult(intent, Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg")));

            }
        }
    }


    /**
     * 通过图片的uri类型进行裁剪
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        Log.d("aaaa", "Uri = " + uri.toString());
        // Used for both outputX and outputY, so with the 1:1 aspect the crop is 300 by 300.
        int mPicWidth = 300;
        File file = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        try {
            //删除上次裁剪的文件
            if (file.exists()) {
                file.delete();
                Log.e("aaaa", "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri cropUri = Uri.fromFile(file);
        //调用系统裁剪图片
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The read grant lets the crop activity open a FileProvider content URI passed in from
            // the capture step.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //设置Uri及类型
        cropIntent.setDataAndType(uri, "image/*");
        //设置图片可裁剪
        cropIntent.putExtra("crop", "true");

        //设置x和y方向的比例,此处1:1满足需求
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);

        //设置裁剪后输出图片的宽和高
        cropIntent.putExtra("outputX", mPicWidth);//宽
        cropIntent.putExtra("outputY", mPicWidth);//高
        cropIntent.putExtra("scale", true);

        // With return-data false the image is written to EXTRA_OUTPUT instead of being returned in
        // the intent, which keeps the result intent small.
        cropIntent.putExtra("return-data", false);

        Log.e("aaaa", "cropUri = " + cropUri.toString());
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);//指定输出地址
        //设置裁剪后图片的存储形式
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);

        //跳转到activity_result回到处理裁剪
        startActivityForResult(cropIntent, REQUEST_CODE_CROP);
    }

    /**
     * The tempFile parameter hides the field of the same name. If the file cannot be opened or
     * decoded, bitmap stays null, the head view is set to null, and nothing is saved or uploaded.
     */
    private void handleCropResult(Intent intent, Uri tempFile) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(tempFile)) {
            //通过uri获得文件名称，能通过流转化成图片
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The preview shows the crop before the upload, so it stays even if the upload or save
        // later fails.
        civUserinfoHead.setImageBitmap(bitmap);
        ILog.d("imgpath" + tempFile.getPath());
        ILog.d("imgpathuri" + PictureUtil.getImagePath(getContext(), tempFile, null));

        if (bitmap != null) {
            // Saves the bitmap as "avatar_<uid>.jpg" through ImageUtils, and the upload starts
            // only from the success callback, with the saved path.
            ImageUtils.onSaveBitmap(bitmap, UserInfoActivity.this, "avatar_" + SPManager.getUid() + ".jpg", new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String path) {
                    ILog.d("------success----" + path);
                    zipAndUpload(path);
                }

                @Override
                public void onFailure(int ecode, String error) {
                    ILog.d("------failure----" + error);
                }
            }); // 保存好头像
        }
    }

    /**
     * Uploads one file and takes the first returned key as the new avatar. A null or empty result
     * returns silently, and a failure only shows the message.
     */
    private void zipAndUpload(String path) {
        FileUploadManager fileUploadManager = new FileUploadManager(UserInfoActivity.this);
        ILog.d("headimg" + path);
        //一次上传一张图
        fileUploadManager.start(Arrays.asList(path), "image", true, new UploadFileListResultCallback<List<String>>() {
            @Override
            public void onStart() {
            }

            /**
             * 上传成功后的回调
             * @param result 传过去的图片
             */
            @Override
            public void onSuccess(List<String> result) {
                String keyResult;
                if (result == null || result.size() <= 0) {
                    return;
                } else {
                    BBAnalytics.submitEvent(UserInfoActivity.this, AnalyticsEvent.builder()
                            .event("result")
                            .element("dtl_change_head_suc")
                            .page(getPage()).create());

                    keyResult = result.get(0);
                    // The key is written into bean so saveUserInfo sends it as "avatar".
                    bean.setAvatar(keyResult);
                    ILog.d("newimgpath--" + keyResult);
                    // saveUserInfo also sends whatever is in the three edit fields, so unsaved
                    // edits go along with the avatar, and a successful save closes the activity.
                    saveUserInfo();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                IToast.show(msg);
            }

            /**
             * 上传中的回调
             */
            @Override
            public void onProgress(int progress, int fileCount) {

            }
        });
    }

    @Override
    public String getPage() {
        return "dtl";
    }
}
