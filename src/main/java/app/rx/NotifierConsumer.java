package app.rx;

import l.a.e.g;

import app.callback.Notifier;

public class NotifierConsumer implements g<Object> {

    public final Notifier notifier;

    public NotifierConsumer(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (notifier != null) {
            notifier.fire();
        }
    }
}
