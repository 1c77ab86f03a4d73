/*
 * Wraps an SSLSocketFactory so each of the five createSocket overloads here returns a socket
 * limited to TLS 1.2 and 1.3: the wrapped factory creates the socket, then tls narrows its enabled
 * protocols. Cipher suite queries go straight to the wrapped factory.
 */
package com.mirovia;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The sockets of another factory, with only TLS 1.2 and later enabled on them.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory factory;

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.factory = factory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an already connected socket; autoClose decides whether closing
        // the TLS socket also closes that one.
        return tls(factory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return tls(factory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return tls(factory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return tls(factory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return tls(factory.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSLSocket pass through unchanged. Only names exactly equal to TLSv1.2
     * or TLSv1.3 survive: a socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends up with just TLSv1.2
     * enabled.
     */
    private static Socket tls(Socket socket) {
        if (socket instanceof SSLSocket) {
            List<String> protocols = new ArrayList<>();
            for (String protocol : ((SSLSocket) socket).getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    protocols.add(protocol);
                }
            }
            ((SSLSocket) socket).setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }
}
