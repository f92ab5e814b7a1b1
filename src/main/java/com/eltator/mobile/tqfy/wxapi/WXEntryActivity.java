/*
 * Receives WeChat SDK callbacks for this app. onCreate builds an IWXAPI with the app ID from
 * manifest meta-data and hands it the launching intent, which dispatches to onReq or onResp. On a
 * successful response, the auth code plus device and channel identifiers is packed into JSON. That
 * JSON goes to TencentLoginControl to fetch the openid, and the activity then closes.
 */
package com.eltator.mobile.tqfy.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sdk.login.third.tencent.TencentLoginControl;
import com.swiftfintech.pay.MainApplication;
import com.swiftfintech.pay.activity.UnifiedPay;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.statistics.util.Util;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	String loginCode;
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		// When the mini-program flag is set, finish is requested and UnifiedPay.sendTag is called
		// with this activity.
		if (MainApplication.MINI_PROGRAM_TAG){
			finish();
			UnifiedPay.sendTag(this);
		}

		IWXAPI api = WXAPIFactory.createWXAPI(this, TWHttpUtils.getStringFromMateData(this, "ELTATOR_WXAPPID"), true);

		api.handleIntent(getIntent(), this);
    }


	@Override
	public void onReq(BaseReq req) {
		Log.e("weixin", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
		Log.i("weixin", "BaseReq : " + req);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e("weixin", "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
		Log.i("weixin", "BaseResp : " + baseResp);
		// Only ERR_OK is acted on, and the cast assumes a SendAuth.Resp. Cancelled or denied
		// responses just fall through to finish.
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			//同意
			SendAuth.Resp resp = (SendAuth.Resp) baseResp;
			loginCode = resp.code;
			String wxLoginParam = getWxLoginParam(loginCode, TWHttpUtils.getStringFromMateData(this, "ELTATOR_WXAPPID"));
			TencentLoginControl.getInstance().toGetWXOpenid(wxLoginParam);
			break;
		default:
			break;
		}
		finish();
	}

	protected String getWxLoginParam(String code, String wxAppId){
		// Sets the global Tencent login type to 2 as a side effect before building the parameters.
		TwBaseInfo.gTencentLoginType = 2;

		JSONObject loginParam = new JSONObject();
		try{
			loginParam.put("code", code);
			loginParam.put("wx_appid", wxAppId);
			loginParam.put("uuid", Util.getDeviceParams(TwBaseInfo.gContext));
			loginParam.put("agent_id", CommonFunctionUtils.getAgentId(TwBaseInfo.gContext));
			loginParam.put("site_id", CommonFunctionUtils.getSiteId(TwBaseInfo.gContext));
			loginParam.put("tencent_type", "WX");
		}
		catch (Exception e){
			e.printStackTrace();
		}
		Log.i("weixin", "loginParam ready");
		return loginParam.toString();
	}
}
