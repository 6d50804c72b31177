/*
 * Loads a set of content tabs and the content list for one tab id, and hands each bean to the
 * VipContentView. getContentTab needs no input, while getContentList takes whatever id the caller
 * supplies. The two calls share no state here, so any link between a tab and its id is kept by the
 * view. Both failures show errorMsg as a toast and send nothing to the view.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;
import com.dalrivio.bbbang.ui.members.view.VipContentView;
import com.dalrivio.bbbang.utils.IToast;

public class VipContentPresenter extends BasePresenter<VipContentView> {

    public VipContentPresenter(VipContentView mvpView) {
        super(mvpView);
    }

    public void getContentTab() {
        MainSubscribe.getContentTab(new OnSuccessAndFaultListener<ContentTabBean>() {
            @Override
            public void onSuccess(ContentTabBean result) {
                mMvpView.getContentTab(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getContentList(int id) {
        // The id goes to MainSubscribe as given, with no check here for zero or negative values.
        MainSubscribe.getContentList(id,new OnSuccessAndFaultListener<ContentListBean>() {
            @Override
            public void onSuccess(ContentListBean result) {
                mMvpView.getContentList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
