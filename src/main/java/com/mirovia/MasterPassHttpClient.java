/*
 * Opens and configures HTTP(S) connections for JSON requests and reads their bodies and headers.
 * Callers set url, hostName, requestMethod and optionally certificateBytes on the public fields,
 * get a URL from getUrl, then open it with openSecureConnection for HTTPS or
 * openConfiguredConnection otherwise. Both open methods end in configureConnection. For HTTPS the
 * TLS context is built from certificateBytes when present, and the hostname check goes to
 * verifyPeer, which compares the first peer certificate's CN with hostName.
 */
package com.mirovia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public class MasterPassHttpClient {

    public String path;
    /**
     * Defaults to POST; configureConnection picks headers and output mode by comparing this
     * case-insensitively with POST.
     */
    public String requestMethod = "POST";
    public String url;
    /**
     * Compared with the CN of the peer's first certificate in verifyPeer; openSecureConnection
     * throws if it is null.
     */
    public String hostName;

    /**
     * When non-empty, one encoded X.509 certificate that openSecureConnection loads into its own
     * key store; null or empty keeps the default managers.
     */
    public byte[] certificateBytes;


    public MasterPassHttpClient() {
    }

    // Accepts the peer only if every certificate of its chain is valid now and the first one's CN
    // equals hostName.
    public static boolean verifyPeer(final MasterPassHttpClient httpClient, SSLSession sslSession) {

        try {
            X509Certificate[] certificates = (X509Certificate[]) sslSession.getPeerCertificates();
            if (certificates == null) {
                return false;
            }
            // An expired or not-yet-valid certificate anywhere in the chain rejects the peer, not
            // only one in the first position.
            for (int i = 0; i < certificates.length; i++) {
                try {
                    certificates[i].checkValidity();
                } catch (CertificateExpiredException e) {
                    e.printStackTrace();
                    return false;
                } catch (CertificateNotYetValidException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // CN runs from "CN" to the next comma, minus the 3 chars "CN=". For example,
            // "CN=host, O=Org" gives "host".
            String subject = certificates[0].getSubjectDN().getName();
            int cnIndex = subject.indexOf("CN");
            int commaIndex = subject.indexOf(',', cnIndex);
            String cn = (commaIndex == -1 ? subject.substring(cnIndex) : subject.substring(cnIndex, commaIndex)).substring(3);
            // Exact, case-sensitive match; a null hostName never matches.
            return cn.equals(httpClient.hostName);
        } catch (SSLPeerUnverifiedException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final HttpsURLConnection openSecureConnection(URL connectionUrl) throws KeyManagementException, NoSuchAlgorithmException, IllegalArgumentException, IOException, MasterPassException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        try {
            KeyManager[] keyManagers = null;
            TrustManager[] trustManagers = null;
            // With no pinned certificate both manager arrays stay null, and SSLContext.init then
            // uses the default key and trust managers.
            if (this.certificateBytes != null && this.certificateBytes.length > 0) {
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty in-memory key store, which then
                // holds just the one certificate under the alias ca.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(this.certificateBytes)));
                trustManagers = new TrustManager[]{new PinnedTrustManager(keyStore)};
                keyManagerFactory.init(keyStore, null);
                keyManagers = keyManagerFactory.getKeyManagers();
            }
            sslContext.init(keyManagers, trustManagers,
                    new SecureRandom());
        } catch (CertificateException e) {
            e.printStackTrace();
            throw new MasterPassException("Error in Certificate");
        } catch (Exception e) {
            if (e.getCause() != null) {
                e.getCause().printStackTrace();
            } else {
                e.printStackTrace();
            }
            throw new MasterPassException("Error in ssl context preparation");
        }
        HttpsURLConnection httpsConnection = (HttpsURLConnection) connectionUrl.openConnection();
        httpsConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()));
        if (this.hostName == null) {
            throw new MasterPassException("No host name found");
        }
        httpsConnection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String host, SSLSession sslSession) {
                // The host argument passed in by the connection is ignored; the check uses the
                // client's hostName field instead.
                return verifyPeer(MasterPassHttpClient.this, sslSession);
            }
        });
        return (HttpsURLConnection) configureConnection(httpsConnection);
    }

    /**
     * Shared by both open methods. For POST, output is enabled and JSON is both sent and accepted;
     * any other method only reads, accepting plain text, binary or JSON. Connect and read each
     * time out after 60 seconds.
     */
    public final HttpURLConnection configureConnection(HttpURLConnection httpURLConnection) throws ProtocolException {
        httpURLConnection.setRequestMethod(this.requestMethod);
        httpURLConnection.setDoInput(true);
        if (this.requestMethod.equalsIgnoreCase("POST")) {
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
        } else {
            httpURLConnection.setRequestProperty("Accept", "text/plain, application/octet-stream, application/json");
        }
        httpURLConnection.setConnectTimeout(60000);
        httpURLConnection.setReadTimeout(60000);
        return httpURLConnection;
    }

    public final HttpURLConnection openConfiguredConnection(URL connectionUrl) throws IOException {
        return configureConnection((HttpURLConnection) connectionUrl.openConnection());
    }

    public final URL getUrl() throws MalformedURLException {
        return new URL(this.url);
    }

    /**
     * Reads until end of stream in steps of up to 2048 bytes. A short read is copied into an array
     * of exactly that length so that write does not append stale bytes from earlier reads; for
     * example, reads of 2048, 2048 and 904 bytes give 5000 bytes in total.
     */
    public byte[] readStream(InputStream inputStream) throws IOException {
        byte[] chunk;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            if (read != buffer.length) {
                byte[] partial = new byte[read];
                System.arraycopy(buffer, 0, partial, 0, read);
                chunk = partial;
            } else {
                chunk = buffer;
            }
            byteArrayOutputStream.write(chunk);
        }
    }

    /**
     * Returns null when the connection has no error body; otherwise reads it fully, decodes it
     * with the platform default charset and closes the stream.
     */
    public final String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        InputStream errorStream = httpURLConnection.getErrorStream();
        if (errorStream == null) {
            return null;
        }
        String errorBody = new String(readStream(errorStream));
        errorStream.close();
        return errorBody;
    }

    // Returns the Retry-After header in seconds, given either as a number or as an HTTP date.
    public final int getRetryAfter(HttpURLConnection httpURLConnection) throws IOException, MasterPassException {
        int retryAfter = 0;
        // A missing header map or a missing Retry-After header gives 0.
        if (httpURLConnection.getHeaderFields() == null || !httpURLConnection.getHeaderFields().containsKey("Retry-After")) {
            return 0;
        }
        List<String> values = httpURLConnection.getHeaderFields().get("Retry-After");
        try {
            // Only the first header value is used; a numeric value such as 120 is returned as 120
            // seconds.
            retryAfter = Integer.parseInt(values.get(0));
        } catch (NumberFormatException e) {
            try {
                // An HTTP date becomes seconds from now, truncated; a date 90 seconds ahead gives
                // 90, and a date already passed gives a negative number.
                retryAfter = (int) ((new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(values.get(0)).getTime() - System.currentTimeMillis()) / 1000);
            } catch (Exception parseError) {
                // A value that is neither a number nor such a date throws, with the HTTP response
                // code as the exception's code.
                throw new MasterPassException(httpURLConnection.getResponseCode(), "Error in parsing retry after value");
            }
        }
        return retryAfter;
    }
}
