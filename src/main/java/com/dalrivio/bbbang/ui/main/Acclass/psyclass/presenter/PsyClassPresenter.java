/*
 * Fetches the class page through ConsultSubscribe.getPsyClassPage, parses the raw response body
 * with Gson into a PsyClassBean and hands it to the view's gePsyClassPage. The view is called only
 * when the body could be read; an IOException while reading is printed and the view gets nothing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.presenter;

import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.view.PsyClassView;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PsyClassPresenter extends BasePresenter<PsyClassView> {

    public PsyClassPresenter(PsyClassView mMvpView) {
        super(mMvpView);
    }

    public void gePsyClassPage() {
        ConsultSubscribe.getPsyClassPage(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // string() consumes the whole body, so it cannot be read a second time.
                    String data = response.body().string();
                    PsyClassBean psyClassBean = new Gson().fromJson(data, PsyClassBean.class);
                    mMvpView.gePsyClassPage(psyClassBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
