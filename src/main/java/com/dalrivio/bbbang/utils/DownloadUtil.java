/*
 * Streams an HTTP GET into a file through one OkHttpClient owned by a lazily created singleton.
 * download resolves the target directory at once and enqueues the call. It reports through
 * OnDownloadListener: progress while copying, then success or failure.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;

import com.dalrivio.bbbang.app.BBBApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a url into a sub-directory of the app's files; callbacks come on a network thread. */
public class DownloadUtil {

    /**
     * Implementations must move any UI work to the main thread themselves.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(String savePath);

        /**
         * progress is a percentage, reported after each buffer is written.
         */
        void onDownloading(int progress);

        void onDownloadFailed(String s);
    }

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized so that concurrent first calls share one instance and its client.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /** Saves url as dirName/fileName under the app's external (or internal) files directory. */
    public void download(String url, String dirName, String fileName, final OnDownloadListener listener) {
        Context context = BBBApplication.getConText();
        File base = context.getExternalFilesDir(null);
        // Falls back to internal files storage when getExternalFilesDir returns null.
        final File dir = new File(base != null ? base : context.getFilesDir(), dirName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status counts as a failure, reported as "HTTP " plus the code,
                    // e.g. "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    // The directory is created only after a usable response has arrived.
                    if (!dir.exists() && !dir.mkdirs()) {
                        listener.onDownloadFailed("cannot create " + dir);
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    // Both streams close before success is reported, so the file is complete when
                    // its path is handed out.
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, and progress is
                            // then skipped. Example: 4096 of 16384 bytes gives 4096 * 100 / 16384
                            // = 25, computed in long.
                            if (total > 0) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    // Errors while reading or writing end in failure with the exception message.
                    listener.onDownloadFailed(e.getMessage());
                }
            }
        });
    }
}
