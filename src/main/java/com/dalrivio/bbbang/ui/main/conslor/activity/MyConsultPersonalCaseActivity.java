/*
 * Loads, edits and submits a consultation case form for the room id held in SPManager, and keeps
 * any unsent form locally as a per-room draft. onCreate sends a case query; MyConsulCaseQuery then
 * either fills the form from the returned case and keeps its id and uid, or shows an empty form,
 * requests visitor details and restores the draft. checkEditSubmit validates the fields and hands
 * them to the presenter, whose success or error callback closes the screen or re-enables the
 * button. The role in SPManager decides whether the form can be edited, the title, and whether a
 * share button appears for an image of the loaded form.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulttCasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulCaseView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.dialog.FormForwaedDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

/**
 * The overridden callbacks below are called by the presenter created in onCreate, with the query,
 * visitor-info and submit results.
 */
public class MyConsultPersonalCaseActivity extends BaseActivity<MyConsulCaseView, MyConsulttCasePresenter> implements MyConsulCaseView {
    /**
     * Each view field below is filled by ButterKnife.bind in onCreate; the 22 EditText fields make
     * up the form that setCaseDate writes and that checkEditSubmit and onPause read.
     */
    @BindView(R.id.consult_personal_submit)
    TextView consultPersonalSubmit;
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_consult_detail_share)
    ImageView myConsultDetailShare;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.case_name)
    EditText caseName;
    @BindView(R.id.case_wxname)
    EditText caseWxname;
    @BindView(R.id.case_conslorNikName)
    EditText caseConslorNikName;
    @BindView(R.id.case_conslorage)
    EditText caseConslorage;
    @BindView(R.id.case_conslorxueli)
    EditText caseConslorxueli;
    @BindView(R.id.case_conslorjob)
    EditText caseConslorjob;
    @BindView(R.id.case_conslorcity)
    EditText caseConslorcity;
    @BindView(R.id.case_conslorcall)
    EditText caseConslorcall;
    @BindView(R.id.case_conslorstime)
    EditText caseConslorstime;
    @BindView(R.id.case_consloredtime)
    EditText caseConsloredtime;
    @BindView(R.id.case_conslorfellstate)
    EditText caseConslorfellstate;
    @BindView(R.id.case_conslorconslor)
    EditText caseConslorconslor;
    @BindView(R.id.case_conslorpeople)
    EditText caseConslorpeople;
    @BindView(R.id.case_conslorquestion)
    EditText caseConslorquestion;
    @BindView(R.id.case_conslobaseinfo)
    EditText caseConslobaseinfo;
    @BindView(R.id.case_conslorself)
    EditText caseConslorself;
    @BindView(R.id.case_conslorsoziologie)
    EditText caseConslorsoziologie;
    @BindView(R.id.case_conslorlife)
    EditText caseConslorlife;
    @BindView(R.id.case_conslorbeziehung)
    EditText caseConslorbeziehung;
    @BindView(R.id.case_conslorfamily)
    EditText caseConslorfamily;
    @BindView(R.id.case_conslorplan)
    EditText caseConslorplan;
    @BindView(R.id.case_consloranalyse)
    EditText caseConsloranalyse;
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;
    @BindView(R.id.item_scrrow)
    ScrollView itemScrrow;

    /**
     * Image of itemScrrow sent by the share flow; it is set only by the delayed capture in
     * MyConsulCaseQuery after a returned case is shown.
     */
    Bitmap shareBitmap;
    /**
     * Id of the case returned by the query; it stays 0 when no case came back, and checkEditSubmit
     * treats 0 as a new case whose submit button must be disabled.
     */
    private int id;
    /**
     * Taken together with id from the returned case and passed back unchanged in the submit call;
     * it stays 0 otherwise.
     */
    private int uid;

    /**
     * Set only by the success callback, so that the onPause run by the scheduled finish() does not
     * store the submitted form as a draft.
     */
    private boolean isSubmitClickEd;

    /**
     * True once the case query has answered. Until then onPause keeps the stored draft as it is.
     */
    private boolean isCaseQueried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value already holds while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_personal_case);
        ButterKnife.bind(this);
        mPresenter = new MyConsulttCasePresenter(this, this);
        // The launch overload without planId puts none in the intent, so the query is then sent
        // with 0.
        int planId = getIntent().getIntExtra("planId", 0);
        mPresenter.MyConsultCaseQuery(SPManager.getRoomid(),planId);
        // Any role other than 4 gets a read-only form: all 22 fields are disabled and the submit
        // button is hidden, so only role 4 can reach checkEditSubmit.
        if (SPManager.getRoal()!=4){
            caseName.setEnabled(false);
            caseWxname.setEnabled(false);
            caseConslorNikName.setEnabled(false);
            caseConslorage.setEnabled(false);
            caseConslorxueli.setEnabled(false);
            caseConslorjob.setEnabled(false);
            caseConslorcity.setEnabled(false);
            caseConslorcall.setEnabled(false);
            caseConslorstime.setEnabled(false);
            caseConsloredtime.setEnabled(false);
            caseConslorfellstate.setEnabled(false);
            caseConslorconslor.setEnabled(false);
            caseConslorpeople.setEnabled(false);
            caseConslorquestion.setEnabled(false);
            caseConslobaseinfo.setEnabled(false);
            caseConslorself.setEnabled(false);
            caseConslorsoziologie.setEnabled(false);
            caseConslorlife.setEnabled(false);
            caseConslorbeziehung.setEnabled(false);
            caseConslorfamily.setEnabled(false);
            caseConsloranalyse.setEnabled(false);
            caseConslorplan.setEnabled(false);
            consultPersonalSubmit.setVisibility(View.GONE);
        }
        //角色为2或5时标题改为查看
        if (SPManager.getRoal() == 2||SPManager.getRoal() == 5){
            // Both of these roles are also among those given a read-only form above.
            myConsultDetailTitle.setText("查看个案概念化");
        }
    }

    /**
     * Only "source" is put in the intent, so onCreate reads planId as its default of 0.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, MyConsultPersonalCaseActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    /**
     * The planId given here is the one onCreate forwards to the case query.
     */
    public static void launch(Context context, String from, int planId) {
        Intent intent = new Intent(context, MyConsultPersonalCaseActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("planId", planId);
        context.startActivity(intent);
    }

    /**
     * Reads every field trimmed and checks them in screen order, stopping at the first empty one
     * with its own toast, so at most one message appears per tap. For example, with the name
     * filled and the WeChat name blank, only the WeChat-name toast shows and no request is sent. A
     * field holding only spaces counts as empty, because trimming leaves nothing.
     */
    private void checkEditSubmit() {
        String name = caseName.getText().toString().trim();//姓名
        String wxName = caseWxname.getText().toString().trim();//微信名
        String nikName = caseConslorNikName.getText().toString().trim();//昵称
        String age = caseConslorage.getText().toString().trim();//年龄
        String xueli = caseConslorxueli.getText().toString().trim();//学历
        String job = caseConslorjob.getText().toString().trim();//职业
        String city = caseConslorcity.getText().toString().trim();//所在城市
        String call = caseConslorcall.getText().toString().trim();//紧急联系方式
        String stime = caseConslorstime.getText().toString().trim();//咨询开始时间
        String edtime = caseConsloredtime.getText().toString().trim();//咨询结束时间
        String fellstate = caseConslorfellstate.getText().toString().trim();//来访情感状态
        String conslor = caseConslorconslor.getText().toString().trim();//情感咨询师
        String people = caseConslorpeople.getText().toString().trim();//记录人
        String question = caseConslorquestion.getText().toString().trim();//总体目标
        String baseinfo = caseConslobaseinfo.getText().toString().trim();//基本信息整理
        String self = caseConslorself.getText().toString().trim();//自我功能
        String soziologie = caseConslorsoziologie.getText().toString().trim();//社会功能
        String life = caseConslorlife.getText().toString().trim();//现实检验
        String beziehung = caseConslorbeziehung.getText().toString().trim();//日常生活
        String family = caseConslorfamily.getText().toString().trim();//依恋模式
        String abalyse = caseConsloranalyse.getText().toString().trim();//咨询师对个案概念化
        String plan = caseConslorplan.getText().toString().trim();//咨询师方案概述

        if (TextUtils.isEmpty(name)) {
            IToast.show("姓名内容为空");
            return;
        }
        if (TextUtils.isEmpty(wxName)) {
            IToast.show("微信名内容为空");
            return;
        }
        if (TextUtils.isEmpty(nikName)) {
            IToast.show("咨询昵称内容为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            IToast.show("年龄内容为空");
            return;
        }
        if (TextUtils.isEmpty(xueli)) {
            IToast.show("学历内容为空");
            return;
        }
        if (TextUtils.isEmpty(job)) {
            IToast.show("职业内容为空");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            IToast.show("所在城市内容为空");
            return;
        }
        if (TextUtils.isEmpty(call)) {
            IToast.show("紧急联系方式内容为空");
            return;
        }
        if (TextUtils.isEmpty(stime)) {
            IToast.show("咨询开始时间内容为空");
            return;
        }
        if (TextUtils.isEmpty(edtime)) {
            IToast.show("咨询结束时间内容为空");
            return;
        }
        if (TextUtils.isEmpty(fellstate)) {
            IToast.show("来访情感状态内容为空");
            return;
        }
        if (TextUtils.isEmpty(conslor)) {
            IToast.show("情感咨询师内容为空");
            return;
        }
        if (TextUtils.isEmpty(people)) {
            IToast.show("记录人内容为空");
            return;
        }
        if (TextUtils.isEmpty(question)) {
            IToast.show("咨询总体目标/主诉问题内容为空");
            return;
        }
        if (TextUtils.isEmpty(baseinfo)) {
            IToast.show("原始资料整理/基本信息内容为空");
            return;
        }
        if (TextUtils.isEmpty(self)) {
            IToast.show("自我功能内容为空");
            return;
        }
        if (TextUtils.isEmpty(soziologie)) {
            IToast.show("社会功能内容为空");
            return;
        }
        if (TextUtils.isEmpty(life)) {
            IToast.show("现实检验内容为空");
            return;
        }
        if (TextUtils.isEmpty(beziehung)) {
            IToast.show("日常生活/人际关系内容为空");
            return;
        }
        if (TextUtils.isEmpty(family)) {
            IToast.show("依恋模式/原生家庭情况内容为空");
            return;
        }
        if (TextUtils.isEmpty(abalyse)) {
            IToast.show("咨询师对个案的概念化分析内容为空");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            IToast.show("咨询师方案概述内容为空");
            return;
        }

        // A new case's submit stays disabled until the screen closes, or until the request fails.
        if (id == 0) {
            consultPersonalSubmit.setEnabled(false);
        }
        // For a case that was already returned by the query (id not 0), the button is left enabled
        // while this request runs. The result comes back through MyConsulCaseTijiao or
        // MyConsulCaseTijiaoError.
        mPresenter.MyConsultCasejiao(id, uid, SPManager.getRoomid(), name, wxName, nikName, age, xueli, job, city, call, stime, edtime, fellstate, conslor,
                people, question, baseinfo, self, soziologie, life, beziehung, family, abalyse, plan);
    }

    //获取咨询个案基础信息
    @Override
    public void MyConsultInfo(ConsultCaseVisitorBean data) {
        // Fills only the 13 visitor header fields, and only when a visiting name came back;
        // otherwise the form keeps what it holds. getCaseData runs straight after this info is
        // requested, so an answer that arrives later replaces the restored draft's values in these
        // 13 fields.
        if (null != data && null != data.getData() && !TextUtils.isEmpty(data.getData().getVisitingName())) {
            caseName.setText(data.getData().getVisitingName());
            caseWxname.setText(data.getData().getWeChatName());
            caseConslorNikName.setText(data.getData().getCounselorNickname());
            caseConslorage.setText(data.getData().getAge());
            caseConslorxueli.setText(data.getData().getEducation());
            caseConslorjob.setText(data.getData().getProfession());
            caseConslorcity.setText(data.getData().getCity());
            caseConslorcall.setText(data.getData().getUrgentMobile());
            caseConslorstime.setText(data.getData().getStartTime());
            caseConsloredtime.setText(data.getData().getEndTime());
            caseConslorfellstate.setText(data.getData().getEmotionalState());
            caseConslorconslor.setText(data.getData().getTeacherName());
            caseConslorpeople.setText(data.getData().getRecorder());
        }
    }

    //查询咨询个案提交内容
    @Override
    public void MyConsulCaseQuery(MyConsultCaseBean data) {
        // Set before any branch, so even a null answer lets onPause store the form as a draft from
        // now on.
        isCaseQueried = true;
        if (null != data) {
            // A non-empty visiting name is what counts as an existing case here; a data object
            // without one is handled the same as no case.
            if (null != data.getData() && !TextUtils.isEmpty(data.getData().getVisitingName())) {
                MyConsultCaseBean.DataBean dataBean = data.getData();
                id = dataBean.getId();
                uid = dataBean.getUid();
                setCaseDate(dataBean);
                // The share button and the capture are limited to roles 2, 4 and 1. The bitmap is
                // taken once, 500 ms after the fields are filled, so edits made later are not in
                // the shared image.
                if (SPManager.getRoal() == 2 || SPManager.getRoal() == 4||SPManager.getRoal()==1) {
                    myConsultDetailShare.setVisibility(View.VISIBLE);//显示右上角的分享按钮
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        shareBitmap=ImageUtils.getBitmapByView(itemScrrow);
                    }, 500);
                }
            } else {
                // When no case came back, roles 4 and 6 get the blank form, a visitor-info request
                // and the local draft. Role 6 still has the fields disabled by onCreate. Every
                // other role sees the empty image and hint instead.
                if (SPManager.getRoal() == 4 || SPManager.getRoal() == 6) {
                    itemLiebiao.setVisibility(View.VISIBLE);//显示空白的填写界面
                    myConsultEmptyImg.setVisibility(View.GONE);
                    itemTishi.setVisibility(View.GONE);
                    mPresenter.getConsultInfoQ(SPManager.getRoomid());
                    ILog.d("MyConsultPersonalCaseActivityget--"+SPManager.getConsultCase(SPManager.getRoomid()+""));
                    getCaseData();
                } else {
                    itemLiebiao.setVisibility(View.GONE);
                    myConsultEmptyImg.setVisibility(View.VISIBLE);
                    itemTishi.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null answer changes no visibility; it only restores the local draft into the form.
            ILog.d("MyConsultPersonalCaseActivityget--"+SPManager.getConsultCase(SPManager.getRoomid()+""));
            getCaseData();
        }
    }

    /**
     * Reads the draft that onPause stored under the room id key, fills the form from it, then
     * blanks the stored entry, so a draft is applied only once until onPause writes it again.
     * Drafts written by onPause always hold a DataBean, so getData() is set for them.
     */
    private void getCaseData() {
        if (!TextUtils.isEmpty(SPManager.getConsultCase(SPManager.getRoomid()+""))){
            MyConsultCaseBean data=new Gson().fromJson(SPManager.getConsultCase(SPManager.getRoomid()+""), MyConsultCaseBean.class);
            setCaseDate(data.getData());
            SPManager.saveConsultCase(SPManager.getRoomid()+"","");
        }
    }

    //设置每个个案填空的内容
    private void setCaseDate(MyConsultCaseBean.DataBean dataBean) {
        caseName.setText("");
        caseName.setText(dataBean.getVisitingName());
        caseWxname.setText("");
        caseWxname.setText(dataBean.getWeChatName());
        caseConslorNikName.setText("");
        caseConslorNikName.setText(dataBean.getCounselorNickname());
        caseConslorage.setText("");
        caseConslorage.setText(dataBean.getAge());
        caseConslorxueli.setText("");
        caseConslorxueli.setText(dataBean.getEducation());
        caseConslorjob.setText("");
        caseConslorjob.setText(dataBean.getProfession());
        caseConslorcity.setText("");
        caseConslorcity.setText(dataBean.getCity());
        caseConslorcall.setText("");
        caseConslorcall.setText(dataBean.getUrgentMobile());
        caseConslorstime.setText("");
        caseConslorstime.setText(dataBean.getStartTime());
        caseConsloredtime.setText("");
        caseConsloredtime.setText(dataBean.getEndTime());
        caseConslorfellstate.setText("");
        caseConslorfellstate.setText(dataBean.getEmotionalState());
        caseConslorconslor.setText("");
        caseConslorconslor.setText(dataBean.getTeacherName());
        caseConslorpeople.setText("");
        caseConslorpeople.setText(dataBean.getRecorder());
        caseConslorquestion.setText("");
        caseConslorquestion.setText(dataBean.getTarget());
        caseConslobaseinfo.setText("");
        caseConslobaseinfo.setText(dataBean.getBasicInfo());
        caseConslorself.setText("");
        caseConslorself.setText(dataBean.getSelfFunc());
        caseConslorsoziologie.setText("");
        caseConslorsoziologie.setText(dataBean.getSocietyFunc());
        caseConslorlife.setText("");
        caseConslorlife.setText(dataBean.getReality());
        caseConslorbeziehung.setText("");
        caseConslorbeziehung.setText(dataBean.getLife());
        caseConslorfamily.setText("");
        caseConslorfamily.setText(dataBean.getFamilyCondition());
        caseConsloranalyse.setText("");
        caseConsloranalyse.setText(dataBean.getConceptual());
        caseConslorplan.setText("");
        caseConslorplan.setText(dataBean.getTeacherProgram());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //如果不是点击了提交按钮需要缓存起来
        if (!isSubmitClickEd && isCaseQueried){
            MyConsultCaseBean data = new MyConsultCaseBean();
            MyConsultCaseBean.DataBean dataBean = new MyConsultCaseBean.DataBean();
            // Values are stored untrimmed, unlike in checkEditSubmit, and without id or uid.
            dataBean.setVisitingName(caseName.getText().toString());
            dataBean.setWeChatName(caseWxname.getText().toString());
            dataBean.setCounselorNickname(caseConslorNikName.getText().toString());
            dataBean.setAge(caseConslorage.getText().toString());
            dataBean.setEducation(caseConslorxueli.getText().toString());
            dataBean.setProfession(caseConslorjob.getText().toString());
            dataBean.setCity(caseConslorcity.getText().toString());
            dataBean.setUrgentMobile(caseConslorcall.getText().toString());
            dataBean.setStartTime(caseConslorstime.getText().toString());
            dataBean.setEndTime(caseConsloredtime.getText().toString());
            dataBean.setEmotionalState(caseConslorfellstate.getText().toString());
            dataBean.setTeacherName(caseConslorconslor.getText().toString());
            dataBean.setRecorder(caseConslorpeople.getText().toString());
            dataBean.setTarget(caseConslorquestion.getText().toString());
            dataBean.setBasicInfo(caseConslobaseinfo.getText().toString());
            dataBean.setSelfFunc(caseConslorself.getText().toString());
            dataBean.setSocietyFunc(caseConslorsoziologie.getText().toString());
            dataBean.setReality(caseConslorlife.getText().toString());
            dataBean.setLife(caseConslorbeziehung.getText().toString());
            dataBean.setFamilyCondition(caseConslorfamily.getText().toString());
            dataBean.setConceptual(caseConsloranalyse.getText().toString());
            dataBean.setTeacherProgram(caseConslorplan.getText().toString());
            data.setData(dataBean);
            // The key is the room id turned into a string, the same key getCaseData reads and
            // clears, so a later pause in the same room replaces the earlier draft.
            SPManager.saveConsultCase(SPManager.getRoomid()+"",new Gson().toJson(data));
            ILog.d("MyConsultPersonalCaseActivitysave--"+new Gson().toJson(data));
        }
    }

    @Override
    public void MyConsulCaseTijiao(BaseResponse data) {
        // Set before finish is scheduled, so the onPause that finish causes skips the draft save.
        isSubmitClickEd=true;
        ToastUtil.showToast(this, "个案概念化提交成功");
        Handler handler = new Handler();
        // The screen closes 1000 ms after the toast; for a new case the submit button stays
        // disabled until then.
        handler.postDelayed(() -> finish(), 1000);
    }

    @Override
    public void MyConsulCaseTijiaoError() {
        // This is the only place that re-enables the button disabled in checkEditSubmit for a new
        // case.
        consultPersonalSubmit.setEnabled(true);
    }

    /**
     * Shows the confirm dialog and attaches the confirm listener only 500 ms later, so a tap on
     * its confirm view before then does nothing through this code. On confirm, the dialog is
     * cancelled and shareBitmap is saved to the gallery. The returned file path is then sent as an
     * image message to the consult room, using the im id and room id from SPManager.
     */
    private void sendImageMsgtoRoom() {
        FormForwaedDialog formForwaedDialog = new FormForwaedDialog(getContext());
        formForwaedDialog.show();
        formForwaedDialog.setCanceledOnTouchOutside(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            formForwaedDialog.getSureTv().setOnClickListener(view -> {
                formForwaedDialog.cancel();
                ImageUtils.saveImageToGallery(getContext(), shareBitmap, filePath -> {
                    ILog.d("MyConsultConsultingplanActivity--" + filePath);
                    Lazy.sendImageMsgToConsultRoom(getContext(),filePath, SPManager.getImid(), SPManager.getRoomid());
                });
            });
        }, 500);
    }

    /**
     * Handles the three bound click targets. The share target is visible only after a returned
     * case has been shown for roles 2, 4 or 1.
     */
    @OnClick({R.id.consult_personal_submit, R.id.my_conslor_detail_back, R.id.my_consult_detail_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.consult_personal_submit:
                checkEditSubmit();
                break;
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_consult_detail_share://分享
                sendImageMsgtoRoom();
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
