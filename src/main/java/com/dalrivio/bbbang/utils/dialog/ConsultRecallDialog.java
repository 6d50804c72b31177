/*
 * Centred message-action menu on the dialog_consult_recall layout, built for one RongIM Message
 * passed to the constructor. initView looks up seven action text views and several plain views.
 * Only recall is wired here: it cancels the dialog and asks RongIM to recall the stored message.
 * The other actions and plain views are handed out by getters for the caller to wire or adjust.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

public class ConsultRecallDialog extends BaseDialog {



    public ConsultRecallDialog(Activity activity, Message message) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Assigned after super returns, so the field is still null while BaseDialog's constructor
        // runs. The recall listener only reads it when clicked, so that order does no harm.
        this.message=message;
    }

    private TextView consultMessageRecall,consultMessageDelete,consultMessageCopy,consultMessageTurn,consultMessageRefren,
            consultMessageForward,consultMessageSave;
    private View viewreclall,view,turnView,refrenView,forwardView;
    private Message message;

    @Override
    public void initView() {
        consultMessageRecall = findViewById(R.id.consult_message_recall);
        consultMessageDelete = findViewById(R.id.consult_message_delete);
        consultMessageCopy = findViewById(R.id.consult_message_copy);
        consultMessageTurn = findViewById(R.id.consult_message_turn);
        viewreclall=findViewById(R.id.consult_message_copy_view_recall);
        turnView=findViewById(R.id.consult_message_turn_view);
        view=findViewById(R.id.consult_message_copy_view);

        consultMessageSave = findViewById(R.id.consult_message_save);
        consultMessageRefren = findViewById(R.id.consult_message_refren);
        refrenView=findViewById(R.id.consult_message_refren_view);
        consultMessageForward = findViewById(R.id.consult_message_forward);
        forwardView=findViewById(R.id.consult_message_forward_view);

        // Dismisses the menu, then passes the stored message and a fixed string to RongIM's
        // recallMessage; no result of the recall is handled here.
        consultMessageRecall.setOnClickListener(v -> {
            cancel();
            RongIM.getInstance().recallMessage(message,"撤回了一条消息");
        });
    }




    public TextView getConsultMessageCopy() {
        return consultMessageCopy;
    }

    public TextView getConsultMessageDelete() {
        return consultMessageDelete;
    }

    public TextView getConsultMessageRecall() {
        return consultMessageRecall;
    }

    public View getViewreclall() {
        return viewreclall;
    }

    /**
     * Returns the view from consult_message_copy_view, not the dialog's root view.
     */
    public View getView() {
        return view;
    }

    public TextView getConsultMessageTurn() {
        return consultMessageTurn;
    }

    public View getTurnView() {
        return turnView;
    }

    public TextView getConsultMessageSave() {
        return consultMessageSave;
    }

    public TextView getConsultMessageRefren() {
        return consultMessageRefren;
    }

    public View getRefrenView() {
        return refrenView;
    }

    public TextView getConsultMessageForward() {
        return consultMessageForward;
    }

    public View getForwardView() {
        return forwardView;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_recall;
    }

    @Override
    public void onClick(View v) {

    }

}
