/*
 * Shows a centered dialog that fetches lists of candidate nicknames and avatar URLs from the
 * server, picks one of each at random, and lets the user reroll either one before submitting the
 * pair. The constructor binds the views, sizes the window and starts the fetch. Its success
 * handler stores both lists and makes the first picks, which fill nikeName and headUrl. The two
 * change buttons reroll from the stored lists. Submit sends the current pair and closes the dialog
 * only once the server accepts it.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.MwRondomUserinfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;
import java.util.Random;

public class ChangeWmInfoDialog extends Dialog {

    @BindView(R.id.civ_postinginfo_head)
    CircleImageView civPostinginfoHead;
    @BindView(R.id.tv_postinginfo_changehead)
    TextView tvPostinginfoChangehead;
    @BindView(R.id.et_postinginfo_nike)
    TextView etPostinginfoNike;
    @BindView(R.id.tv_postinginfo_changenike)
    TextView tvPostinginfoChangenike;
    @BindView(R.id.tv_postinginfo_submit)
    TextView tvPostinginfoSubmit;
    /**
     * Candidate lists from the last successful fetch; they stay null until then, and while they
     * are null both reroll methods return without picking.
     */
    List<String> names;
    List<String> avatars;
    /**
     * These are the current picks that submit sends; either one stays null if its list is missing
     * or empty, and submit then does nothing.
     */
    String nikeName;
    String headUrl;

    public ChangeWmInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_posting_info);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is five sixths of the display width, and multiplying before dividing keeps
        // integer precision, e.g. 1080 px gives 1080*5/6 = 900 px.
        lp.width = d.getWidth()*5/6;
        window.setAttributes(lp);
        setRondonUserInfo();
    }

    void setRondonUserInfo() {
        MwmdSubscribe.getMwRandomUserInfo(new OnSuccessAndFaultListener<MwRondomUserinfoBean>() {
            @Override
            public void onSuccess(MwRondomUserinfoBean response) {
                names = response.getData().getName_list();
                avatars = response.getData().getAvatar_list();
                randomUserHead();
                randomUserName();
            }

            // A failure shows the error message; name and avatar stay unset and submit does nothing.
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    void randomUserHead() {
        if (avatars == null || avatars.isEmpty()) return;
        Random random = new Random();
        // nextInt(size) yields an index from 0 to size-1, which is why the empty check above
        // matters: nextInt(0) throws IllegalArgumentException. The new pick can repeat the
        // previous one.
        headUrl = avatars.get(random.nextInt(avatars.size()));
        Glider.loadHead(getContext(), civPostinginfoHead, headUrl);
    }

    void randomUserName() {
        if (names == null || names.isEmpty()) return;
        Random random = new Random();
        nikeName = names.get(random.nextInt(names.size()));
        etPostinginfoNike.setText(nikeName);
    }


    @OnClick({R.id.tv_postinginfo_changehead, R.id.tv_postinginfo_changenike, R.id.tv_postinginfo_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_postinginfo_changehead:
                randomUserHead();
                break;
            case R.id.tv_postinginfo_changenike:
                randomUserName();
                break;
            case R.id.tv_postinginfo_submit:
                // Nothing is sent until both a nickname and an avatar have been picked.
                if (TextUtils.isEmpty(nikeName) || TextUtils.isEmpty(headUrl)) return;
                MwmdSubscribe.setMwUserInfo(nikeName, headUrl, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The dialog closes only on success; on failure it stays open with the
                        // current picks.
                        dismiss();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                });
                break;
        }
    }

    String getPage() {
        return "";
    }
}
