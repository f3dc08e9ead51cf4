package rx.android.disposable;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import ext.rx.binding.view.ViewClickObservable;
import rx.android.base.Disposable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subclasses must be ViewClickObservable.Listener, because dispose casts this to that type.
 */
public abstract class MainThreadDisposable implements Disposable {
	public final AtomicBoolean disposed = new AtomicBoolean();

	// Disposing clears the view's click listener on the main thread.
	@Override
	public final void dispose() {
		// compareAndSet makes the listener clearing run at most once, even when dispose is called
		// concurrently.
		if (disposed.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				((ViewClickObservable.Listener) this).view.setOnClickListener(null);
			} else {
				// Off the main thread, the clearing is posted to the main looper.
				AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
					@Override
					public void run() {
						((ViewClickObservable.Listener) MainThreadDisposable.this).view.setOnClickListener(null);
					}
				});
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		return disposed.get();
	}
}
