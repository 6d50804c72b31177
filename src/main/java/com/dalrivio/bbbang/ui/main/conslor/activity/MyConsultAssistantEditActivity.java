/*
 * Lets the user add a new auto-reply text or edit an existing one. The presence of a "content"
 * extra chooses edit mode: the screen then pre-fills the text and keeps the reply and selection
 * ids from the intent. A TextWatcher keeps the character count and the enabled state of the save
 * button in step with the input. Saving checks the trimmed text and calls the presenter with an
 * add-or-edit flag, and the addAndEditAssistant callback shows a mode-specific message and closes
 * the screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConslorAssistantEditPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorAssistantEditView;
import com.dalrivio.bbbang.utils.IToast;

public class MyConsultAssistantEditActivity extends BaseActivity<MyConslorAssistantEditView, MyConslorAssistantEditPresenter> implements MyConslorAssistantEditView {

    @BindView(R.id.assistant_edit_edit)
    EditText assistantEditEdit;
    @BindView(R.id.assistant_edit_switch)
    TextView assistantEditSwitch;
    @BindView(R.id.assistant_edit_num)
    TextView assistantEditNum;
    /**
     * autoReplyId and selectId stay 0 in add mode; userId and rommId are read from the intent in
     * both modes.
     */
    private int autoReplyId;
    private int selectId;
    private int rommId;
    private int userId;

    /**
     * 启动新增自动回复
     * @param context   上下文
     */
    public static void lunch(Context context, String source,int userId,int rommId){
        Intent intent = new Intent(context, MyConsultAssistantEditActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("userId",userId);
        intent.putExtra("rommId",rommId);
        context.startActivity(intent);
    }

    /**
     * 启动修改自动回复
     * @param context   上下文
     */
    public static void lunch(Context context, String source,String content,int autoReplyId,int selectId,int userId,int rommId){
        Intent intent = new Intent(context, MyConsultAssistantEditActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("content",content);
        intent.putExtra("autoReplyId",autoReplyId);
        intent.putExtra("selectId",selectId);
        intent.putExtra("userId",userId);
        intent.putExtra("rommId",rommId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("自动回复设置",R.layout.activity_my_consult_assistant_edit);
        ButterKnife.bind( this);
        initPage();
    }

    @Override
    public String getPage() {
        return null;
    }

    private void initPage() {
        mPresenter = new MyConslorAssistantEditPresenter(this);
        // Pre-fills the text with the cursor at its end, shows its length and enables the save
        // button, because the TextWatcher is attached afterward and does not see this setText.
        if(getIntent().getStringExtra("content") != null){
            String content = getIntent().getStringExtra("content");
            autoReplyId = getIntent().getIntExtra("autoReplyId",0);
            selectId = getIntent().getIntExtra("selectId",0);
            assistantEditEdit.setText(content);
            assistantEditEdit.setSelection(content.length());
            assistantEditNum.setText(content.length()+"字");
            assistantEditSwitch.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_bg_pink));
            assistantEditSwitch.setEnabled(true);
        }
        userId = getIntent().getIntExtra("userId",0);
        rommId = getIntent().getIntExtra("rommId",0);
        assistantEditEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // The counter shows the untrimmed length, so "  hi " displays 5字 even though only "hi"
            // is checked and sent.
            @Override
            public void afterTextChanged(Editable s) {
                assistantEditNum.setText(s.toString().length()+"字");
                // Empty input greys out the save button and disables it.
                if(s.toString().length() == 0){
                    assistantEditSwitch.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_bg_bpbp));
                    assistantEditSwitch.setEnabled(false);
                }else{
                    assistantEditSwitch.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_bg_pink));
                    assistantEditSwitch.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.assistant_edit_switch})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.assistant_edit_switch:
                // Whitespace-only input is rejected here even if the button is enabled, and a
                // trimmed text of 51 or more characters is rejected by the next check.
                if(TextUtils.isEmpty(assistantEditEdit.getText().toString().trim())){
                    IToast.show(getContext(),getContext(),"内容不能为空");
                }else if(assistantEditEdit.getText().toString().trim().length() > 50){
                    IToast.show(getContext(),getContext(),"内容不能超过50个字");
                }else{
                    if(getIntent().getStringExtra("content") != null){
                        // false means edit, using the ids taken from the intent; the add call
                        // below passes true with both ids set to 0.
                        mPresenter.addAndEditAssistant(false,
                                autoReplyId,
                                assistantEditEdit.getText().toString().trim(),
                                selectId,
                                userId,
                                rommId);
                    }else{
                        mPresenter.addAndEditAssistant(true,
                                0,
                                assistantEditEdit.getText().toString().trim(),
                                0,
                                userId,
                                rommId);
                    }

                }
                break;
        }
    }

    /**
     * The success message follows the same "content" check as the save call, and the screen closes
     * afterward.
     */
    @Override
    public void addAndEditAssistant() {
        if(getIntent().getStringExtra("content") != null){
            IToast.show(getContext(),getContext(),"修改成功");
        }else{
            IToast.show(getContext(),getContext(),"新增成功");
        }
        finish();
    }
}
