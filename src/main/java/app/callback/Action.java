/*
 * Single no-argument callback that Notifier.fire runs to signal one trigger event.
 */
package app.callback;

/**
 *  发送一次触发通知
 */
public interface Action {
    void call();
}
