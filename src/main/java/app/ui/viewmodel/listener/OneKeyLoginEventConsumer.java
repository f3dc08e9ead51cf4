/*
 * Starts the WeChat sign-in chain from result events. Code 3009 carries the auth code as a String:
 * it shows loading and queues an OkHttp request that trades the code for an access token, handing
 * the reply to WxTokenCallback. Code 30091 cancels the login.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.LoginOneKeyViewModel;

import app.util.result.ResultHolder;
import app.log.core.LogUtil;

import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Request;

public class OneKeyLoginEventConsumer implements Consumer {
    public final LoginOneKeyViewModel viewModel;

    public OneKeyLoginEventConsumer(LoginOneKeyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder.code == 3009) {
            String code = (String) resultHolder.data;
            viewModel.showLoading();
            LogUtil.log("微信登录code------>");
            // exchange the WeChat auth code for an access token
            String url = System.getProperty("dubbing.wx", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                    + code + "&grant_type=authorization_code";
            Request request = new Request.Builder().url(url).build();
            Call call = viewModel.okHttpClient.newCall(request);
            // enqueue runs the call asynchronously, so loading stays visible until a later
            // callback in the chain ends it.
            call.enqueue(new WxTokenCallback(viewModel));
        } else if (resultHolder.code == 30091) {
            viewModel.onLoginCancel();
        }
    }
}
