/*
 * Asks the server for the latest version and, when it differs from the build's version name, shows
 * an update popup after a short delay. Confirming starts a download on a worker thread with a
 * progress dialog, saving the APK to external storage. Before the system installer is started, the
 * package name and signing certificates of the APK are compared with those of the installed app.
 * One popup instance is kept in a static field and reused by later checks.
 */
package com.dalrivio.bbbang.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.VersionCheckBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.SetUpdataListen;
import com.dalrivio.bbbang.ui.user.activity.SettingActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.StringUtil;
import com.dalrivio.bbbang.view.AppNewVersionPopupWindow;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class AppUpdateManage {

    /**
     * Created from the first context passed and reused after that, even when a later check runs
     * from another activity.
     */
    private static AppNewVersionPopupWindow popupWindow;

    /**
     * 获取最新版本号信息
     */
    public static void checkAppVersion(final Context context, SetUpdataListen setUpdataListen) {
        MainSubscribe.getAppVersionData(new OnSuccessAndFaultListener<VersionCheckBean>() {
            @Override
            public void onSuccess(VersionCheckBean result) {
                // Any version string that differs counts as an update, not only a higher one: a
                // server version of 4.6.14 against 4.6.15 still shows the popup.
                if (result != null && result.getData() != null && !StringUtil.isEmpty(result.getData().getVersion())
                        && !BuildConfig.VERSION_NAME.equals(result.getData().getVersion())) {
                    showPopup(context, result, setUpdataListen);
                } else {
                    // The toast appears only when the check was started from the settings screen;
                    // other callers get no message.
                    if (context instanceof SettingActivity) {
                        IToast.show("已经是最新版本");
                    }
                    // The listener hears about the no-update case only; it is not called on a
                    // network fault.
                    if (setUpdataListen != null) {
                        setUpdataListen.updataDialogCancel();
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.e(errorMsg);
                if (context instanceof SettingActivity) {
                    IToast.show("暂未检测到新版本。\n" + errorMsg);
                }
            }
        });
    }

    private static void showPopup(final Context context, final VersionCheckBean result, final SetUpdataListen setUpdataListen) {
        if (popupWindow == null) {
            // The context must be a BaseActivity, or this cast throws ClassCastException.
            popupWindow = new AppNewVersionPopupWindow((BaseActivity) context);
        }
        //在弹框显示的情况下不会重复弹出
        if (popupWindow.isShowing()) {
            return;
        }

        // Listeners are set again on every call, so they use the latest result and listener.
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (setUpdataListen != null) {
                    setUpdataListen.updataDialogCancel();
                }
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty version closes the popup without downloading.
                if (StringUtil.isEmpty(result.getData().getVersion())) {
                    popupWindow.dismiss();
                    return;
                }
                //判断手机权限
                int permission = context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName());
                //6.0及以上并且sd卡权限不允许的情况下进行提示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission == -1) {
                    // No download starts here; the user must tap again once the permission is
                    // granted.
                    Toast.makeText(context, "请开启SD卡访问权限", Toast.LENGTH_LONG).show();

                } else {
                    // getDowload gives the URL of the APK to fetch.
                    loadNewVersionProgress(context, result.getData().getDowload());
                }
            }
        });
        // Dismissing the popup in any way brings the window back to full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                backgroundAlpha((Activity) context, 1f);
            }
        });
        //隔延迟一点时间显示更新弹框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断activity弹框显示的时候还在不在
                if (!((BaseActivity) context).isFinishing()) {
                    popupWindow.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                backgroundAlpha((Activity) context, 0.8f);

                popupWindow.displayNewVersionPacageInfo(result);

                // With force_update equal to 1, the cancel button is hidden and only the update
                // button remains.
                if (result.getData().getForce_update() == 1) {
                    //将关闭控件隐藏
                    popupWindow.tvLeft.setVisibility(View.GONE);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.corner_bg_pink_big_radius);
                    popupWindow.tvRight.setBackground(drawable);
                }
            }
        }, 500);
    }

    /**
     * 设置添加屏幕的背景透明度
     * alpha  1f是不透明     0f是透明
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        // The alpha applies to the whole activity window; passing 1f brings back full opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;//0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 下载并安装新版本
     */
    private static void loadNewVersionProgress(final Context context, final String uri) {
        try {
            final ProgressDialog pd;    //进度条对话框
            // The dialog can't be cancelled, so it stays until the download ends or fails.
            pd = new ProgressDialog(context);
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.setMessage("正在下载更新");
            pd.show();
            // Network I/O runs on a separate thread because the main thread may not block on
            // HttpURLConnection.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // When storage isn't mounted the file is null; installApk catches the
                        // resulting exception itself, so the dialog is still dismissed and no
                        // error toast appears.
                        File file = getFileFromServer(uri, pd);
                        installApk(context, file);
                        pd.dismiss(); //结束掉进度条对话框
                    } catch (Exception e) {
                        e.printStackTrace();
                        ILog.e(e.getMessage() + "");
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                                Toast.makeText(context, "", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 下载新版本
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Allows five seconds to connect.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength() / 1024);
            InputStream is = conn.getInputStream();
            // The millisecond time prefix gives each download its own file name.
            File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "newversion.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // Progress is also in whole kilobytes: after 3000 bytes it shows 2.
                pd.setProgress(total / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            // Callers get null when external storage is not mounted.
            return null;
        }
    }

    /**
     * 安装apk
     */
    protected static void installApk(Context context, File file) {
        try {
            // An APK whose package or certificates differ from the running app is never handed to
            // the installer.
            if (!isSameAppAndSigner(context, file)) {
                ILog.e("apk package or signature mismatch");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".FileProvider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验安装包与当前应用包名及签名一致
     */
    private static boolean isSameAppAndSigner(Context context, File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects an archive that can't be parsed, has no signatures or names a different package.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Arrays.equals compares the certificates in order, so a difference in count, order or
        // content fails the check.
        return Arrays.equals(installed.signatures, archive.signatures);
    }
}
