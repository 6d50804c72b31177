/*
 * Lets the user turn push notifications on or off for reward start and reward end with two check
 * boxes that mirror a server setting. CommonSubscribe.getPushSetting fills the boxes, taps toggle
 * them locally only, and onStop sends both states back through setPushSetting once the load has
 * succeeded. The two calls share the pushSettingLoaded flag, which ties every save to a completed
 * load.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.PushInfoBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class RewardinfoActivity extends BaseActivity {

    @BindView(R.id.check_push_start)
    CheckedTextView checkPushStart;
    @BindView(R.id.check_push_end)
    CheckedTextView checkPushEnd;
    /**
     * Becomes true only in the load's success callback and never goes back to false.
     */
    private boolean pushSettingLoaded = false;

    @Override
    public String getPage() {
        // This screen reports no page name.
        return null;
    }

    public static void launch(Context context, String source) {
        if (context == null) return;
        Intent starter = new Intent(context, RewardinfoActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("悬赏攻略", R.layout.a_reward_checkbox);
        ButterKnife.bind(this);
        getPushSetting();
        // The fetch is asynchronous, so both boxes start unchecked and the server values replace
        // them when the response arrives.
        checkPushEnd.setChecked(false);
        checkPushStart.setChecked(false);

    }

    void getPushSetting() {
        CommonSubscribe.getPushSetting(new OnSuccessAndFaultListener<PushInfoBean>() {
            @Override
            public void onSuccess(PushInfoBean bean) {
                // A server value of 1 means enabled; any other value shows the box unchecked.
                checkPushStart.setChecked(bean.getData().getStartRewardPush() == 1);
                checkPushEnd.setChecked(bean.getData().getEndRewardPush() == 1);
                // Without this flag a failed load would let onStop overwrite the server with the
                // unchecked defaults.
                pushSettingLoaded = true;
            }

            @Override
            public void onFault(int errorType, String errorMsg) {

            }
        });
    }

    void setPushSetting() {
        // Each box state is sent as 1 when checked and 0 when not; results and errors are ignored.
        CommonSubscribe.setPushSetting(checkPushStart.isChecked() ? 1 : 0,
                checkPushEnd.isChecked() ? 1 : 0, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onFault(int code, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving happens on every stop once the settings have loaded, so a toggle is only sent
        // once the user leaves or the app goes to the background.
        if (pushSettingLoaded) {
            setPushSetting();
        }
    }

    @OnClick({R.id.check_push_end, R.id.check_push_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_push_end:
                // CheckedTextView does not change its own state on a tap, so the handler toggles
                // it explicitly.
                checkPushEnd.toggle();
                break;
            case R.id.check_push_start:
                checkPushStart.toggle();
                break;
        }
    }
}
