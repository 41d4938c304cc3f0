/*
 * Passes every certificate check to the platform's default X509 trust manager. That manager is
 * looked up once, when the object is built, from a TrustManagerFactory that uses the default
 * algorithm. Building fails with IllegalStateException if no X509 manager is found or the lookup
 * throws.
 */
package com.pelvaren.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks certificates against the system's trusted authorities.
 */
public class CustomX509TrustManager implements X509TrustManager {

    private final X509TrustManager systemTrustManager;

    public CustomX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No system X509TrustManager");
            }
            systemTrustManager = found;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load the system TrustManager", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // If the chain does not validate, the delegate throws CertificateException, and it passes
        // up unchanged to the caller.
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
