/*
 * Handles the result of deleting a post: success shows a toast and closes the detail activity with
 * finish(), and failure shows the server's error message and leaves the screen open.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.utils.IToast;

class DeletePostCallback implements OnSuccessAndFaultListener<BaseResponse> {
    final InvitationDetailsActivity activity;

    DeletePostCallback(InvitationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        IToast.show("删除成功");
        activity.finish();
    }

    @Override
    public void onFault(int errorNum, String errorMsg) {
        IToast.show(errorMsg);
    }
}
