/*
 * TextWatcher that sends the whole current text to the Notifier's value callback on every change;
 * the before and after hooks do nothing.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.callback.Notifier;
import app.callback.ValueCallback;

public class TextChangeListener implements TextWatcher {

    public final Notifier notifier;

    public TextChangeListener(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including text set from code; s holds the full text after the
        // change, not just the inserted part.
        if (notifier!=null) {
            String text = s.toString();
            // A notifier built with an Action has a null callback and receives nothing.
            ValueCallback callback = notifier.callback;
            if (callback != null)
                callback.accept(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
