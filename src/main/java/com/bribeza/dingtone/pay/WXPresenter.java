/*
 * Starts a WeChat app payment. payWeixin stores the API handle and creates a fresh request. It
 * then parses the server's JSON prepay parameters into that request and sends it through the API.
 */
package com.bribeza.dingtone.pay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXPresenter{

    IWXAPI msgApi;
    PayReq req;
    StringBuffer sb;

    public WXPresenter() {

    }

    public void payWeixin(IWXAPI msgApi, Context context, String wxParams) {
        this.msgApi = msgApi;
        req = new PayReq();
        sb = new StringBuffer();
        //微信支付APPID
        this.msgApi.registerApp("YOUR_WECHAT_APP_ID");
        genPayReq(context, wxParams);
    }


    private void genPayReq(Context context, String wxParams) {
        Log.e("微信支付", wxParams);
        WXPrepayBean bean = null;
        try {
            // Parse errors are only printed, so a null bean from bad or empty JSON ends in the
            // failure toast below.
            bean=new Gson().fromJson(wxParams, WXPrepayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            return;
        }

        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();//微信返回的支付交易会话ID
        // This value is a constant, unlike the other fields, which are copied unchanged from the
        // parsed bean.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        sendPayReq();
    }

    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Sends the request built in genPayReq, so req must be filled before this runs.
        msgApi.sendReq(req);
    }

}
