/*
 * Handles a response for EditDataViewModel. Success clears the LOGIN_STATUS flag, posts result
 * code 3008 on RxBus and closes the screen; a failed response shows the server's error message.
 * Errors get only BaseObserver's handling.
 */
package app.viewmodel.my.observer;

import com.renriria.dubbing.ui.viewModel.my.EditDataViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import app.net.BaseObserver;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.util.result.ResultHolder;
import io.reactivex.disposables.Disposable;

public class EditDataObserver extends BaseObserver {
    public final EditDataViewModel viewModel;

    public EditDataObserver(EditDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            // The flag is cleared before 3008 is posted and the screen is finished, and apply()
            // updates the in-memory value at once, so whatever handles 3008 already reads false.
            SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", false).apply();
            RxBus.getDefault().post(new ResultHolder<>(3008));
            viewModel.finish();
        } else {
            ToastUtil.show(response.getStatus().getErrMsg());
        }
    }
}
