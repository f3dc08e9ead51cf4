/*
 * OnRefreshListener adapter: a pull-to-refresh event fires the wrapped Notifier, or is dropped
 * when the notifier is null.
 */
package app.ui.decor;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.callback.Notifier;

public class NotifierHolder implements OnRefreshListener {

    public final Notifier notifier;

    public NotifierHolder(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (notifier != null) {
            notifier.fire();
        }
    }
}
