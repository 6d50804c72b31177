/*
 * Single MVP view callback through which a screen receives its VipPsyListBean list data.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.VipPsyListBean;

public interface VipPsyView extends BaseMvpView {
    void getVipPsyList(VipPsyListBean vipPsyListBean);
}
