/*
 * Shows a dialog whose layout, entry animation and cancel behaviour Builder packs into the
 * fragment arguments, and onCreate reads them back. onCreateView inflates the layout and starts a
 * fade-in or slide-up animation. onViewCreated then hands the view to a DialogInteractListener,
 * which wires the buttons and message text by view id. onStart stretches the window to the full
 * screen width and docks it at the bottom or the centre.
 */
package com.dalrivio.bbbang.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DialogFragment实现的对话框
 */
public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG="AlertDialogFragment";

    /**
     * Marker for animation type values, kept only in source; it annotates the parameter of
     * setAnimType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface anim {
    }

    /**
     * Animation types read from the "anim" argument. NORMAL fades in; BOTTOM_IN slides up and also
     * docks the window at the bottom in onStart; NONE, the default when unset, starts no
     * animation.
     */
    public static final int ANIM_TYPE_NORMAL = 0;
    public static final int ANIM_TYPE_BOTTOM_IN = 1;
    public static final int ANIM_TYPE_NONE = -1;

    /**
     * dialog的布局ID
     */
    private int resId;
    /**
     * 是否支持点击其他区域时消失
     */
    private boolean cancelAble;
    /**
     * 弹框出现动画
     */
    private int animType;
    /**
     * 显示对话框时的监听器
     */
    private DialogInteractListener mOnListener;

    /**
     * Root view inflated in onCreateView from resId.
     */
    private View view;

    public DialogInteractListener getmOnListener() {
        return mOnListener;
    }

    public void setmOnListener(DialogInteractListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    /**
     * Collects options into a Bundle, so they travel as fragment arguments and the framework
     * restores them; only the listener is kept outside the bundle.
     */
    public static class Builder {
        private DialogInteractListener mOnListener;
        AlertDialogFragment tDialog;
        Bundle bundle;

        public Builder() {
            bundle = new Bundle();
        }

        /**
         * Repeated calls return the same fragment, with the current listener and bundle applied
         * again.
         */
        public AlertDialogFragment build() {
            if (tDialog == null) {
                tDialog = new AlertDialogFragment();
            }
            tDialog.setmOnListener(mOnListener);
            tDialog.setArguments(bundle);
            return tDialog;
        }

        public Builder setDialogPresenter(DialogInteractListener mOnListener) {
            this.mOnListener = mOnListener;
            return this;
        }

        public Builder setResId(int resId) {
            // Key "layoutId" is read in onCreate, which falls back to R.layout.common_dialog when
            // it was never set.
            bundle.putInt("layoutId", resId);
            return this;
        }

        /**
         * 设置显示时的动画
         *
         * @param animType
         */
        public Builder setAnimType(@anim int animType) {
            bundle.putInt("anim", animType);
            return this;
        }

        /**
         * 是否支持点击其他区域时消失
         *
         * @param cancel
         */
        public Builder setCancelAble(boolean cancel) {
            bundle.putBoolean("cancelable", cancel);
            return this;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG,"onCreate()");
        // Without arguments the field defaults stay, so resId is 0 and animType is 0, which equals
        // ANIM_TYPE_NORMAL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resId = bundle.getInt("layoutId", R.layout.common_dialog);
            animType = bundle.getInt("anim", ANIM_TYPE_NONE);
            // A missing "cancelable" reads as false, so a dialog built without setCancelAble
            // cannot be dismissed by back or an outside tap.
            cancelAble = bundle.getBoolean("cancelable");
            setCancelable(cancelAble);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG,"onActivityCreated()");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.e(TAG,"onCreateDialog()");
        return super.onCreateDialog(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns; dropping the title bar lets the layout fill the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG,"onCreateView()");
        view = inflater.inflate(resId, container, false);
        if (animType == ANIM_TYPE_NORMAL) { // 渐现动画
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_fadein);
            view.startAnimation(anim);
        } else if (ANIM_TYPE_BOTTOM_IN == animType) { // 从底部出现
            slideToUp(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG,"onViewCreated()");
        // 保证了 控件的显示 在初始化之后
        if (mOnListener != null) {
            // The listener looks up its ids here, after inflation, so findViewById can reach the
            // children.
            mOnListener.onViewCreated(view);
            unBinder = ButterKnife.bind(view);
        } else if (savedInstanceState != null) {
            // A restored dialog has lost its listener, so its buttons would do nothing: close it.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();         // 改变dialog的布局Parms
        Window window = dialog != null ? dialog.getWindow() : null;
        if (dialog == null || window == null) {
            return;
        }
        WindowManager.LayoutParams lParams = window.getAttributes();
        // BOTTOM_IN docks the window at the screen bottom so the slide-up ends in place; every
        // other type centres it.
        lParams.gravity = ANIM_TYPE_BOTTOM_IN == animType ? Gravity.BOTTOM : Gravity.CENTER;
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 这里也可以直接 设置尺寸，则偏移量用xml设置
        window.setAttributes(lParams);
        window.setBackgroundDrawable(new ColorDrawable(0));     // 背景色 透明 (显示圆角 )
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width in pixels times 1.0, for example 1080 on a 1080-pixel
        // display, and the height wraps the content; this overrides the width set in the
        // attributes above.
        window.setLayout((int) (dm.widthPixels * 1.0), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is null when no listener was set, because binding happens only in
        // onViewCreated's listener branch.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    Unbinder unBinder;

    /**
     * Moves the view from one own-height below its place up to its place over 200 ms; fillAfter
     * keeps it at the end position afterwards.
     */
    private void slideToUp(View view) {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * dialog创建绑定数据view的回调
     */
    public static class DialogInteractListener {
        /**
         * Ids to wire; when null, onViewCreated asks onBindView for them.
         */
        List<Integer> viewId;
        List<View> viewList;

        /**
         * Supplying ids here means onBindView is never consulted.
         */
        public DialogInteractListener(List<Integer> viewId) {
            this.viewId = viewId;
        }

        public DialogInteractListener() {

        }

        /**
         * Resolves the ids and throws NullPointerException when the list is null or empty. For
         * each id found in the layout it attaches the OK or cancel click handler or calls
         * onMessageSet, then calls onShow for that child whether or not it matched one of those
         * three ids. Ids that are not in the layout are skipped.
         */
        void onViewCreated(View view) {
            if (viewId == null) {
                viewId = onBindView();
            }
            if (viewId == null || viewId.size() <= 0) {
                throw new NullPointerException("没有绑定dialog的布局中view的id！");
            }
            viewList = new ArrayList<>();
            for (Integer id : viewId) {
                View child = view.findViewById(id);
                if (child != null) {
                    if (R.id.dialog_btn_ok == id) {
                        child.setOnClickListener(v -> onBtnClickOK(child));
                    } else if (R.id.dialog_btn_cancel == id) {
                        child.setOnClickListener(v -> onBtnClickNO(child));
                    } else if (R.id.dialog_tv_message == id) {
                        onMessageSet(child);
                    }
                    onShow(view, child);
                }
            }
        }

        public void onMessageSet(View messageTv) {

        }

        /**
         * 对默认的view布局抽取id使用
         */
        public List<Integer> onBindView() {
            // Default ids, namely the OK and cancel buttons and the message text, matched in
            // onViewCreated; Arrays.asList gives a fixed-size list.
            return Arrays.asList(R.id.dialog_btn_ok, R.id.dialog_btn_cancel, R.id.dialog_tv_message);
        }

        /**
         * The view must be a TextView; otherwise the cast throws ClassCastException.
         */
        public void setText(View dialog, CharSequence message) {
            ((TextView) dialog).setText(message);
        }

        public void onBtnClickNO(View view) {
        }

        public void onBtnClickOK(View view) {

        }

        /**
         * Called once per found child, after any click handler is attached, with the inflated
         * dialog root as the first argument.
         */
        public void onShow(View view, View child) {

        }
    }
}
