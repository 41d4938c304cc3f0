package com.pelvaren.http;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services (Gson bodies, RxJava 2 observables) over one shared OkHttp client.
 * <p>
 * If the system property {@value #BASE_URL_PROPERTY} holds a URL, every request for a host that a
 * service was created with goes to that URL's scheme, host and port instead, keeping its path and
 * query. Without the property the base URLs given by the callers stand.
 */
public class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";

    private static final long TIMEOUT_SECONDS = 30;

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    /** scheme://host:port of every base URL handed to createService */
    private static final Set<String> SERVICE_ORIGINS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private static volatile OkHttpClient okHttpClient;

    public static <T> T createService(String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl).create(service);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            HttpUrl httpUrl = HttpUrl.get(url);
            SERVICE_ORIGINS.add(origin(httpUrl));
            retrofit = new Retrofit.Builder()
                    .baseUrl(httpUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new BaseUrlInterceptor())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    private static String origin(HttpUrl url) {
        return url.scheme() + "://" + url.host() + ":" + url.port();
    }

    /**
     * Sends requests for the services' hosts to the base URL of {@value #BASE_URL_PROPERTY}
     * when that property is set.
     */
    static final class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String override = System.getProperty(BASE_URL_PROPERTY);
            HttpUrl target = override == null || override.isEmpty() ? null : HttpUrl.parse(override);
            if (target == null || !SERVICE_ORIGINS.contains(origin(request.url()))) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
