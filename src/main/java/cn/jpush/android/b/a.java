/*
 * Fetches a URL over HTTP for callers that need either the whole response object or only the body
 * bytes, logging through e with text taken from the table z. The response path loops over
 * HttpUtils.httpGet until a 200 arrives or its retry budget is spent. The byte path nests two
 * retry loops: the public overload repeats b, and b itself repeats only when the connection throws
 * before any status is read. Both paths read header names, values and log text from z, which the
 * static initializer fills when the class loads.
 */
package cn.jpush.android.b;

import android.os.Build;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jpush.android.d.e;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Downloads files from URL with retry and timeout handling.
 */
public final class a {

    /**
     * Indexed directly by both download paths; entry 2 is the first argument of every log call in
     * this class.
     */
    private static final String[] z;

    // Decodes the string table: every character is XORed with a five-value key by its position.
    static {
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 43;
                        break;
                    case 1:
                        key = 54;
                        break;
                    case 2:
                        key = 55;
                        break;
                    case 3:
                        key = 80;
                        break;
                    default:
                        key = 118;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            // Interning makes equal decoded entries share one instance.
            decoded[index] = new String(chars).intern();
        }
        z = decoded;
    }

    /**
     * Fetches content from URL with retries.
     * @param url Target URL.
     * @param maxRetries Not used; up to five retries are made.
     * @param retryDelayMs Delay between retries.
     * @return HttpResponse.
     */
    public static HttpResponse a(String url, int maxRetries, long retryDelayMs) {
        e.c(z[2], new StringBuilder(z[1]).append(url).toString());
        // Delays outside 200 to 60000 ms fall back to 2000, so 100 becomes 2000 while 5000 is
        // kept.
        if (retryDelayMs < 200 || retryDelayMs > 60000) {
            retryDelayMs = 2000;
        }
        HttpResponse httpResponse = null;
        int attempt = 0;
        while (true) {
            try {
                HttpRequest httpRequest = new HttpRequest(url);
                httpRequest.setRequestProperty(z[9], z[10]);
                httpRequest.setRequestProperty(z[4], z[0]);
                // On SDK levels below 8 a JVM-wide system property is set before each attempt,
                // which affects the whole process rather than only this request.
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(z[5], z[8]);
                }
                httpResponse = HttpUtils.httpGet(null, httpRequest);
                int responseCode = httpResponse.getResponseCode();
                e.a(z[2], new StringBuilder(z[3]).append(responseCode).toString());
                // Only a 200 ends the loop early; any other status is logged and retried just like
                // an exception.
                if (responseCode == 200) {
                    break;
                }
            } catch (Exception ex) {
                e.a(z[2], z[7], ex);
            } catch (AssertionError error) {
                e.i(z[2], new StringBuilder(z[6]).append(error.toString()).toString());
            }
            // The check precedes the increment, so up to six requests run with five sleeps between
            // them. httpResponse keeps the last response actually obtained, so a later attempt
            // that throws does not clear an earlier non-200 result, and null is returned only when
            // no attempt got a response.
            if (attempt >= 5) {
                break;
            }
            attempt++;
            try {
                Thread.sleep(retryDelayMs);
            } catch (InterruptedException ignored) {
            }
        }
        return httpResponse;
    }

    /**
     * Downloads bytes from URL with retries.
     */
    public static byte[] a(String url, int maxRetries, long retryDelayMs, int maxTimeoutSec) {
        byte[] bytes = null;
        int i = 0;
        // Each pass calls b with five retries and a 5000 ms base delay, at most four passes,
        // stopping at the first non-null body. Because b also returns null for 400, 404 and other
        // statuses, those URLs are requested again here.
        while (i < 4 && (bytes = b(url, 5, 5000)) == null) {
            i++;
        }
        return bytes;
    }

    /**
     * Performs the actual download.
     */
    private static byte[] b(String url, int retries, long delayMs) {
        // Retry counts outside 1 to 10 become 1, so 5 stays 5 while 0 or 11 become 1.
        int maxRetries = (retries <= 0 || retries > 10) ? 1 : retries;
        if (delayMs < 200 || delayMs > 60000) {
            delayMs = 2000;
        }
        e.c(z[2], new StringBuilder(z[16]).append(url).toString());
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        int attempt = 0;
        while (true) {
            int responseCode = 0;
            int contentLength = 0;
            byte[] bytes = null;
            boolean received = false;
            try {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection = connection;
                    connection.setRequestProperty(z[4], z[0]);
                    connection.addRequestProperty(z[9], z[10]);
                    if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                        System.setProperty(z[5], z[8]);
                    }
                    responseCode = connection.getResponseCode();
                    e.a(z[2], new StringBuilder(z[3]).append(responseCode).toString());
                    if (responseCode == 200) {
                        contentLength = connection.getContentLength();
                        inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            bytes = HttpUtils.readInputStream(inputStream);
                        }
                    }
                    // Reached once a status has been read, even for non-200 codes; after this the
                    // attempt is final and no retry follows.
                    received = true;
                } catch (SSLPeerUnverifiedException sslException) {
                    e.j(z[2], z[11]);
                } catch (Exception ex) {
                    e.a(z[2], z[7], ex);
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            if (received) {
                if (200 == responseCode) {
                    try {
                        // A declared length of 0 counts as a failed download even if bytes were
                        // read.
                        if (contentLength == 0) {
                            e.c(z[2], z[15]);
                            return null;
                        }
                        // A length of -1 (unknown) passes this check. If the stream was null,
                        // bytes is null here and the resulting NullPointerException is caught
                        // below, yielding null.
                        if (bytes.length < contentLength) {
                            e.c(z[2], z[13]);
                            return null;
                        }
                    } catch (Exception ex) {
                        e.a(z[2], z[17], ex);
                        return null;
                    }
                } else if (400 == responseCode) {
                    e.c(z[2], new StringBuilder(z[14]).append(url).toString());
                    return null;
                } else if (404 == responseCode) {
                    e.c(z[2], new StringBuilder(z[18]).append(url).toString());
                    return null;
                } else {
                    e.c(z[2], new StringBuilder(z[12]).append(responseCode).append(z[19]).append(url).toString());
                    return null;
                }
                return bytes;
            }
            // With maxRetries of 5 this allows six connection attempts in total.
            if (attempt >= maxRetries) {
                return null;
            }
            attempt++;
            try {
                // Backoff grows linearly with the attempt count: a 2000 ms delay waits 2000, 4000,
                // then 6000 ms.
                Thread.sleep(((long) attempt) * delayMs);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
