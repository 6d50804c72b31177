/*
 * Base fragment for screens that pair with a presenter. onCreateView inflates the subclass's
 * layout, binds its views with ButterKnife and then calls initView. It also gives subclasses a
 * loading dialog, built once and reused, and a share popup that opens at the bottom of the screen.
 * onDestroyView undoes the setup: it unbinds views, detaches mPresenter when set and drops the
 * dialog.
 */
package com.dalrivio.bbbang.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.DialogFactory;
import com.dalrivio.bbbang.view.SharePopWindow;

public abstract class BaseFragment<V extends BaseMvpView, P extends BasePresenter<V>> extends Fragment implements BaseMvpView {

    protected Unbinder unbinder;

    public static String source;
    public P mPresenter;
    private Dialog mLoadingDialog;
    private SharePopWindow sharePopWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied to the root view.
        View view = View.inflate(getContext(), getLayoutId(), null);
        // Binding runs before initView so bound fields are already set there; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView(view);
        return view;
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();


    @Override
    public void showLoading() {
        // The dialog is built on the first call only, so repeated calls show the same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if the dialog was never built or is not showing, which lets onDestroyView
        // call this without checks.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 分享
     */
    public void share(View view, int shareType, int resource_id, String sharetitle, String sharefigure, String sharecontent, String shareurl, String shareSource, String sellType, int from) {

        // Shares without a tip.
        share(view, shareType, resource_id, sharetitle, sharefigure, sharecontent, shareurl, shareSource, sellType, from, null);
    }

    /**
     * Overload that also passes a tip to the popup; all arguments are logged first.
     */
    public void share(View view, int shareType, int resource_id, String sharetitle, String sharefigure, String sharecontent, String shareurl, String shareSource, String sellType, int from, String tip) {
        ILog.d("shareType:" + shareType + "  id:" + resource_id + "   title:" + sharetitle + "   imgCover:" + sharefigure + "   desc:" + sharecontent + "   url:" + shareurl + "   source:" + shareSource +
                "  sellType:" + sellType + "  from:" + from);

        // When offline, a toast is shown and no popup is built, so sharePopWindow keeps its
        // previous value.
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show(getResources().getString(R.string.error_no_network));
            return;
        }
        // Each call builds a new popup and replaces the stored one.
        sharePopWindow = new SharePopWindow(getActivity(), shareType, resource_id, sharetitle, sharefigure, sharecontent, shareurl, shareSource, sellType, from, tip, "");

        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the activity's background alpha to 1 when the popup closes.
                sharePopWindow.backgroundAlpha(getActivity(), 1f);
            }
        });
        sharePopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        // Detaching clears the presenter's reference to this fragment.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoading();
        // With the dialog cleared, a later showLoading builds a new one from the current context.
        mLoadingDialog = null;
    }
}
