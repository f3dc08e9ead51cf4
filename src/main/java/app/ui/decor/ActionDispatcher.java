/*
 * Turns a refresh layout's load-more event into Notifier.fire, ignoring the layout argument.
 */
package app.ui.decor;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.callback.Notifier;

/**
 * 上层传递的通道
 * 作用：对内事件传递
 */
public class ActionDispatcher implements OnLoadMoreListener {

    public final Notifier notifier;

    public ActionDispatcher(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a null notifier the event is dropped.
        if (notifier != null) {
            notifier.fire();
        }
    }
}
