/*
 * Two-way answer callback; onCancel can carry a value, but the dialogs shown here pass null.
 */
package app.ui.dialog;

public interface ConfirmCallback<T> {

    void onConfirm();

    void onCancel(T o);
}
