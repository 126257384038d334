/*
 * Provides a trust manager that rejects every client and server certificate chain by throwing
 * CertificateException, and lists no accepted issuers. The only reference to it in these files is
 * a FetchResult constructor parameter, and every call site passes null there.
 */
package network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class EmptyTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Server certificates are not accepted");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

}
