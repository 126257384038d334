/*
 * Protects a socket given either as a descriptor object or as a raw descriptor number, returning a
 * boolean.
 */
package net.qualezo;

import android.os.ParcelFileDescriptor;

public interface SocketProtector {
    public boolean protect(ParcelFileDescriptor socket);
    public boolean protectFd(int socket);
}
