/*
 * Centred dialog on the assistant_select_type_dialog layout whose two text views are bound by
 * ButterKnife instead of findViewById. initView binds first, which fills the annotated fields
 * through the generated AssistantSelectTypeDialog_ViewBinding, and then calls initPage; callers
 * read the views through the getters afterwards.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class AssistantSelectTypeDialog extends BaseDialog {

    /**
     * Annotated fields must stay non-private so the generated binding class in this package can
     * assign them.
     */
    @BindView(R.id.edit_room_time)
    TextView editRoomTime;

    @BindView(R.id.edit_hotline_time)
    TextView editHotlineTime;

    public AssistantSelectTypeDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initPage();
    }

    public TextView getEditHotlineTime() {
        return editHotlineTime;
    }

    public TextView getEditRoomTime() {
        return editRoomTime;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.assistant_select_type_dialog;
    }

    private void initPage() {
    }

}
