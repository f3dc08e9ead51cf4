package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.o.j_2;
import i.o.o_2;
import i.o.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 这是一个只接收一次数据的LiveData。
 */
public class SingleEventLiveData<T> extends o_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * 绑定Observer
     *
     * @param owner    持有的Lifecycle
     * @param observer 监听器
     */
    @MainThread
    @Override
    public void d(@NonNull final j_2 owner, @NonNull final p_2<? super T> observer) {
        // 1.绑定的Lifecycle
        // 2.监听器

        int version = c;
        super.d(owner, new p_2<T>() {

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
    public void h(@Nullable T value) {
        pending.set(true);
        super.h(value);
    }
}
