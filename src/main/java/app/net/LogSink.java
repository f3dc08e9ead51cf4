/*
 * Logger for HttpLoggingInterceptor that throws away every message it gets.
 */
package app.net;

public class LogSink implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {

    }
}
