/*
 * Stand-in for the VPN SDK's access-token holder (the SDK is not served): the token of the last
 * login of one carrier, kept in the SDK's prefs store so a restart stays logged in.
 */
package tokens;

public class TokenSource {
    private final com.anchorfree.sdk.r_2 store;
    private final String key;

    public TokenSource(com.anchorfree.sdk.r_2 store, String carrierId) {
        this.store = store;
        this.key = "sdk:token:" + carrierId;
    }

    /** The stored token, or "" before the first login. */
    public String token() {
        return store.d(key, "");
    }

    public void set(String token) {
        com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) store.b();
        editor.c(key, token);
        editor.a();
    }
}
