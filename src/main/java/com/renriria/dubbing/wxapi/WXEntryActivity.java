/*
 * Receives the WeChat SDK callback for login and share requests and reports the result to the app.
 * onCreate hands the launching intent to the SDK, which calls back onResp. On a successful login
 * onResp posts the auth code through RxBus; in every other case it posts code 30091 and shows a
 * toast. It then closes the activity.
 */
package com.renriria.dubbing.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.log.core.LogUtil;
import base.util.ToastUtil;
import app.util.result.ResultHolder;

import com.wellazo.mybase.bus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
  public IWXAPI api;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    this.api.handleIntent(getIntent(), this);
  }
  
  @Override
  public void onReq(BaseReq baseReq) {}
  
  @Override
  public void onResp(BaseResp baseResp)
  {
    String msg = "未知错误";
    boolean showRes = false;
    // Only denied and cancelled errors get a specific message; any other failure keeps the
    // unknown-error text.
    switch (baseResp.errCode) {
    case BaseResp.ErrCode.ERR_AUTH_DENIED: 
      msg = "请求被拒绝";
      break;
    case BaseResp.ErrCode.ERR_USER_CANCEL: 
      msg = "操作取消";
      break;
    }
    // A successful response replaces the message according to the request type; for a login it
    // also posts the auth code under 3009.
    switch (baseResp.getType()) {
    case ConstantsAPI.COMMAND_SENDAUTH: 
      if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
        msg = "登录成功";
        String code = ((SendAuth.Resp)baseResp).code;
        LogUtil.log("微信返回code-->" + code);
        RxBus.getDefault().post(new ResultHolder<>(3009, code));
        showRes = true;
      }
      break;
    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: 
      if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
        msg = "分享成功";
      }
      break;
    }
    LogUtil.log("返回结果--->" + msg);
    // Everything except a successful login is reported and shown as a toast
    if (!showRes) {
      RxBus.getDefault().post(new ResultHolder<>(30091));
      ToastUtil.show(msg);
    }
    // Finishes after every response, whatever its outcome.
    finish();
  }
}
