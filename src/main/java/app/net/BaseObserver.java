/*
 * Base RxJava observer for server requests: subscription and completion do nothing, failures are
 * logged, and subclasses supply onNext.
 */
package app.net;

import app.log.core.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server request; subclasses handle onNext.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // The failure is logged only, with nothing shown to the user and no retry.
        LogUtil.log("请求失败--->" + e);
    }

    @Override
    public void onComplete() {
    }
}
