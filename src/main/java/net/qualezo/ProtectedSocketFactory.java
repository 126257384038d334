/*
 * A SocketFactory whose sockets are all passed to a SocketProtector before they bind or connect.
 * Each createSocket overload opens a socket through a SocketChannel, protects it, binds it to the
 * given local address when one is supplied, then connects. The descriptor of each protected socket
 * is kept in a copy-on-write list, so it can be read while other threads add to it.
 */
package net.qualezo;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

import logging.Logger;

public class ProtectedSocketFactory extends SocketFactory {
    public static final Logger LOG = new Logger("ProtectedSocketFactory");

    public final SocketProtector protector;
    /**
     * Holds a ParcelFileDescriptor for each socket this factory has protected; this class only
     * ever adds to it.
     */
    public final List<ParcelFileDescriptor> descriptors = new CopyOnWriteArrayList<>();

    public ProtectedSocketFactory(@NonNull final SocketProtector protector)
    {
        this.protector = protector;
    }

    /**
     * Called by each overload before bind or connect; the ParcelFileDescriptor built from the
     * socket is what both the protector and the list receive.
     */
    public final void protectSocket(@NonNull final Socket socket)
    {
        final ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(socket);
        protector.protect(pfd);
        descriptors.add(pfd);
    }

    @NonNull
    @Override
    public Socket createSocket() throws IOException
    {
        Socket socket = null;
        try
        {
            // Throws an IOException, as a socket factory does, if opening or protecting the channel
            // socket fails.
            socket = SocketChannel.open().socket();
            protectSocket(socket);
        } catch (Throwable e) {
            // Catching Throwable turns any failure, including a runtime exception from the
            // protector, into an IOException with the original as its cause.
            throw new IOException(e);
        }
        return socket;
    }

    @NonNull
    @Override
    public Socket createSocket(@NonNull final String host, final int port)
            throws IOException
    {
        // Protected before it connects, so the route it takes is already outside the tunnel.
        final Socket socket = SocketChannel.open().socket();
        protectSocket(socket);
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @NonNull
    @Override
    public Socket createSocket(@NonNull final String host, final int port, @NonNull final InetAddress localHost, final int localPort)
            throws IOException
    {
        final Socket socket = SocketChannel.open().socket();
        protectSocket(socket);
        // Binding before connect makes the connection leave from the given local address and port;
        // a local port of 0 lets the system choose one.
        socket.bind(new InetSocketAddress(localHost, localPort));
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @NonNull
    @Override
    public Socket createSocket(@NonNull final InetAddress host, final int port)
            throws IOException
    {
        final Socket socket = SocketChannel.open().socket();
        protectSocket(socket);
        // No timeout is passed, so connect blocks until the connection succeeds or fails.
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @NonNull
    @Override
    public Socket createSocket(@NonNull final InetAddress address, final int port,
                               @NonNull final InetAddress localAddress, final int localPort)
            throws IOException
    {
        final Socket socket = SocketChannel.open().socket();
        protectSocket(socket);
        socket.bind(new InetSocketAddress(localAddress, localPort));
        socket.connect(new InetSocketAddress(address, port));
        return socket;
    }
}
