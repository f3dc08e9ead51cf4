package app.ui.decor;

import e.o.a.b.b.a.f;
import e.o.a.b.b.c.e_2;

import app.callback.Notifier;

/**
 * 上层传递的通道
 * 作用：对内事件传递
 */
public class ActionDispatcher implements e_2 {

    public final Notifier notifier;

    public ActionDispatcher(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void a(f refreshLayout) {
        if (notifier != null) {
            notifier.fire();
        }
    }
}
