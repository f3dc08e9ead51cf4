// Stand-in for the payment wrapper library's WeChat Pay launcher (not on Maven Central); it hands the
// server's order string to the real WeChat open SDK and reports a failure when WeChat can't take it
// (saying so when WeChat is not installed).
package pay.wechat;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import pay.wechat.callback.WxPayCallback;

public class WxPay {
    public static void pay(Activity activity, String orderStr, WxPayCallback payCallback) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(orderStr);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException | NullPointerException e) {
            payCallback.onFailure(failure("bad order string"));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            payCallback.onFailure(failure("WeChat is not installed"));
        } else if (!api.sendReq(req)) {
            payCallback.onFailure(failure("WeChat refused the request"));
        }
    }

    private static BaseResp failure(String reason) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_UNSUPPORT;
        resp.errStr = reason;
        return resp;
    }
}
