/*
 * Shows the sign-up confirmation and offers two share buttons for the event. launch packs the id,
 * link, share title, description and image into the intent. onCreate reads them back into fields,
 * and onViewClicked passes those fields to WxShareComponent.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.WxShareComponent;

public class ActivitySignSuccessActivity extends BaseActivity {
/**
 * Defaults to 0 when the intent has no id; the string fields are null when their extras are
 * missing.
 */
int id;
String loadUrl;
String share_title;
String share_desc;
String share_img;
    WxShareComponent wxShareComponent;
public static void launch(Context context, int id,String loadUrl,String share_title,
                          String share_desc,String share_img, String source){
    Intent intent=new Intent(context, ActivitySignSuccessActivity.class);
    intent.putExtra("id",id);
    intent.putExtra("loadUrl",loadUrl);
    intent.putExtra("share_title",share_title);
    intent.putExtra("share_desc",share_desc);
    intent.putExtra("share_img",share_img);
    intent.putExtra("source",source);
    context.startActivity(intent);
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id=getIntent().getIntExtra("id",0);
        loadUrl=getIntent().getStringExtra("loadUrl");
        share_title=getIntent().getStringExtra("share_title");
        share_desc=getIntent().getStringExtra("share_desc");
        share_img=getIntent().getStringExtra("share_img");
        // Set after the extras are read but before ButterKnife.bind, which needs the layout's
        // buttons in order to attach the click handler.
        setContentWithTitle("活动报名成功",R.layout.a_activitysignsuccess);
        ButterKnife.bind(this);
        wxShareComponent=WxShareComponent.getInstance(this);
        ILog.d(share_title+"\n  "+loadUrl+"\n"+share_desc+"\n"+share_img);
    }

    @OnClick({R.id.tv_activity_success_wx, R.id.tv_activity_success_wxc})
    public void onViewClicked(View view) {
        // Both buttons make the same share call and differ only in the seventh argument, 2 for
        // tv_activity_success_wx and 1 for tv_activity_success_wxc; any other view id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_activity_success_wx:
                wxShareComponent.share2WxWebPage(5,0,share_title,share_desc,
                        share_img,loadUrl,2, getPage(), "", 0);
                break;
            case R.id.tv_activity_success_wxc:
                wxShareComponent.share2WxWebPage(5,0,share_title,share_desc,
                        share_img,loadUrl,1, getPage(), "", 0);
                break;
        }
    }

    @Override
    public String getPage() {
        // Page name passed along with each share call.
        return "act_dtl_success";
    }
}
