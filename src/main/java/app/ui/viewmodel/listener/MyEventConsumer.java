/*
 * Refreshes the profile screen on result events. Codes 3008 and 301101 both reload the user state.
 * Code 3012 rewrites the subtitle with the coin count from the LoginBean stored under LOGIN_BEAN
 * and skips this when none is saved. Other codes are ignored.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.ui.viewModel.FragmentMyViewModel;

import app.base.kit.util.SpUtil;
import app.util.result.ResultHolder;

import io.reactivex.functions.Consumer;

public class MyEventConsumer implements Consumer {
    public final FragmentMyViewModel viewModel;

    public MyEventConsumer(FragmentMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultHolder holder = (ResultHolder) o;
        if (holder.code == 3008) {
            viewModel.loadUserState();
        } else if (holder.code == 301101) {
            viewModel.loadUserState();
        } else if (holder.code == 3012) {
            LoginBean loginBean = SpUtil.getInstance().get("LOGIN_BEAN", LoginBean.class);
            if (loginBean != null) {
                viewModel.subtitle.set("我的金币:" + loginBean.getCoins());
            }
        }
    }
}
