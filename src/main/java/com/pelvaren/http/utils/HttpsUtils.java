/*
 * Builds TLS settings: an SSLSocketFactory paired with the X509TrustManager it was built from.
 * Each public sslParams entry point and defaultSSLParams feeds createSSLParams. That method loads
 * optional client keys from a BKS keystore and optional server certificates from X.509 streams,
 * picks one trust manager, and initializes a TLS SSLContext with them. The class also exposes a
 * shared default trust manager, a hostname verifier that accepts every host, and a trust manager
 * whose checks do nothing.
 */
package com.pelvaren.http.utils;

import android.annotation.SuppressLint;

import com.pelvaren.http.CustomX509TrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 支持三方证书
 */
public class HttpsUtils {

    /**
     * 获取默认的信任管理器
     */
    public static X509TrustManager getDefaultTrustManager() {
        // The holder class is initialized on first use, so the CustomX509TrustManager is built
        // only when first asked for and is then shared.
        return SingletonHolder.getTrustManager();
    }

    /**
     * build some common https parameters from certificates
     *
     * @param bksFile     bks证书
     * @param password    bks证书密码
     * @param certificates 信任证书
     */
    public static SSLParams sslParamsWithCertificates(InputStream bksFile, String password, InputStream... certificates) {
        return createSSLParams(null, bksFile, password, certificates);
    }

    /**
     * build some common https parameters from special TrustManager
     *
     * @param bksFile      bks证书
     * @param password     bks证书密码
     * @param trustManager 使用自定义的证书管理器
     */
    public static SSLParams sslParamsWithManager(InputStream bksFile, String password, X509TrustManager trustManager) {
        // No certificates are passed, so the given trustManager is used as is, alongside the BKS
        // client keys.
        return createSSLParams(trustManager, bksFile, password);
    }

    /**
     * build some common https parameters from special TrustManager
     *
     * @param trustManager 使用自定义的证书管理器
     */
    public static SSLParams sslParamsWithTrustManager(X509TrustManager trustManager) {
        return createSSLParams(trustManager, null, null);
    }

    /**
     * build some common https parameters from certificates
     *
     * @param certificates 授信证书
     */
    public static SSLParams sslParamsFromCertificates(InputStream... certificates) {
        return createSSLParams(null, null, null, certificates);
    }

    /**
     * @return 默认 SSLParams
     */
    public static SSLParams defaultSSLParams() {
        // With nothing supplied, the key managers are null and the platform's default trust
        // manager is used.
        return createSSLParams(null, null, null);
    }

    /**
     * @param trustManager                 自定义证书管理器
     * @param bksFile                      双向鉴权，双证书使用，bks证书文件
     * @param password                     双向鉴权，双证书使用，bks证书文件密码
     * @param certificates                 授信证书
     */
    public static SSLParams createSSLParams(X509TrustManager trustManager, InputStream bksFile,
                                            String password, InputStream... certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            KeyManager[] keyManagers = prepareKeyManagers(bksFile, password);
            TrustManager[] trustManagers = prepareTrustManagers(certificates);

            // Precedence: an explicit trustManager wins; otherwise the first X509TrustManager
            // built from the certificates; otherwise the platform default. Only the chosen one
            // goes into the SSLContext, so the socket factory and sslParams.trustManager match.
            X509TrustManager manager = trustManager != null ? trustManager :
                    trustManagers != null ? findX509TrustManager(trustManagers) : platformTrustManager();

            sslParams.sslSocketFactory = createSSLSocketFactory(keyManagers, new TrustManager[]{manager});
            sslParams.trustManager = manager;
        } catch (Exception e) {
            // Any failure from keystore loading, certificate parsing or context setup surfaces as
            // an AssertionError wrapping the cause, so callers face no checked exceptions.
            throw new AssertionError(e);
        }

        return sslParams;
    }

    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        // Initializing with a null KeyStore makes the factory use the platform's default trust
        // material.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return findX509TrustManager(factory.getTrustManagers());
    }

    public static SSLSocketFactory createSSLSocketFactory(KeyManager[] keyManagers, TrustManager[] wrappedTrustManagers) {
        SSLSocketFactory ssfFactory;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers leave client authentication to the context's defaults, and the
            // null SecureRandom lets it pick its own source.
            sc.init(keyManagers, wrappedTrustManagers, null);
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new IllegalStateException("Failed to initialize SSLContext", e);
        }

        return ssfFactory;
    }

    /**
     * 生成专用证书
     *
     * @param certificates 证书流
     */
    public static TrustManager[] prepareTrustManagers(InputStream... certificates) {

        // A null or empty certificate list returns null, which createSSLParams takes as the cue to
        // fall back to the platform trust manager.
        if (certificates == null || certificates.length == 0) return null;

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory keystore ready for entries.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {

                // Aliases are just the stream's position, e.g. "0", "1", so each certificate gets
                // its own entry.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed right after it is parsed, and a close failure is only
                // logged.
                if (certificate != null)
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        RequestUtils.logError(e);
                    }
            }

            TrustManagerFactory tmfFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmfFactory.init(keyStore);

            return tmfFactory.getTrustManagers();
        } catch (Exception e) {
            // On any failure every stream is closed again, including ones already closed above,
            // before the error is rethrown.
            for (InputStream certificate : certificates) {
                if (certificate != null)
                    try {
                        certificate.close();
                    } catch (IOException ioe) {
                        RequestUtils.logError(ioe);
                    }
            }
            throw new IllegalStateException("Failed to prepare TrustManager from certificates", e);
        }
    }

    public static KeyManager[] prepareKeyManagers(InputStream bksFile, String password) {
        // Client keys need both the keystore stream and its password; if either is missing, no key
        // managers are returned (null).
        if (bksFile == null || password == null) return null;

        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password unlocks the BKS store and the private keys inside it.
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmFactory.init(clientKeyStore, password.toCharArray());
            return kmFactory.getKeyManagers();
        } catch (Exception e) {
            throw new IllegalStateException("Failed to prepare KeyManager", e);
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null if there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] wrappedTrustManagers) {

        for (TrustManager trustManager : wrappedTrustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }

        return null;
    }

    /**
     * 使用给定的信任管理器创建 SSLSocketFactory
     */
    public static SSLSocketFactory getSSLSocketFactory(TrustManager[] trustAllManagers) {
        // Shorthand for createSSLSocketFactory with no key managers.
        return createSSLSocketFactory(null, trustAllManagers);
    }

    /**
     * 信任所有主机名
     */
    public static HostnameVerifier trustAllHostnameVerifier = new HostnameVerifier() {
        @Override
        @SuppressLint("BadHostnameVerifier")
        public boolean verify(String hostname, SSLSession session) {
            // Accepts every hostname without looking at the session.
            return true;
        }
    };

    @SuppressLint("CustomX509TrustManager")
    public static final X509TrustManager trustAllManager = new X509TrustManager() {
        // Both check methods return without throwing, so no certificate chain is ever rejected.
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String s) throws CertificateException {

        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String s) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static class SingletonHolder {

        public static final X509TrustManager defaultTrustManager = new CustomX509TrustManager();

        public static X509TrustManager getTrustManager() {
            return defaultTrustManager;
        }
    }

    /**
     * Plain result holder that createSSLParams fills with the socket factory and the trust manager
     * it was initialized with.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

}
