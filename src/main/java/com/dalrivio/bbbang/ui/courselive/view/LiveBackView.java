/*
 * Extends BaseMvpView with one method receiving a LiveBackChatBean result.
 */
package com.dalrivio.bbbang.ui.courselive.view;

import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface LiveBackView extends BaseMvpView {
    void getLiveBackList(LiveBackChatBean bean);
}
