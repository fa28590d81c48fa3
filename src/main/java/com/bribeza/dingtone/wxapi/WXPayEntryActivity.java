/*
 * Receives WeChat SDK payment responses and reports them to one statically held listener. onCreate
 * and onNewIntent each hand the incoming intent to the IWXAPI, which calls back onReq or onResp on
 * this activity. onResp turns the error code into a result code and then closes the activity.
 */
package com.bribeza.dingtone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	/**
	 * Static, so a listener set before launch reaches whichever instance WeChat starts; it must be
	 * set before onResp runs.
	 */
	public static WXPayResultListener wxPayResultListener;

	public void setListener(WXPayResultListener wxPayResultListener) {
		 WXPayEntryActivity.wxPayResultListener=wxPayResultListener;
	}
    	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest delivery when the activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	    Log.e("~~~~~~~~~~~~~`", "onPayFinish,onReq errCode = " + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
	    Log.e("~~~~~~~~~~~~~`", "onPayFinish,onResp errCode = " + resp.errCode);
	    // 1成功，2失败或取消；其他结果不回调
	    switch (resp.errCode) {
	    case BaseResp.ErrCode.ERR_USER_CANCEL:
	    case BaseResp.ErrCode.ERR_COMM:
	    	wxPayResultListener.PayResultCode(2);
	        break;
	    case BaseResp.ErrCode.ERR_OK:
	    	wxPayResultListener.PayResultCode(1);
	        break;
	    }
	    finish();
	}
}
