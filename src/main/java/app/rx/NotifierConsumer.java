/*
 * Rx Consumer that fires the wrapped Notifier for every emitted item, whatever its value, when a
 * notifier was given.
 */
package app.rx;

import io.reactivex.functions.Consumer;

import app.callback.Notifier;

public class NotifierConsumer implements Consumer<Object> {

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
