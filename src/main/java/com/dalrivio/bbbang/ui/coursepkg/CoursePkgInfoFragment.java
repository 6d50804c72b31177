/*
 * Shows course package detail HTML in a web view and lets the user save an image they long-press
 * to external storage. setWebDetail installs a long-press handler and, when the content is not
 * empty, wraps the content in a padded page template and loads it. Confirming the long-press
 * dialog starts url2bitmap on a new thread. url2bitmap downloads and decodes the image and writes
 * it as JPEG into a folder on external storage. It then switches to the UI thread to request a
 * media scan and show a toast. webviewAcclass is only set once onCreateView has bound the views,
 * so setWebDetail must run after that.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.view.CustomWebView;
import com.lzy.okgo.utils.HttpUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class CoursePkgInfoFragment extends BaseFragment {
    @BindView(R.id.web_View)
    CustomWebView webviewAcclass;
    /**
     * Set only after non-empty content has been loaded; stays null until then.
     */
    private WebSettings settings;

    public static CoursePkgInfoFragment newInstance() {
        return new CoursePkgInfoFragment();
    }

    @Override
    protected void initView(View view) {
        // Only logs; the web view is bound in onCreateView.
        ILog.d("CoursePkgInfoFragmentinitView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, so binding must follow it; the returned
        // unbinder goes into the inherited field so the views can be released later.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setWebDetail(String webDataInfoBean) {
        // The long-press handler is installed on every call, even for empty content, and replaces
        // any earlier handler.
        webviewAcclass.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult hitTestResult = webviewAcclass.getHitTestResult();
                // Only plain images and images inside links open the dialog, and returning true
                // consumes the press. Returning false for other hit types keeps the default
                // long-press behaviour.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", (dialog, which) -> {
                        // For these hit types getExtra holds the image URL. The download runs on a
                        // new thread because url2bitmap does blocking network and file work.
                        String picUrl = hitTestResult.getExtra();
                        ILog.d("JsInterFaceWebview---" + picUrl);
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                url2bitmap(picUrl);
                            }
                        });
                        thread.start();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> {
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
                return false;
            }
        });
        // Empty or null content skips both the settings and the load, so the view keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(webDataInfoBean)) {
            settings = webviewAcclass.getSettings();
            settings.setSupportZoom(true);
            // Text is drawn at 90% of its normal size; zoom support is on, but the template's
            // viewport tag sets user-scalable=no.
            settings.setTextZoom(90);
            // The content replaces %s; it is passed as a format argument, so percent signs inside
            // it are not read as format codes.
            String htmlTemplate = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">" +
                    "body{  padding-left: 5px;       padding-right: 5px;       padding-top: 0px;       padding-bottom: 0px;}" +
                    "</style></head><body>%s" +
                    "</body>\n" +
                    "</html>";
            if (webDataInfoBean == null) {
                webDataInfoBean = "";
            }
            webDataInfoBean = WebUtils.getHtmlContent(String.format(htmlTemplate, webDataInfoBean));

            // With a null base URL, relative links in the content resolve against about:blank.
            webviewAcclass.loadDataWithBaseURL(null, webDataInfoBean, "text/html", "UTF-8", null);
        }
    }

    /**
     * 通过url保存图片
     */
    public void url2bitmap(String picUrl) {
        // Runs on the worker thread. Any exception lands in the outer catch, which posts the
        // failure toast to the UI thread; this includes the ClassCastException thrown when the URL
        // is not HTTP.
        try {
            Bitmap bitmap;
            // 获取二进制流
            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            URL url = new URL(picUrl);
            URLConnection connection = url.openConnection();
            // getContentLength returns -1 when the server sends no length; for a 50000-byte image
            // the buffer below is 50000 bytes.
            int length = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            inputStream = connection.getInputStream();
            // 内容长度未知时使用默认缓冲区
            bufferedInputStream = length > 0
                    ? new BufferedInputStream(inputStream, length)
                    : new BufferedInputStream(inputStream);
            // decodeStream returns null when the bytes are not a decodable image; the save block
            // is then skipped and no toast is shown.
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            // 保存到本地
            if (bitmap != null) {
                //获得存储卡的路径
                File sdRoot = Environment.getExternalStorageDirectory();
                String dir = "binbinbang";
                //新建文件夹用于存放图片
                File photoDir = new File(sdRoot, dir);
                if (!photoDir.exists())
                    photoDir.mkdir();
                //新建文件存储图片
                String[] strs = picUrl.split("/");
                // The file name is the URL's last path segment, so .../img/cover.png gives
                // cover.png. A file with that name is overwritten, and the data is JPEG at quality
                // 100 whatever the extension says.
                String fileName = strs[strs.length - 1];
                final File file = new File(photoDir, fileName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    //通过io流的方式来压缩保存图片
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    //保存图片后发送广播通知系统相册刷新
                    final Activity activity = getActivity();
                    // The scan broadcast and the success toast need the Activity. If the fragment
                    // is detached by then, the file is still written but nothing is shown.
                    if (activity != null) activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
                            intent.setData(uri);
                            activity.sendBroadcast(intent);
                            IToast.show("保存成功");
                        }
                    });
                } catch (IOException e) {
                    // Failure toasts go through HttpUtils.runOnUiThread because this code runs on
                    // the worker thread.
                    HttpUtils.runOnUiThread(() -> IToast.show("保存失败"));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            HttpUtils.runOnUiThread(() -> IToast.show("保存失败"));
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, which must contain web_View for the binding to
        // succeed.
        return R.layout.f_coursepackage_info;
    }
}
