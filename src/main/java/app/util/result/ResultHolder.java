/*
 * Pairs an integer code with optional data. The one-argument constructor leaves data null.
 */
package app.util.result;

public class ResultHolder<T> {
    public int code;
    public T data;

    public ResultHolder(int code) {
        this.code = code;
    }

    public ResultHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
