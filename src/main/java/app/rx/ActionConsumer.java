/*
 * Rx Consumer that ignores the emitted item and fires the wrapped Notifier, so any stream event
 * can trigger an Action.
 */
package app.rx;

import io.reactivex.functions.Consumer;

import app.callback.Notifier;

/**
 * 辅助Rx
 */
public class ActionConsumer implements Consumer<Object>{

    public final Notifier notifier;

    public ActionConsumer(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void accept(Object o) throws Exception {
        // With a null notifier each item is just consumed.
        if (notifier != null) {
            notifier.fire();
        }
    }
}
