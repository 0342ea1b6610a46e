/*
 * Builds a new Retrofit client for the company-data server on each call, with a fresh OkHttp
 * client, Gson conversion and main-thread callbacks. The base URL is read from a system property
 * at build time, so changing the property affects only later builds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.annotation.NonNull;

/** Builds the Retrofit client of the company-data server (OkHttp, Gson). */
public final class ServiceFactory {
    /** System property holding the server's base URL (ending in '/'); loopback when unset. */
    public static final String BASE_URL_PROPERTY = "entsearch.server.url";
    /**
     * Retrofit rejects a base URL whose path does not end in '/', so any value set in the property
     * needs that ending as well.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    @NonNull
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    private ServiceFactory() {
    }

    @NonNull
    public final Retrofit build() {
        // The Handler is bound to the main looper, so main::post queues each callback there
        // regardless of which thread completed the call.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as Retrofit gives them on a device
                .callbackExecutor(main::post)
                .build();
    }
}
