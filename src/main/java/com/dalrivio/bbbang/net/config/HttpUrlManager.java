package com.dalrivio.bbbang.net.config;

import com.dalrivio.bbbang.net.api.HttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * HttpApi on a fixed host that the caller names (the static file hosts), one client per host.
 */
public class HttpUrlManager {
    private static final Map<String, HttpUrlManager> instances = new HashMap<>();
    private final HttpApi httpApi;

    private HttpUrlManager(String baseUrl) {
        httpApi = HttpManager.create(HttpManager.baseUrl(baseUrl, true));
    }

    public static synchronized HttpUrlManager getInstance(String baseUrl) {
        HttpUrlManager manager = instances.get(baseUrl);
        if (manager == null) {
            manager = new HttpUrlManager(baseUrl);
            instances.put(baseUrl, manager);
        }
        return manager;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }
}
