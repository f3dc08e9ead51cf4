/*
 * Receives one value of type T, such as a checked state or the current text.
 */
package app.callback;

public interface ValueCallback<T> {

    void accept( T data);
}
