/*
 * Receives WeChat payment results and forwards them as a PaySucessEvent. The SDK dispatches the
 * launching intent, or a later one arriving through onNewIntent, to onResp. For pay responses,
 * onResp splits extData on "+" to fill pay type, source and order id, sets the "wx" channel, marks
 * success when errCode is 0, and posts the event on EventBus. It then finishes the activity.
 */
package com.dalrivio.bbbang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BBBApplication.mAPI.handleIntent(getIntent(),this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		 // setIntent makes later getIntent calls return this intent instead of the original launch
		 // intent.
		 setIntent(intent);
		 BBBApplication.mAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int errCode = resp.errCode;
		int type = resp.getType();
		PayResp resp1 = (PayResp) resp;
		ILog.d("onResponPayFinish, errCode = " + errCode+"---"+type+"   --   "+resp1.extData);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			ILog.test("orderid"+resp1.extData);
			try {
				String extData = ((PayResp)resp).extData;
				// extData 以 "+" 分隔：[0] 支付类型，[3] 来源，[4] 订单号
				String[] s = extData.split("\\+");

				PaySucessEvent paySucessEvent = new PaySucessEvent();
				paySucessEvent.setChannel("wx");
				// For "A+B+C+D+E", pay type is A, source is D and order id is E; parts B and C are
				// not read, and fewer than five parts throws an index exception caught below, so
				// no event is posted.
				paySucessEvent.setPayType(s[0]);
				paySucessEvent.setSource(s[3]);
				ILog.test("orderid---"+s[4]);
				paySucessEvent.setOrder_id(s[4]);
				// Zero is ERR_OK; any other code, including a user cancel, posts the event with
				// success false.
				if (resp.errCode == 0){
					paySucessEvent.setSuccese(true);
				} else
				{
					paySucessEvent.setSuccese(false);
				}

				ILog.test("orderid---"+new Gson().toJson(paySucessEvent));
				EventBus.getDefault().post(paySucessEvent);
			} catch (Exception e) {
				ILog.test(e.getMessage());
			}
		}
		// Runs for every response type, so the activity closes even when the response is not a
		// payment.
		finish();
	}
}
