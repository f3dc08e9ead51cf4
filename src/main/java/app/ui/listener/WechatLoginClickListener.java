/*
 * When its view in the one-key login page is tapped, starts WeChat authorization through the
 * activity's wxApi if WeChat is installed, and otherwise shows a toast asking the user to install
 * it.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import base.util.ToastUtil;

public class WechatLoginClickListener implements ShanYanCustomInterface {


    public final LoginOneKeyActivity activity;

    public WechatLoginClickListener(LoginOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Context context, View view) {
        // 拉起微信登录
        if (activity.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user-info scope; WeChat returns the state value with
            // its auth response, and here it is the fixed string "111".
            req.scope = "snsapi_userinfo";
            req.state = "111";
            activity.wxApi.sendReq(req);
        }else
            ToastUtil.show("请先安装微信");
    }
}
