/*
 * Checks certificate chains against the certificates of the given key store by building the
 * default X509 trust manager over that store and passing every check and issuer query to it. A
 * null key store makes TrustManagerFactory use the system default store instead.
 */
package com.mirovia;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts only a peer whose certificate chains up to a certificate of the given key store.
 */
public class PinnedTrustManager implements X509TrustManager {
    private final X509TrustManager trustManager;

    public PinnedTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // Only the first manager the factory returns is used; for the default algorithm it is an
        // X509TrustManager, otherwise the cast throws ClassCastException.
        trustManager = (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Throws CertificateException when the chain does not lead to a certificate in the key
        // store, which aborts the handshake.
        trustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
