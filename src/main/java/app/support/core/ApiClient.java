package app.support.core;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client for the match and version API. Callbacks run on the main thread.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(OptionalConverterFactory.FACTORY)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The API base-URL setting: the system property api.base.url, else the API server on this
     * machine.
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }

    public static ApiClient getInstance() {
        return getInstance(baseUrl());
    }

    /** The one client, rebuilt only when the base URL changes. */
    static synchronized ApiClient getInstance(String baseUrl) {
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
