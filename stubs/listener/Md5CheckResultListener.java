// Stand-in for UpdateAppUtils' (teprinciple, not on Maven Central) listener.Md5CheckResultListener.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
