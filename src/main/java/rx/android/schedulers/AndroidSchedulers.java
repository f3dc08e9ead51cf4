package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.Objects;

import rx.android.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
  public static final Scheduler mainThread;

  static {
    Scheduler scheduler;
    // Any failure creating the scheduler is rethrown during class initialization, so the class
    // never loads with a null scheduler.
    try {
      scheduler = MainHolder.scheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    mainThread = scheduler;
  }

  public static final class MainHolder {
    /**
     * The Handler is bound to the main looper, so scheduled work runs on the main thread.
     */
    public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }

  public static Scheduler mainThread() {
    Scheduler scheduler = mainThread;
    Objects.requireNonNull(scheduler, "scheduler == null");
    return scheduler;
  }
}
