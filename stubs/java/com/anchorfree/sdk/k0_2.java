/*
 * Stand-in for the VPN SDK's override loader (the SDK is not served): b(className) makes an
 * instance of the named class with its no-argument constructor; no name, no instance.
 */
package com.anchorfree.sdk;

public final class k0_2 {
    private k0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T b(String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return (T) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + className, e);
        }
    }
}
