package app.checkout;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.fasterxml.jackson.databind.json.JsonMapper;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Factory to create Retrofit instances
 */
public abstract class RetrofitFactory {
    /**
     * Builds a new client and Retrofit on every call; baseUrl must end in a slash.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        // 100 seconds for reads and writes; the connect timeout stays at the OkHttp default.
        final int timeOut = 100;

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();

        // Build Retrofit
        return new Retrofit.Builder()
                .client(client)
                // Throws IllegalArgumentException for a malformed URL or one without a trailing /.
                .baseUrl(baseUrl)
                // Retrofit uses the first converter that accepts a type, so the String converter is
                // tried before the JSON one.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(new JsonMapper()))
                // Callbacks show toasts and dialogs, so they run on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
