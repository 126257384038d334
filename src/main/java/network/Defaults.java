/*
 * Holds MODE, fixed at zero in the static initializer, which also reads ClientCustomizer.DEFAULT.
 */
package network;

public final class Defaults {

    public static final int MODE;

    static {
        MODE = 0;
        int customizerDefault = OkHttpNetwork.ClientCustomizer.DEFAULT;
    }
}
