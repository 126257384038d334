package app.rating;

/**
 * Told once when a VPN connect attempt has finished, whether it connected or not.
 */
public interface AdCompletionCallback {
    void onComplete();
}
