package app.ui.decor;

import e.o.a.b.b.c.f;

import app.callback.Notifier;

public class NotifierHolder implements f {

    public final Notifier notifier;

    public NotifierHolder(Notifier notifier) {
        this.notifier = notifier;
    }
}
