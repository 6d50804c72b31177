/*
 * MVP view callbacks for a VIP content screen: one delivers the tab bean and the other the content
 * list bean.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;

public interface VipContentView extends BaseMvpView {
    void getContentTab(ContentTabBean contentTabBean);

    void getContentList(ContentListBean contentListBean);
}
