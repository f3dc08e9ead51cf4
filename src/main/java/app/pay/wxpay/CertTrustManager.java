/*
 * Verifies server certificate chains for TLS: each certificate's validity period is checked first,
 * then the whole chain goes to the platform's default X509 trust manager, built from the system
 * trust store. getAcceptedIssuers reports no issuers.
 */
package app.pay.wxpay;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager {

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {

	}

	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType)
			throws CertificateException {
		// 校验服务端证书：有效期及系统信任链
		if (certs == null || certs.length <= 0) {
            // A null or zero-length chain is rejected with an unchecked exception instead of a
            // CertificateException.
            throw new IllegalArgumentException("Server X509Certificate is empty");
        }
		for (X509Certificate cert : certs) {
			System.out.println(cert.getPublicKey());
			// Throws if any certificate is expired or not yet valid, before the chain itself is
			// verified.
			cert.checkValidity();
		}
		// A new default trust manager is built on every call.
		defaultTrustManager().checkServerTrusted(certs, authType);
	}

	// 取系统默认的证书校验器
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached only when the factory offers no X509TrustManager.
		throw new CertificateException("No default X509TrustManager");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

}
