// Stand-in for OkGo (com.lzy.okgo): a GET request; T is the result type (File for downloads).
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
