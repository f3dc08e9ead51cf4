/*
 * LiveData that hands each value to its observers at most once. setValue raises the shared pending
 * flag, and the observer wrapper installed by observe clears it before forwarding. Because the
 * flag is shared, only the first active observer to run gets a given value, and an observer that
 * subscribes again later is not sent the old value.
 */
package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 这是一个只接收一次数据的LiveData。
 */
public class SingleEventLiveData<T> extends MutableLiveData<T> {

    /**
     * One flag for all observers: true from setValue until the first wrapper forwards the value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * 绑定Observer
     *
     * @param owner    持有的Lifecycle
     * @param observer 监听器
     */
    @MainThread
    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // 1.绑定的Lifecycle
        // 2.监听器

        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(T data) {
                // 试图把true改成false，成功（原先是true）才分发
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(data);
                }
            }


        });
    }

    /**
     * 分发事件
     */
    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag must go up before super.setValue, which dispatches to active observers at once,
        // and they check it.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * 分发事件，可在任意线程调用
     */
    public void post(T value) {
        // On the main thread the value is set and dispatched now. Elsewhere postValue hands it to
        // the main thread, where LiveData calls the overridden setValue, so the flag is raised
        // there too; values posted before that runs collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /**
     * Same as post.
     */
    public void emit(T value) {
        post(value);
    }
}
