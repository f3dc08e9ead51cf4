/*
 * Accepts login result events, which must be ResultHolder instances or the cast throws, and reads
 * their code.
 */
package app.ui.viewmodel.listener;

import com.renriria.dubbing.ui.viewModel.LoginViewModel;

import app.util.result.ResultHolder;

import io.reactivex.functions.Consumer;

public class LoginEventConsumer implements Consumer {

    public LoginEventConsumer(LoginViewModel viewModel) {
    }

    @Override
    public void accept(Object o) throws Exception {
        int code = ((ResultHolder) o).code;
    }
}
