/*
 * Callback that receives either a typed result or an error message string.
 */
package app.util.result;

public interface ResultCallback<T> {

    void result(T result);

    void onError(String error);
}
