/*
 * Checked exception that wraps a failure cause together with a numeric code.
 */
package app.net;

public class ApiException extends Exception {

    public String message;
    public int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
