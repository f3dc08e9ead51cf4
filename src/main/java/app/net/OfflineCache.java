package app.net;

/**
 * Offline cache setting handed to RetrofitFactory; the only caller passes null.
 */
public class OfflineCache {
}
