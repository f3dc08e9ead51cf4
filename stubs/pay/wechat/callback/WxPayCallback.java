// Stand-in for the payment wrapper library's WeChat pay callback (not on Maven Central).
package pay.wechat.callback;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxPayCallback {
    void onCancel(BaseResp baseResp);

    void onFailure(BaseResp baseResp);

    void onSuccess(BaseResp baseResp);
}
