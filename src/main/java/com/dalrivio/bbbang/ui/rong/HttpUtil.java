package com.dalrivio.bbbang.ui.rong;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP helper for the speech recogniser; call it off the main thread.
 */
public class HttpUtil {

    /**
     * POSTs the file's bytes as the request body with the given headers and returns the response
     * text, or null when the file is missing, the request fails or the answer is not 2xx.
     */
    public static String sendPostFile(String url, Map<String, String> headers, String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
