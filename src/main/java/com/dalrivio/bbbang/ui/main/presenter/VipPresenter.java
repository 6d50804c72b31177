/*
 * Supplies the VIP screen with its VIP data, one page of forum posts and the test list, each
 * forwarded to VipView. getVipData and getVipTestList toast the error and also call a dedicated
 * failure callback on the view. getVipMwData only toasts. A private helper attaches roles to posts
 * by position before handing the list on.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.miwenmida.bean.MwmdUserRoalBean;
import com.dalrivio.bbbang.ui.main.view.VipView;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;

public class VipPresenter extends BasePresenter<VipView> {
    public VipPresenter(VipView mMvpView) {
        super(mMvpView);
    }

    public void getVipData() {
        UserInfoSubscribe.getVipData(new OnSuccessAndFaultListener<MainVipBean>() {
            @Override
            public void onSuccess(MainVipBean data) {
                mMvpView.getVipData(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {
                IToast.show(msg);
                // The view is told about the failure in addition to the toast.
                mMvpView.getVipDataFiled();
            }
        });
    }

    public void getVipMwData(int page) {
        // Only the page number varies; the other four arguments are fixed.
        MwmdSubscribe.getForumList(5, 0, 0, 0, page, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean data) {
                // No getMeData call happens when the response, its data or its post list is null.
                // An empty post_list also produces no call, so the view gets nothing for such a
                // page.
                if (data != null) {
                    if (data.getData() != null && data.getData().getPost_list() != null && data.getData().getPost_list().size() > 0) {
                        mMvpView.getMeData(data.getData().getPost_list());
                    }

                }
            }

            @Override
            public void onFault(int errorCode, String msg) {
                IToast.show(msg);
            }
        });
    }

    /**
     * Roles are matched to posts by index and not by id: role entry i goes to post i, and the list
     * is changed in place.
     */
    private void getUserRoal(List<DiscussBean.DataBean.PostListBean> postlist, String userid) {
        MwmdSubscribe.getroalList(userid, new OnSuccessAndFaultListener<MwmdUserRoalBean>() {
            @Override
            public void onSuccess(MwmdUserRoalBean data) {
                // Worked example: 5 posts with 3 role entries give posts 0–2 their identities and
                // posts 3–4 the fallback 4. With equal sizes, every post gets its own entry. With
                // more roles than posts, the extra roles are ignored.
                if (postlist.size() == data.getData().size()){
                    for (int i =0;i<postlist.size();i++){
                        postlist.get(i).setRoal(data.getData().get(i).getIdentity());
                    }
                }else{
                    for (int i =0;i<postlist.size();i++){

                        if (i<data.getData().size()) {
                            postlist.get(i).setRoal(data.getData().get(i).getIdentity());
                        }else{
                            postlist.get(i).setRoal(4);
                        }
                    }
                }
                // The same list object, now carrying roles, is delivered to the view.
                mMvpView.getMeData(postlist);
                }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });

    }

    //获取心理测试列表
    public void getVipTestList() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean data) {
                mMvpView.getVipTestList(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {
                IToast.show(msg);
                // As with getVipData, a toast is shown and the view gets its own failure callback.
                mMvpView.getVipTestListFile();
            }
        });
    }
}
