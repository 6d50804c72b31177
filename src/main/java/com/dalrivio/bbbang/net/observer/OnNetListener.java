/*
 * Callback for a raw Retrofit call: the full response body, or the failed call with its cause.
 */
package com.dalrivio.bbbang.net.observer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public interface OnNetListener {

    void onSuccess(Response<ResponseBody> bodyResponse);

    void onFault(Call<ResponseBody> call, Throwable t);

}
