/*
 * Declares the callbacks for membership data and top tabs; the top tabs arrive as a plain
 * BaseResponse rather than a dedicated bean.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;

public interface MemberHomeView extends BaseMvpView {
    void getVipShip(MembershipBean bean);
    void getTopTabs(BaseResponse bean);
}
