/*
 * Callback through which InvitationPresenter hands a loaded ScholInvitationBean to its screen.
 */
package com.dalrivio.bbbang.ui.user.scholarship.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholInvitationBean;

public interface InvitationView extends BaseMvpView {
    void InvitationList(ScholInvitationBean bean);
}
