/*
 * Listens for events on the pay center screen. On code 3012 it reloads the LoginBean saved in
 * SpUtil under "LOGIN_BEAN" and shows its coin count in the balance text. Each event must be a
 * ResultHolder, and when no login is saved the text stays unchanged.
 */
package app.dubbing.voice.task;

import app.text.TextBuilder;
import app.base.kit.util.SpUtil;
import app.util.result.ResultHolder;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.viewModel.voice.PayCenterViewModel;
import io.reactivex.functions.Consumer;

public class CoinsEventConsumer implements Consumer<Object> {
    public final PayCenterViewModel viewModel;

    public CoinsEventConsumer(PayCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object request) throws Exception {
        ResultHolder resultHolder = (ResultHolder) request;
        // event code 3012 refreshes the shown coin balance
        if (3012 == resultHolder.code) {
            LoginBean bean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);

            if (bean != null) {
                viewModel.accountBalanceText.set(TextBuilder.newBuilder("(账户:").append(bean.getCoins()).append("金币)").toString());
            }
        }
    }
}
