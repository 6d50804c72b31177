/*
 * Uploads a list of local files to Qiniu storage and reports the outcome through a single
 * UploadFileListResultCallback. start keeps the paths, type and callback in fields, then chooses
 * by type: images are compressed with Luban first, and other handled types go straight to
 * uploadFileList. uploadFileList fetches an upload token from the server through CommonSubscribe,
 * saves it through SPManager under that type's key, and then uploads each path with uploadFile,
 * which reads the token back from storage. Each returned key gets the stored bucket URL for the
 * type as a prefix. Once as many URLs as paths have arrived, the list goes to onSuccess. The
 * callbacks read the instance fields when they run, so calling start again before an earlier call
 * finishes changes the type and callback that the pending uploads use.
 */
package com.dalrivio.bbbang.utils.qiniu;

import android.content.Context;
import android.text.TextUtils;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bean.QinniuTokenBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.utils.FileUtils;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 七牛云工具类
 */
public class FileUploadManager {
    /**
     * SPManager keys that hold the most recent upload token for each media type. uploadFileList
     * writes them and uploadFile reads them back.
     */
    public static final String SP_KEY_QINIU_UPLOAD_TOKEN_IMAGE = "qiniu_upload_token_image";
    public static final String SP_KEY_QINIU_UPLOAD_TOKEN_AUDIO = "qiniu_upload_token_audio";
    public static final String SP_KEY_QINIU_UPLOAD_TOKEN_VIDEO = "qiniu_upload_token_video";

    /**
     * SPManager keys for each bucket's URL prefix. These same strings are the only arguments that
     * getSavedBucketUrl recognises.
     */
    public static final String SP_KEY_QINIU_BUCKETS_IMAGE = "buckets_image";
    public static final String SP_KEY_QINIU_BUCKETS_AUDIO = "buckets_audio";
    public static final String SP_KEY_QINIU_BUCKETS_VIDEO = "buckets_video";


    public static final String TAG = "FileUploadManager";

    /**
     * Values accepted as start's fileType. mType is compared against them to choose the handling
     * path, the token key and the bucket prefix.
     */
    public static final String MEDIA_TYPE_IMAGE = "image";
    public static final String MEDIA_TYPE_AUDIO = "audio";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public static final String MEDIA_TYPE_APPLOG = "applog";/*app日志文件*/

    /** 默认的图片缓冲地址 */
    public static final String SP_VALUE_DEFAULT_BUCKET_IMAGE = "http://ff.media-cdn.example/";
    /**
     * The audio and video defaults. getSavedBucketUrl returns one of these when SPManager has
     * nothing stored under the matching bucket key.
     */
    public static final String SP_VALUE_DEFAULT_BUCKET_AUDIO = "http://aa.media-cdn.example/";
    public static final String SP_VALUE_DEFAULT_BUCKET_VIDEO = "http://bb.media-cdn.example/";

    public static void saveQiniuUploadTokenImage(String qiniuUploadToken) {
        SPManager.putString(SP_KEY_QINIU_UPLOAD_TOKEN_IMAGE, qiniuUploadToken);
    }

    public static String getSavedQiniuUploadTokenImage() {
        // A missing token comes back as "", and uploadFileList treats an empty token as a failure.
        return SPManager.getString(SP_KEY_QINIU_UPLOAD_TOKEN_IMAGE, "");
    }

    public static void saveQiniuUploadTokenAudio(String qiniuUploadToken) {
        SPManager.putString(SP_KEY_QINIU_UPLOAD_TOKEN_AUDIO, qiniuUploadToken);
    }

    public static String getSavedQiniuUploadTokenAudio() {
        return SPManager.getString(SP_KEY_QINIU_UPLOAD_TOKEN_AUDIO, "");
    }

    public static void saveQiniuUploadTokenVideo(String qiniuUploadToken) {
        SPManager.putString(SP_KEY_QINIU_UPLOAD_TOKEN_VIDEO, qiniuUploadToken);
    }

    public static String getSavedQiniuUploadTokenVideo() {
        return SPManager.getString(SP_KEY_QINIU_UPLOAD_TOKEN_VIDEO, "");
    }

    /**
     * Returns the stored prefix for one of the three bucket keys, or that key's default if nothing
     * is stored. Any other string, including null, returns "". For example, with nothing stored,
     * SP_KEY_QINIU_BUCKETS_AUDIO returns SP_VALUE_DEFAULT_BUCKET_AUDIO.
     */
    public static String getSavedBucketUrl(@bucket String bucket) {
        if (SP_KEY_QINIU_BUCKETS_IMAGE.equals(bucket)) {
            return SPManager.getString(SP_KEY_QINIU_BUCKETS_IMAGE, SP_VALUE_DEFAULT_BUCKET_IMAGE);
        }
        if (SP_KEY_QINIU_BUCKETS_AUDIO.equals(bucket)) {
            return SPManager.getString(SP_KEY_QINIU_BUCKETS_AUDIO, SP_VALUE_DEFAULT_BUCKET_AUDIO);
        }
        if (SP_KEY_QINIU_BUCKETS_VIDEO.equals(bucket)) {
            return SPManager.getString(SP_KEY_QINIU_BUCKETS_VIDEO, SP_VALUE_DEFAULT_BUCKET_VIDEO);
        }
        return "";
    }

    /**
     * A marker annotation kept only in source. It declares no allowed values, so the compiler does
     * not restrict the bucket argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface bucket {

    }

    /**
     * State shared by start and every asynchronous callback it sets off. A callback reads mType
     * when it runs, not when it was created.
     */
    private List<String> mPaths;
    private Context mContext;
    private String mType = "";//文件类型  image

    private UploadFileListResultCallback<List<String>> mResultCallback = null;

    /**
     * Error codes passed to UploadFileListResultCallback.onFailure. NO_DATA covers an empty list,
     * an empty token and a final list with an empty URL; IMAGE_UPLOAD_FAILED is for a compression
     * error, UNSUPPORTED_FILE_TYPE for an unknown type, and TOKEN_ERROR for a failed upload.
     */
    public static final int NO_DATA = -1;
    public static final int IMAGE_UPLOAD_FAILED = -2;
    public static final int AUDIO_UPLOAD_FAILED = -3;
    public static final int VIDEO_UPLOAD_FAILED = -4;
    public static final int UNSUPPORTED_FILE_TYPE = -5;
    public static final int TOKEN_ERROR = -6;
    public static final int SUCCESS = 0;

    public FileUploadManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 开始上传
     * @param path                       上传的文件/文件列表
     * @param resultCallback             上传结果回调
     */
    public void start(List<String> path, String fileType, boolean needZip, UploadFileListResultCallback<List<String>> resultCallback) {
        // The fields are set before the list is checked, so every later callback sees this call's
        // values. A null or empty list fails at once with NO_DATA and onStart is not called.
        this.mPaths = path;
        this.mType = fileType;
        this.mResultCallback = resultCallback;

        if (mPaths == null || mPaths.size() == 0) {
            Logger.e(TAG + "invalid ,file list null");
            // 没有需要上传的文件列表
            resultCallback.onFailure("invalid ,file list null", NO_DATA);

            return;
        }

        // onStart fires once the list is known to be non-empty. It comes before any compression or
        // token request, and it fires even for a type that then fails as unsupported.
        mResultCallback.onStart();

        // 根据文件类型处理不同的文件
        if (MEDIA_TYPE_IMAGE.equals(mType)) {
            // needZip only affects images. When it is false, the original image paths are uploaded
            // unchanged.
            if (needZip) {
                handleImageType();
            } else {
                uploadFileList(mPaths, mResultCallback);
            }
        } else if (MEDIA_TYPE_AUDIO.equals(mType)) {

        } else if (MEDIA_TYPE_VIDEO.equals(mType)) {
            handleVideoType();
        } else if (MEDIA_TYPE_APPLOG.equals(mType)) {
            //app日志文件
            handleLogFileType();
        }else {
            // 其他未知类型
            resultCallback.onFailure("unsupported file type", UNSUPPORTED_FILE_TYPE);
        }
    }

    /**
     * 处理日志文件
     */
    private void handleLogFileType() {
        // Log files skip compression, and their original paths go straight to uploadFileList.
        uploadFileList(mPaths, mResultCallback);
    }

    /**
     * 处理图片类型
     */
    private void handleImageType() {
        // The compressed paths replace the originals for this upload only; mPaths still holds the
        // source paths.
        zipSelectPhotos(mPaths, new ZipCallBack<List<String>>() {
            @Override
            public void onFinish(List<String> result) {
                uploadFileList(result, mResultCallback);
            }

            @Override
            public void onError(String msg) {
                // A compression error on any single image fails the whole list with
                // IMAGE_UPLOAD_FAILED.
                mResultCallback.onFailure(msg, IMAGE_UPLOAD_FAILED);
            }
        });
    }

    /**
     * 处理视频类型文件
     */
    private void handleVideoType() {

    }

    /**
     * 对选取的照片进行压缩
     */
    private void zipSelectPhotos(List<String> mUriList, ZipCallBack<List<String>> zipResult) {
        // Compressed paths are appended in the order Luban calls onSuccess, which is how
        // completion is counted below.
        List<String> zipUriList = new ArrayList<>();
        // Creates the target directory before Luban writes its output files there.
        FileUtils.initFileDirs(BC.SD_ROOT_PATH + "binbinbang");
        // ignoreBy(200) is Luban's size threshold in KB: images below it are not compressed.
        Luban.with(mContext).load(mUriList).ignoreBy(200).setTargetDir(BC.SD_ROOT_PATH + "binbinbang")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Logger.e(TAG + "zipSelectPhotos() ---- onStart()----");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        zipUriList.add(file.getAbsolutePath());
                        Logger.e(TAG + "zipSelectPhotos() onSuccess()---- file :::"+file.getAbsolutePath());
                        // Completion is detected by count. With 3 inputs, onFinish runs on the
                        // third onSuccess. If any image fails, the count never reaches the input
                        // size, so only onError is reported.
                        if (zipUriList.size() == mUriList.size()) {
                            zipResult.onFinish(zipUriList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Logger.e(TAG + e.toString());
                        zipResult.onError(e.toString());
                    }
                }).launch();
    }

    /**
     * 获取七牛上传文件的 Token
     */
    private void getQiniuUploadTokenByType(String type, TokenCallBack tokenCallBack) {
        // Asks the server for a token for the given type. The answer arrives asynchronously
        // through tokenCallBack, with "" passed on a network fault. If the callback itself throws,
        // it is called again with mType and "".
        CommonSubscribe.getQiniuToken(type, new OnSuccessAndFaultListener<QinniuTokenBean>() {
            @Override
            public void onSuccess(QinniuTokenBean tokenBean) {
                String token = tokenBean.getData().getToken();
                try {
                    tokenCallBack.getUploadTypeToken(type, token);

                } catch (Exception e) {
                    e.printStackTrace();
                    tokenCallBack.getUploadTypeToken(mType, "");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // 获取token接口出错，那么直接上传失败
                tokenCallBack.getUploadTypeToken(mType, "");
            }
        });
    }

    /**
     * 上传文件列表
     */
    private void uploadFileList(List<String> imgPathList, UploadFileListResultCallback callBack) {
        // Collects the final URLs from each file's success callback. Its size is compared with the
        // number of paths to tell when every file has finished.
        List<String> mUriList = new ArrayList<>();
        // One token is fetched for the whole list, before any file is uploaded.
        getQiniuUploadTokenByType(mType, new TokenCallBack() {
            @Override
            public void getUploadTypeToken(String type, String token) {
                // An empty token fails the list with NO_DATA, and no upload starts.
                if (!TextUtils.isEmpty(token)) {
                    // The token is saved first because uploadFile reads it from storage rather
                    // than taking it as a parameter.
                    if (MEDIA_TYPE_IMAGE.equals(type)) {
                        saveQiniuUploadTokenImage(token);
                    }else if (MEDIA_TYPE_AUDIO.equals(type)) {
                        saveQiniuUploadTokenAudio(token);
                    }else if (MEDIA_TYPE_VIDEO.equals(type)) {
                        saveQiniuUploadTokenVideo(token);
                    }


                    // Every upload starts in this loop without waiting for the others. Uploads can
                    // finish in any order, so mUriList holds URLs in completion order, not path
                    // order.
                    for (int i = 0; i < imgPathList.size(); i++) {
                        String tempUri = imgPathList.get(i);
                        Logger.e(TAG + "tempUri(" + i + ") = " + tempUri);
                        // The index is passed along with each progress report, so the caller can
                        // tell which file it refers to.
                        final int finalI = i;
                        uploadFile(tempUri, new UploadFileResultCallback() {
                            // Each loop pass creates its own callback object, so this flag belongs
                            // to one file and limits it to a single token refresh.
                            private boolean retried;

                            @Override
                            public void onSuccess(Object filePath, String url) {
                                /*上传成功后就在本地文件中拿出相应的缓冲地址*/
                                String bucket = SP_KEY_QINIU_BUCKETS_IMAGE;
                                              // The bucket follows mType at the moment the upload
                                              // finishes. A type outside the three media types
                                              // keeps the image bucket set just above.
                                              if (MEDIA_TYPE_IMAGE.equals(mType)) {
                                    bucket = SP_KEY_QINIU_BUCKETS_IMAGE;
                                }else if (MEDIA_TYPE_AUDIO.equals(mType)) {
                                    bucket = SP_KEY_QINIU_BUCKETS_AUDIO;
                                }else if (MEDIA_TYPE_VIDEO.equals(mType)) {
                                    bucket = SP_KEY_QINIU_BUCKETS_VIDEO;
                                }

                                // For example, a stored image prefix P and a returned key k add
                                // the URL P + k.
                                mUriList.add(getSavedBucketUrl(bucket) + url);
                                // When the counts match, each URL is checked for emptiness: all
                                // non-empty goes to onSuccess with the list, otherwise onFailure
                                // gets NO_DATA.
                                if (mUriList.size() == imgPathList.size()) {
                                    if (isAllFileUploadSuccess(mUriList)) {
                                        callBack.onSuccess(mUriList);
                                    } else {
                                        callBack.onFailure("no data ", NO_DATA);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg, int errorCode) {
                                //上传文件出错回调
                                Logger.e(TAG + "FileUpLoadCallBack --- onFileUploadFailed()---->errorMsg" + errorMsg + " errorCode=" + errorCode);
                                // The first status 401 or -4 fetches a new token for the current
                                // type, stores it and uploads the file again; any other status, or
                                // a second one, reaches the caller as TOKEN_ERROR.
                                final UploadFileResultCallback retryCallback = this;
                                if ((401 == errorCode || -4 == errorCode) && !retried) {
                                    retried = true;
                                    Logger.e(TAG + "FileUpLoadCallBack --- onFileUploadFailed()---->onFailure() 401 == errorCode || -4 == errorCode");

                                    //重新获取并保存 token
                                    getQiniuUploadTokenByType(mType, new TokenCallBack() {
                                        @Override
                                        public void getUploadTypeToken(String type, String token) {
                                            // The refreshed token is stored under mType's key, not
                                            // under the type argument, before uploadFile reads it
                                            // back.
                                            if (!TextUtils.isEmpty(token)) {
                                                if (MEDIA_TYPE_IMAGE.equals(mType)) {
                                                    saveQiniuUploadTokenImage(token);
                                                }else if (MEDIA_TYPE_AUDIO.equals(mType)) {
                                                    saveQiniuUploadTokenAudio(token);
                                                }else if (MEDIA_TYPE_VIDEO.equals(mType)) {
                                                    saveQiniuUploadTokenVideo(token);
                                                }

                                                Logger.e(TAG + "FileUpLoadCallBack --- onFileUploadFailed()---->onFailure() 401 == errorCode || -4 == errorCode token--->" + token);
                                                // The retry reuses this same callback object.
                                                // retried therefore stays true, and a success still
                                                // adds to the shared count.
                                                uploadFile(tempUri, retryCallback);
                                            } else {
                                                // If the refresh fails, a toast is shown and the
                                                // whole list fails with TOKEN_ERROR, carrying the
                                                // original upload's error message.
                                                IToast.show("getMsgDownLoadToken failed");
                                                callBack.onFailure(errorMsg, TOKEN_ERROR);
                                            }
                                        }

                                        @Override
                                        public void getMsgDownLoadToken(Object taskId, String token) {

                                        }
                                    });

                            } else {
                                // Each failing file calls onFailure on its own, so one list can
                                // report onFailure more than once.
                                callBack.onFailure(errorMsg, TOKEN_ERROR);
                            }
                        }

                            @Override
                            public void onProgress(int progress) {
                                Logger.e(TAG + "uploadFile() --- onProgress() progress ::" + progress);
                                // Passes the file's percentage together with its position in the
                                // list.
                                callBack.onProgress(progress, finalI);
                            }
                        });
                    }
                } else {
                    callBack.onFailure("", NO_DATA);

                }
            }

            @Override
            public void getMsgDownLoadToken(Object taskId, String token) {

            }
        });
    }

    /**
     * 判断上传路径集合中是否全部上传成功
     */
    private boolean isAllFileUploadSuccess(List<String> list) {
        // Returns false for a null or empty list and for any list with an empty entry; for
        // example, ["a", ""] gives false. The loop checks every entry and does not stop at the
        // first empty one.
        if (list != null && list.size() > 0) {
            boolean result = true;
            for (String path : list) {
                if (TextUtils.isEmpty(path)) {
                    result = false;
                }
            }
            Logger.e(TAG + "isAllFileUploadSuccess() ---->" + result);
            return result;
        } else {
            Logger.e(TAG + "isAllFileUploadSuccess() ---->" + "list==null");
            return false;
        }
    }

    /**
     * 上传单个文件到七牛云上
     *
     * @param imageFile 图片文件路径
     */
    private void uploadFile(String imageFile, UploadFileResultCallback callBack) {
        // The object key comes from generateMd5FileName over the current time in milliseconds and the file path. The
        // token is read from storage for the current type, or "" for other types, so it must be
        // saved before this call.
        uploadFileToQiniu(imageFile, FileUtils.generateMd5FileName(String.valueOf(System.currentTimeMillis()) + imageFile), MEDIA_TYPE_IMAGE.equals(mType) ? getSavedQiniuUploadTokenImage() : MEDIA_TYPE_AUDIO.equals(mType) ? getSavedQiniuUploadTokenAudio() : MEDIA_TYPE_VIDEO.equals(mType) ? getSavedQiniuUploadTokenVideo() : "", new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // The SDK reports progress as a fraction from 0.0 to 1.0. The cast truncates, so
                // 0.456 becomes 45.
                callBack.onProgress((int) (percent * 100));
            }
        }, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //上传结果回调，成功时 response 中带有 "key"
                if (info.isOK()) {
                    Logger.e(TAG + "Upload Success ----" + "》info：：：" + info.toString() + " JSONObject:::" + response.toString());

                    try {
                        // The key in the server's response becomes the url passed to onSuccess,
                        // together with the original local path.
                        if (!TextUtils.isEmpty(response.getString("key"))) {
                            callBack.onSuccess(imageFile, response.getString("key"));
                        }
                    } catch (JSONException e) {
                        // A successful response without a "key" field is treated as a failure,
                        // passing the response text and the HTTP status code.
                        e.printStackTrace();
                        //上传失败
                        callBack.onFailure(response.toString(), info.statusCode);
                        Logger.e(TAG + "uploadFile() ----> JSONException：：：" + e.toString());

                    }
                } else {
                    Logger.e(TAG + "Upload Fail ----" + "》info：：：" + info.toString());
                    // The SDK's error text and status go to the per-file onFailure, where a status
                    // of 401 or -4 triggers a token refresh.
                    callBack.onFailure(info.error, info.statusCode);
                }
            }
        });
    }

    /**
     * 七牛云上传
     *
     * @param filePath  要上传文件的路径
     * @param qiNiuName 七牛云文件的唯一标记
     * @param uploadTokn 上传凭证（后台发送过来的）
     */
    private void uploadFileToQiniu(String filePath, String qiNiuName, String uploadTokn, UpProgressHandler upProgressHandler, UpCompletionHandler upCompletionHandler) {
        Logger.d(filePath + "----" + qiNiuName + "-----" + uploadTokn);
        // Uses the shared UploadManager held by BBBApplication. The UploadOptions carry no extra
        // parameters, no MIME type, CRC checking turned off and no cancellation signal; the
        // progress handler logs each fraction and forwards it.
        BBBApplication.uploadManager.put(filePath, qiNiuName, uploadTokn,
                upCompletionHandler, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Logger.e(TAG + key + ": " + percent);
                        upProgressHandler.progress(key, percent);
                    }
                }, null));
    }
}
