/*
 * Fetches a banner through MwmdSubscribe and a talent index through PsySubscribe, then passes each
 * successful result to the PsycholTalentView kept by BasePresenter. The two methods do not depend
 * on each other. Neither failure path reaches the view: the banner request ignores faults, and the
 * index request only writes a log line.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholTalentBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.PsycholTalentView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.utils.ILog;

public class PsycholTalentPresenter extends BasePresenter<PsycholTalentView> {
    public PsycholTalentPresenter(PsycholTalentView mMvpView) {
        super(mMvpView);
    }

    /**
     * 获取心理学人才banner 图
     */
    public void getPsychologicalTalentBanner(){
        // The value 10 is passed to getBanner unchanged. The CommentBannerBean that comes back is
        // handed to the view's getPsychologicalTalentBanner without any checks.
        MwmdSubscribe.getBanner(10, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean result) {
                mMvpView.getPsychologicalTalentBanner(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    };

    public void getTalentIndex(Context context) {
        PsySubscribe.getTalentIndex(context, new OnSuccessAndFaultListener<PsycholTalentBean>() {
            @Override
            public void onSuccess(PsycholTalentBean result) {
                mMvpView.getTalentIndex(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The message is logged with a getTalentIndex prefix. The error code is discarded
                // and the view gets no callback, so it must not wait on one after a failure.
                ILog.d("getTalentIndex"+errorMsg);
            }
        });
    }
}
