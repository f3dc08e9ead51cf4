/*
 * Last step of the WeChat sign-in: it parses the user-info reply, saves the avatar URL under
 * HEAD_URL, then logs in through the view model with the union id, an empty second argument, the
 * type auth and the nickname. Unparseable replies, or replies without a union id, take the failure
 * path.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.wx.WXUserInfoBean;
import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;

import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.dubbing.audio.GsonUtil;
import app.log.core.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WxUserInfoCallback implements Callback {
    public final LoginOneKeyViewModel viewModel;

    public WxUserInfoCallback(LoginOneKeyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ToastUtil.show("获取微信信息失败");
        viewModel.hideLoading();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();// 得到响应字符串
        LogUtil.log("微信登录获取用户信息返回信息--->" + body);
        WXUserInfoBean wxUserInfoBean = GsonUtil.fromJson(body, WXUserInfoBean.class);
        // An error payload (errcode, errmsg) carries no union id to sign in with.
        if (wxUserInfoBean == null || wxUserInfoBean.getUnionid() == null) {
            // Reuses onFailure with a null exception, so the user sees the same toast and loading
            // is hidden; onFailure never reads the exception.
            onFailure(call, null);
            return;
        }
        SpUtil.getInstance().preferences.edit().putString("HEAD_URL", wxUserInfoBean.getHeadimgurl()).apply();
        viewModel.login(wxUserInfoBean.getUnionid(), "", "auth", wxUserInfoBean.getNickname());
    }
}
