/*
 * Runs a gesture-password screen that, depending on the "type" extra, records a new 3x3 pattern,
 * verifies the stored one, replaces it, or deletes it. Each finished drawing goes from the
 * PatternLockView listener through checkPassword to the handler for the current type. That handler
 * compares the drawn string with SPManager's stored pattern for the current uid. The fields num
 * and firstPwd carry state across drawings: num counts completed drawings, and firstPwd keeps the
 * first of two entries that must match before saving. The forget and delete links open a
 * confirmation dialog, and confirming delete switches type so that later drawings are routed to
 * deletion.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class PatternLockActivity extends BaseActivity {
    /**
     * Mode codes passed as the "type" extra; FORGETPASSWORD and DELETEPASSWORD also serve as
     * dialog kinds, and initTip has no case for either, so launching with them leaves the layout's
     * default tip.
     */
    public final static int SETTINGPASSWORD = 1;
    public final static int CHANGEPASSWORD = 2;
    public final static int CHECKPASSWORD = 3;
    public final static int FORGETPASSWORD = 4;
    public final static int DELETEPASSWORD = 5;
    /**
     * Current mode; it is 0 when the extra is missing, in which case neither initTip nor
     * checkPassword acts and drawings only bump num.
     */
    private int type;

    @BindView(R.id.patter_lock_view)
    PatternLockView mPatternLockView;

    @BindView(R.id.pattern_tip_tv)
    TextView patternTipTv;

    @BindView(R.id.pattern_forget_tv)
    TextView patternForgetTv;

    @BindView(R.id.pattern_delete_tv)
    TextView patternDeleteTv;

    @BindView(R.id.pattern_lock_back)
    ImageView patternLockBack;

    /**
     * Count of completed drawings, incremented in onComplete before dispatch; setNewPasword and
     * changePasword read it as a step number and reset it to restart a step.
     */
    private int num;
    /**
     * First entry of a new pattern, kept until the confirming drawing is compared with it.
     */
    private String firstPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_pattern_lock);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initPatternLock();
        initTip();
    }

    private void initTip() {
        switch (type) {
            case SETTINGPASSWORD:
                patternTipTv.setText("请绘制手势密码");
                patternLockBack.setVisibility(View.VISIBLE);
                break;
            case CHECKPASSWORD:
                patternTipTv.setText("请验证手势密码");
                patternLockBack.setVisibility(View.VISIBLE);
                patternForgetTv.setVisibility(View.VISIBLE);
                patternDeleteTv.setVisibility(View.VISIBLE);
                break;
            case CHANGEPASSWORD:
                patternForgetTv.setVisibility(View.VISIBLE);
                patternDeleteTv.setVisibility(View.VISIBLE);
                patternLockBack.setVisibility(View.VISIBLE);
                patternTipTv.setText("如需修改密码,请验证原密码");
                break;
        }
    }

    private void initPatternLock() {
        // Three dots per side gives a 3x3 grid in this library; dot sizes and path width are read
        // from dimension resources as pixels.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(2);
        // The view stays in its correct state with white dots; a wrong attempt is signalled by a
        // toast and clearPattern rather than by the library's wrong state.
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.white));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // This registration connects drawing to checkPassword; without it, finished patterns are
        // never checked.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
    }

    /**
     * Only onComplete acts; the other callbacks just log.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress: " + progressPattern.size() + " dots");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Log.d(getClass().getName(), "Pattern complete: " + pattern.size() + " dots");
            // num is incremented before dispatch, so the first drawing on this screen is seen as
            // num == 1.
            num++;
            // The dot list is turned into the library's string form, which is the form compared
            // against and saved through SPManager here.
            checkPassword(PatternLockUtils.patternToString(mPatternLockView, pattern));
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    /**
     * Starts the screen in one of the modes above; source is put as an extra, but this class never
     * reads it.
     */
    public static void launch(Context context, String source, int type) {
        Intent intent = new Intent(context, PatternLockActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Routes one finished pattern by the current type; a type with no case, such as 0 or
     * FORGETPASSWORD, ignores it.
     */
    private void checkPassword(String pattern) {
        switch (type) {
            case SETTINGPASSWORD:
                setNewPasword(pattern);
                //创建手势密码
                break;
            case CHECKPASSWORD:
                //检查手势密码
                checkPasword(pattern);
                break;
            case CHANGEPASSWORD:
                //重置手势密码
                changePasword(pattern);
                break;
            case DELETEPASSWORD:
                deletePasword(pattern);
                break;
        }
    }

    /**
     * Removes the stored pattern, under the key "pattern_lock" followed by the uid, only when the
     * drawing matches it, then closes; a mismatch keeps the screen open and clears the drawing for
     * another try.
     */
    private void deletePasword(String pattern) {
        if (SPManager.getPatternLock("" + SPManager.getUid()).equals(pattern)) {
            SPManager.removeSF("pattern_lock" + SPManager.getUid());
            IToast.show(getContext(), getContext(), "密码删除成功");
            finish();
        } else {
            patternTipTv.setText("验证密码失败请重试");
            IToast.show(getContext(), getContext(), "密码验证失败,请重试");
            mPatternLockView.clearPattern();
        }
    }

    /**
     * Succeeds only on an exact string match with the stored pattern and then closes the screen; a
     * mismatch updates the tip and clears the view.
     */
    private void checkPasword(String pattern) {
        if (SPManager.getPatternLock("" + SPManager.getUid()).equals(pattern)) {
            IToast.show(getContext(), getContext(), "密码验证成功");
            finish();
        } else {
            patternTipTv.setText("密码失败请重试");
            IToast.show(getContext(), getContext(), "密码验证失败,请重试");
            mPatternLockView.clearPattern();
        }
    }

    /**
     * Three steps keyed on num: 1 verifies the old pattern, 2 takes the new one, and 3 confirms
     * it. The old pattern is removed from storage as soon as it is verified, before a new one is
     * saved.
     */
    private void changePasword(String pattern) {
        if (num == 1) {
            if (SPManager.getPatternLock("" + SPManager.getUid()).equals(pattern)) {
                mPatternLockView.clearPattern();
                patternTipTv.setText("密码已清除,请设置新密码");
                SPManager.removeSF("pattern_lock" + SPManager.getUid());
            } else {
                IToast.show(getContext(), getContext(), "原密码验证错误,请重试,如需重置请点击忘记密码");
                mPatternLockView.clearPattern();
                // Undoes the increment so the next drawing is again treated as the old-pattern
                // check.
                num--;
            }
        } else if (num == 2) {
            firstPwd = pattern;
            mPatternLockView.clearPattern();
            patternTipTv.setText("请确认手势密码");
        } else if (num == 3) {
            if (firstPwd.equals(pattern)) {
                IToast.show(getContext(), getContext(), "密码重置成功");
                SPManager.savePatternLock("" + SPManager.getUid(), pattern);
                finish();
            } else {
                IToast.show(getContext(), getContext(), "两次设置密码不一致,请重新设置");
                // Setting num to 1 makes the next drawing step 2, a fresh first entry, without
                // repeating the old-pattern check: old ok (1), A (2), B≠A (3, reset to 1), C (2)
                // makes C the new first entry.
                num = 1;
                firstPwd = "";
                mPatternLockView.clearPattern();
            }
        }
    }

    /**
     * Two steps: at num 1 the drawing is kept as the first entry, and at num 2 it is saved under
     * the uid only if it equals that entry.
     */
    private void setNewPasword(String pattern) {
        if (num == 1) {
            firstPwd = pattern;
            mPatternLockView.clearPattern();
            patternTipTv.setText("请确认手势密码");
        } else if (num == 2) {
            if (firstPwd.equals(pattern)) {
                IToast.show(getContext(), getContext(), "密码设置成功");
                SPManager.savePatternLock("" + SPManager.getUid(), pattern);
                finish();
            } else {
                IToast.show(getContext(), getContext(), "两次设置密码不一致,请重新设置");
                // Resetting to 0 means the next drawing increments to 1 and is taken as a new
                // first entry: A (1), B≠A (2, reset to 0), C (1).
                num = 0;
                firstPwd = "";
                mPatternLockView.clearPattern();
            }
        }
    }

    // The back key is disabled on the lock screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * The parameter type shadows the field; only this.type inside the positive-button handler
     * changes the screen's mode.
     */
    private void showNormalDialog(final int type) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        switch (type) {
            case FORGETPASSWORD:
                normalDialog.setMessage("重新登录即可重置密码");
                break;
            case DELETEPASSWORD:
                normalDialog.setMessage("确认删除密码吗?");
                break;
        }

        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    switch (type) {
                        case FORGETPASSWORD:
                            // Forget removes the stored pattern, calls Lazy.loginOut and closes
                            // the screen without any drawing.
                            SPManager.removeSF("pattern_lock" + SPManager.getUid());
                            Lazy.loginOut(getContext());
                            finish();
                            break;
                        case DELETEPASSWORD:
                            // Nothing is removed yet: this switches the mode so that the next
                            // completed drawing goes to deletePasword, and num is left unchanged.
                            this.type = DELETEPASSWORD;
                            IToast.show(getContext(), getContext(), "删除密码需要验证密码");
                            patternTipTv.setText("请验证密码");
                            break;
                    }
                });
        normalDialog.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());
        // 显示
        normalDialog.create().show();

    }


    /**
     * No page name is reported for this screen.
     */
    @Override
    public String getPage() {
        return null;
    }

    /**
     * One handler serves the three clickable views, which are bound by ButterKnife and told apart
     * by view id.
     */
    @OnClick({R.id.pattern_forget_tv, R.id.pattern_delete_tv, R.id.pattern_lock_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pattern_forget_tv:
                //忘记密码点击这里
                showNormalDialog(FORGETPASSWORD);
                break;
            case R.id.pattern_delete_tv:
                showNormalDialog(DELETEPASSWORD);
                break;
            case R.id.pattern_lock_back:
                // The extra activity is closed whenever backing out of a check.
                if (type == CHECKPASSWORD) {
                    BBBApplication.mActivityManager.closeConsultActivity();
                }
                finish();
                break;
        }
    }
}
