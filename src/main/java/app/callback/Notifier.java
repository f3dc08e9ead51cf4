/*
 * Event channel built with either an Action or a value callback, whichever constructor was used,
 * so the other field stays null. fire runs the Action, while listener adapters read callback
 * directly to push values out.
 */
package app.callback;

/**
 * 通知通道
 * 1.给Notifier发送一次触发事件
 * 2.对外发送数据数据{@link #callback}
 */
public class Notifier<T> {

    public Action action;

    public ValueCallback<T> callback;

    public Notifier(Action action) {
        this.action = action;
    }

    public Notifier(ValueCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Does nothing for a notifier built with the callback constructor, because action is then
     * null.
     */
    public void fire() {
        if (action!=null)
            action.call();
    }
}
