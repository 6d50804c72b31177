/*
 * Handles the result of deleting a reply from its delete icon: success shows a toast and reloads
 * the activity's post and reply page 0 through getData, and failure shows the server's error
 * message.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.utils.IToast;

class ReplyDeleteButtonCallback implements OnSuccessAndFaultListener<BaseResponse> {
    final InvitationDetailsActivity activity;

    ReplyDeleteButtonCallback(InvitationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        IToast.show("删除成功");
        activity.getData(activity.postid, 0);
    }

    @Override
    public void onFault(int errorNum, String errorMsg) {
        IToast.show(errorMsg);
    }
}
