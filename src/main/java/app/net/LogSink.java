package app.net;

public class LogSink implements r.n0.a.b {
    @Override
    public void a(String message) {

    }
}
