/*
 * Shows a six-field personality write-up for the record whose number arrives in the "id" intent
 * extra, letting the user fill it in and submit it, or only read it. initpage reads the extras,
 * asks the presenter to load the record, and locks the form when a nonzero type is passed. The
 * presenter answers through MyConsulPersonaQuery, which fills the fields and keeps the server-side
 * id. onViewClicked later sends that id back with the six trimmed texts and the stored room id.
 * Each field has a TextChange watcher that keeps a character counter beside it up to date.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulttPersonaPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulPersonaView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

public class MyConsultPersonalityActivity extends BaseActivity<MyConsulPersonaView, MyConsulttPersonaPresenter> implements MyConsulPersonaView {
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;

    /**
     * uid holds the "id" extra used for loading. id is the record id from the loaded data; it
     * stays 0 when nothing was loaded, and it is the value submitted.
     */
    private int uid, id;
    /**
     * A nonzero value switches the screen to read-only.
     */
    private int type;

    @BindView(R.id.item_qingxu)
    EditText itemQingxu;
    @BindView(R.id.item_suqui)
    EditText itemSuqui;
    @BindView(R.id.item_renge)
    EditText itemRenge;
    @BindView(R.id.item_youshi)
    EditText itemYoushi;
    @BindView(R.id.item_jizhi)
    EditText itemJizhi;
    @BindView(R.id.item_yuce)
    EditText itemYuce;
    @BindView(R.id.item_profile_ti)
    TextView itemProfileTi;

    @BindView(R.id.item_qingxus)
    TextView itemQingxus;
    @BindView(R.id.item_suquis)
    TextView itemSuquis;
    @BindView(R.id.item_renges)
    TextView itemRenges;
    @BindView(R.id.item_youshis)
    TextView itemYoushis;
    @BindView(R.id.item_jizhis)
    TextView itemJizhis;
    @BindView(R.id.item_yuces)
    TextView itemYuces;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so any use of the flag inside the base onCreate
        // already sees false.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_profile);
        // Binding has to follow setView, since the views it looks up come from that layout, and
        // initpage below needs them bound.
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * The id passed here is read back as uid. Passing a nonzero type opens the form read-only.
     */
    public static void launch(Context context, String source, int id, int type) {
        Intent intent = new Intent(context, MyConsultPersonalityActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initpage() {
        // The presenter must exist before the query call below.
        mPresenter = new MyConsulttPersonaPresenter(this, this);
        uid = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // An absent extra reads as 0. In that case nothing is loaded, the form starts empty and id
        // stays 0.
        if (uid != 0) {
            mPresenter.MyConsultPersonaQuery(uid);
        }
        // Read-only mode hides the submit view, blocks editing and greys all six fields. Without
        // the submit view, onViewClicked can only handle back.
        if (type != 0) {
            itemProfileTi.setVisibility(View.GONE);
            itemQingxu.setEnabled(false);
            itemSuqui.setEnabled(false);
            itemRenge.setEnabled(false);
            itemYoushi.setEnabled(false);
            itemJizhi.setEnabled(false);
            itemYuce.setEnabled(false);
            itemYuce.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJizhi.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemQingxu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemRenge.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemYoushi.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemSuqui.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }
        // Each watcher gets a number from 1 to 6, which picks the counter label it updates. The
        // watchers are attached in both modes, so text set later by the query still updates the
        // counters.
        itemQingxu.addTextChangedListener(new TextChange(1));
        itemSuqui.addTextChangedListener(new TextChange(2));
        itemRenge.addTextChangedListener(new TextChange(3));
        itemYoushi.addTextChangedListener(new TextChange(4));
        itemJizhi.addTextChangedListener(new TextChange(5));
        itemYuce.addTextChangedListener(new TextChange(6));
    }


    @Override
    public void MyConsulPersonaQuery(MyConsultPersonaBean myConsultPersonaBean) {
        if (myConsultPersonaBean != null) {
            if (myConsultPersonaBean.getData() != null) {
                MyConsultPersonaBean.DataBean data = myConsultPersonaBean.getData();
                // Kept so that a submit updates this record rather than sending 0.
                id = data.getId();
                itemQingxu.setText(data.getCurrentEmotionalState());
                itemRenge.setText(data.getPersonalityTraits());
                itemYoushi.setText(data.getVisitingAdvantage());
                itemSuqui.setText(data.getCoreAppeal());
                itemJizhi.setText(data.getDefenseMechanism());
                itemYuce.setText(data.getPointsToNoteWhenForecasting());
            }
        }
    }

    @Override
    public void MyConsulPersonaTijiao(BaseResponse baseResponse) {
        ToastUtil.showToast(MyConsultPersonalityActivity.this, "人格测写提交成功");
        // The screen closes one second after the toast is shown.
        new Handler().postDelayed(() -> finish(), 1000);
    }

    @Override
    public void MyConsulPersonaTijiaoError() {
        // Turns the submit view back on after a failure, since it is switched off while a new
        // profile's request is pending.
        itemProfileTi.setEnabled(true);
    }

    @Override
    public String getPage() {
        return null;
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.item_profile_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_profile_ti://提交
                // The fields are checked in screen order and the first empty one stops the submit
                // with its own toast. Text is trimmed first, so a field holding only "   " counts
                // as empty and nothing is sent.
                String qingxu = itemQingxu.getText().toString().trim();
                if (TextUtils.isEmpty(qingxu)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "当下情绪状态不能为空");
                    return;
                }
                String suqui = itemSuqui.getText().toString().trim();
                if (TextUtils.isEmpty(suqui)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "核心诉求不能为空");
                    return;
                }
                String renge = itemRenge.getText().toString().trim();
                if (TextUtils.isEmpty(renge)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "人格特性不能为空");
                    return;
                }
                String youshi = itemYoushi.getText().toString().trim();
                if (TextUtils.isEmpty(youshi)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "来访优势不能为空");
                    return;
                }
                String jizhi = itemJizhi.getText().toString().trim();
                if (TextUtils.isEmpty(jizhi)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "防御机制不能为空");
                    return;
                }
                String yuce = itemYuce.getText().toString().trim();
                if (TextUtils.isEmpty(yuce)) {
                    ToastUtil.showToast(MyConsultPersonalityActivity.this, "预测需要注意的问题不能为空");
                    return;
                }
                // A new profile's submit stays disabled until the screen closes, or until the request fails.
                if (id == 0) {
                    itemProfileTi.setEnabled(false);
                }
                // The untrimmed field text is never sent; only the trimmed values checked above
                // reach the presenter, along with the room id from SPManager.
                mPresenter.MyConsultPersonaijiao(id, qingxu, suqui, renge, youshi, jizhi, yuce, SPManager.getRoomid());
                break;
        }
    }

    /**
     * A watcher that is told by its constructor number which counter label to refresh.
     */
    class TextChange implements TextWatcher {
        int type;

        public TextChange(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Counts the full untrimmed length against a displayed limit of 600. For example, 12 typed
         * characters show "12/600". A number outside 1 to 6 updates no label.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                itemQingxus.setText(s.toString().length() + "/600");
            } else if (type == 2) {
                itemSuquis.setText(s.toString().length() + "/600");
            } else if (type == 3) {
                itemRenges.setText(s.toString().length() + "/600");
            } else if (type == 4) {
                itemYoushis.setText(s.toString().length() + "/600");
            } else if (type == 5) {
                itemJizhis.setText(s.toString().length() + "/600");
            } else if (type == 6) {
                itemYuces.setText(s.toString().length() + "/600");
            }
        }
    }

}
