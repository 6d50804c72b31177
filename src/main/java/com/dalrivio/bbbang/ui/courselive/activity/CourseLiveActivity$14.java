package com.dalrivio.bbbang.ui.courselive.activity;

import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;

/**
 * Result handler for an image save: success calls Lazy.toWeChatScaner on the activity context;
 * failure only shows a retry toast.
 */
class CourseLiveActivity$14 implements OnSaveFileCallBack {
        final CourseLiveActivity activity;

        CourseLiveActivity$14(CourseLiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSaveSuccess(String str) {
            Lazy.toWeChatScaner(this.activity.getContext());
        }

        @Override
        public void onFailure(int i, String str) {
            IToast.show("图片保存失败，请重试");
        }
    }
