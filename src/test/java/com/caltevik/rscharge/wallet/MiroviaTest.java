/*
 * Unit-tests two pieces of the wallet SDK without any network. Replies are built as JSON holding
 * both a Result chain and a Fault chain. parseResponse is checked to return a result with the
 * token, a response with a 3-D URL, or a service error. The certificate checks parse X.509
 * certificates from embedded base64 and hand them to verifyPeer through a fake SSLSession.
 */
package com.caltevik.rscharge.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.caltevik.rscharge.AppHost;
import com.mirovia.MasterPassHttpClient;
import com.mirovia.TokenVerifyRequest;
import com.mirovia.ValidationRequest;

import org.json.JSONException;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLSession;

/** The wallet SDK's pieces in com.mirovia: reading the service's replies, checking the server's certificates. */
public class MiroviaTest extends AppHost {
    /** CN=wallet-api.example, valid 2020 to 2119. */
    private static final String VALID = "MIIBVDCB+qADAgECAgkA+H8WFJlrEnAwCgYIKoZIzj0EAwIwHTEbMBkGA1UEAxMS"
            + "d2FsbGV0LWFwaS5leGFtcGxlMCAXDTIwMDEwMTAwMDAwMFoYDzIxMTkxMjA4MDAw"
            + "MDAwWjAdMRswGQYDVQQDExJ3YWxsZXQtYXBpLmV4YW1wbGUwWTATBgcqhkjOPQIB"
            + "BggqhkjOPQMBBwNCAATOYYqWuzQxf9TtFY3hngs/9e5N4AkWfnADV5N7Afmu0QTg"
            + "sfPPxQrrGbt45GxiYq+OeBt4fwIJpsirJI2H+8iyoyEwHzAdBgNVHQ4EFgQUxZYi"
            + "3dUkGnb9VFAjL0W43RXK6/AwCgYIKoZIzj0EAwIDSQAwRgIhAJIVmaa7UJWMCoFQ"
            + "m8lzI3cHZRfGjfsTdeQYQeMSq2+4AiEA9Hq3eF+CVKcwZhkaAyGYicZpyi7XERAB"
            + "W/xhHqALFvU=";
    /** CN=Old CA, expired at the end of 2000. */
    private static final String EXPIRED = "MIIBOTCB36ADAgECAghXvw4OQKC4tzAKBggqhkjOPQQDAjARMQ8wDQYDVQQDEwZP"
            + "bGQgQ0EwHhcNMDAwMTAxMDAwMDAwWhcNMDAxMjMxMDAwMDAwWjARMQ8wDQYDVQQD"
            + "EwZPbGQgQ0EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATl7VvQzaqqPR0gBl0a"
            + "declwZXqay5YmREOurJWW0hZJrh8Q+tRz+cK7/qqTLie9k83y2M63RwWvmefQU1v"
            + "cCPjoyEwHzAdBgNVHQ4EFgQUmWGTW+pHLucU++byYo9OXmY0+x8wCgYIKoZIzj0E"
            + "AwIDSQAwRgIhANBRWc4AgAAF1CjMs2iXMLmwVO9/8swyfXD06AcAAiryAiEA4Seu"
            + "fZGfG0tCDrlM4pC47oB8HeL2/4fgAOoWkQjTvik=";

    /**
     * Wraps a transaction body and a fault detail in the nesting the parser reads. Passing "{}"
     * for one of them leaves that chain present but empty.
     */
    private static String reply(String transactionBody, String fault) {
        return "{\"Data\":{\"Body\":{\"Response\":{\"Result\":{\"TransactionBody\":" + transactionBody + "}},"
                + "\"Fault\":{\"Detail\":{\"ServiceFaultDetail\":" + fault + "}}}}}";
    }

    @Test
    public void repliesAreReadIntoResultVerificationOrError() throws Exception {
        ValidationRequest validation = new ValidationRequest("123456", "v1", "r1");
        // A body with a token and an empty fault is read as a validated transaction carrying that
        // token.
        Object paid = validation.parseResponse(reply("{\"RefNo\":\"r1\",\"Token\":\"t1\"}", "{}"));
        assertEquals("t1", ((ValidateTransactionResult) paid).getToken());
        // A fault that carries a token and Url3D comes back as a ServiceResponse that keeps both
        // the code and the URL.
        Object threeD = validation.parseResponse(reply("{}", "{\"RefNo\":\"r1\",\"Token\":\"v2\",\"ResponseCode\":\"5010\",\"ResponseDesc\":\"3D\",\"Url3D\":\"https://bank.example/3d\"}"));
        assertEquals("5010", ((ServiceResponse) threeD).getResponseCode());
        assertEquals("https://bank.example/3d", ((ServiceResponse) threeD).getUrl3D());
        // A fault without a token comes back as a ServiceError with the description kept.
        Object wrong = validation.parseResponse(reply("{}", "{\"RefNo\":\"r1\",\"ResponseCode\":\"5401\",\"ResponseDesc\":\"Wrong code\"}"));
        assertEquals("Wrong code", ((ServiceError) wrong).getResponseDesc());
        // The text "null", or a null, is no token.
        Object noToken = new TokenVerifyRequest("t", "905551112233", "r1").parseResponse(reply("{}", "{\"RefNo\":\"r1\",\"Token\":\"null\",\"ResponseCode\":\"5001\",\"ResponseDesc\":\"x\"}"));
        assertTrue(noToken instanceof ServiceError);
        assertTrue(validation.parseResponse(reply("{}", "{\"RefNo\":\"r1\",\"Token\":null,\"ResponseCode\":\"5001\",\"ResponseDesc\":\"x\"}")) instanceof ServiceError);
        // Both chains must be there.
        assertThrows(JSONException.class, () -> validation.parseResponse("{\"Data\":{\"Body\":{\"Response\":{\"Result\":{\"TransactionBody\":{\"RefNo\":\"r1\",\"Token\":\"t\"}}}}}}"));
    }

    private static X509Certificate certificate(String base64) throws Exception {
        // Decodes the base64 to DER bytes and lets the platform's X.509 factory parse them.
        byte[] der = Base64.getDecoder().decode(base64);
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static SSLSession session(X509Certificate... chain) {
        // The proxy answers getPeerCertificates with the given chain and returns null for every
        // other method, so these checks hold only while verifyPeer reads nothing else from the
        // session.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? chain : null);
    }

    @Test
    public void peerNeedsEveryCertificateValidAndItsNameAsTheHost() throws Exception {
        MasterPassHttpClient client = new MasterPassHttpClient();
        // hostName is set directly on the client; it is the name the certificate must carry.
        client.hostName = "wallet-api.example";
        assertTrue(MasterPassHttpClient.verifyPeer(client, session(certificate(VALID))));
        // One expired certificate anywhere in the chain fails the check, even though the first one
        // is valid.
        assertFalse(MasterPassHttpClient.verifyPeer(client, session(certificate(VALID), certificate(EXPIRED))));
        client.hostName = "other.example";
        // The same valid certificate fails once the expected host differs from its name.
        assertFalse(MasterPassHttpClient.verifyPeer(client, session(certificate(VALID))));
    }
}
