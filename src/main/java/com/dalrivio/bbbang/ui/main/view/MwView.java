/*
 * Declares the callbacks a view implements to receive a FollowGuanBean through getnum, banner data
 * and a VIP post count bean.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.mwmd.FollowGuanBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.VipPostNumBean;

public interface MwView extends BaseMvpView {
    void getnum(FollowGuanBean bean);
    void getBanner(CommentBannerBean bean);
    void getVipPostNum(VipPostNumBean bean);
}
