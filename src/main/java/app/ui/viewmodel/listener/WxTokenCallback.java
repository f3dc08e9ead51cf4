/*
 * Second step of the WeChat sign-in: it parses the access-token reply and queues a user-info
 * request carrying the token and openid, which WxUserInfoCallback handles. A network failure shows
 * a toast and hides the loading shown when the chain began.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.wx.WXAssetsTokenBean;
import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;

import base.util.ToastUtil;
import app.dubbing.audio.GsonUtil;
import app.log.core.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class WxTokenCallback implements Callback {
    public final LoginOneKeyViewModel viewModel;

    public WxTokenCallback(LoginOneKeyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ToastUtil.show("获取微信信息失败");
        viewModel.hideLoading();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body at once, and an OkHttp response body can be consumed only
        // once.
        String body = response.body().string();// 得到响应字符串
        LogUtil.log("微信登录获取token返回信息--->");
        WXAssetsTokenBean wxAssetsTokenBean = GsonUtil.fromJson(body, WXAssetsTokenBean.class);
        // Uses the same dubbing.wx base host as the token request.
        String url = System.getProperty("dubbing.wx", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + wxAssetsTokenBean.getAccess_token()
                + "&openid=" + wxAssetsTokenBean.getOpenid();
        Request request = new Request.Builder().url(url).build();
        LogUtil.log("getWXUserInfo--url-->");
        Call userInfoCall = viewModel.okHttpClient.newCall(request);
        userInfoCall.enqueue(new WxUserInfoCallback(viewModel));
    }
}
