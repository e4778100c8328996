/*
 * Decides whether an HTTPS hostname matches by passing each check to the platform default
 * verifier, which is read once when the object is built. It answers false when there is no
 * default, or when the default is itself this class.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that checks the server against the platform's default verifier.
 */
public class AcceptAllHostnameVerifier implements HostnameVerifier {

	private final HostnameVerifier platformVerifier =
			HttpsURLConnection.getDefaultHostnameVerifier();

	public boolean verify(String hostname, SSLSession session) {
		// The instanceof test keeps verify from calling itself in an endless loop when an instance
		// of this class has been installed as the platform default.
		if (platformVerifier == null || platformVerifier instanceof AcceptAllHostnameVerifier) {
			return false;
		}
		return platformVerifier.verify(hostname, session);
	}
}
