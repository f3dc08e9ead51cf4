/*
 * Sends a CompoundButton's checked state to the Notifier's value callback, but only for changes
 * the user makes by pressing the button.
 */
package app.ui.checked;

import android.widget.CompoundButton;

import app.callback.Notifier;
import app.callback.ValueCallback;

/**
 *  对外发送值改变的通道
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Notifier notifier;

    public CheckedChangeListener(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out setChecked calls made from code, so updates pushed into the view
        // do not echo back through the callback.
        if (buttonView.isPressed()) {
            // Needs a non-null notifier; if its callback is null, the change is dropped.
            ValueCallback callback = notifier.callback;
            if (callback != null) {
                callback.accept(isChecked);
            }
        }
    }

}
