/*
 * Declares the callbacks a VIP view implements for VIP data, post lists and test lists. VIP data
 * and test lists each also have a parameterless method.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;

import java.util.List;

public interface VipView extends BaseMvpView {
    void getVipData(MainVipBean bean);
    void getVipDataFiled();
    /**
     * Receives only the post list entries of a DiscussBean rather than the whole bean.
     */
    void getMeData(List<DiscussBean.DataBean.PostListBean> beans);
    void getVipTestList(VipTestListBean bean);
    void getVipTestListFile();
}
