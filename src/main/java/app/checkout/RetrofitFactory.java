package app.checkout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import converter.JsonConverterFactory;
import json.JsonMapper;

import retrofit.BuiltInConverters;
import retrofit.CallAdapterFactory;
import retrofit.CompletableFutureCallAdapterFactory;
import retrofit.DefaultCallAdapterFactory;
import retrofit.OptionalConverterFactory;
import retrofit.Platform;
import retrofit.Retrofit;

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

        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList extraCallAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a malformed URL.
        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        // Retrofit uses the first converter that accepts a type, so ResponseConverterFactory is
        // tried before the JSON one.
        converterFactories.add(new ResponseConverterFactory());
        converterFactories.add(new JsonConverterFactory(new JsonMapper()));
        Objects.requireNonNull(client, "client == null");

        Executor callbackExecutor = platform.defaultCallbackExecutor();
        ArrayList callAdapterFactories = new ArrayList<>(extraCallAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        // 1 when the platform has Java 8 types, which adds one call adapter and one converter.
        int java8Extras = platform.hasJava8Types ? 1 : 0;
        // The default adapter stays last, so the CompletableFuture adapter is tried first.
        callAdapterFactories.addAll(java8Extras != 0
                ? Arrays.asList(new CallAdapterFactory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        // Built-in converters first, then ours, then the platform's optional one
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + java8Extras);
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(java8Extras != 0
                ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                : Collections.emptyList());

        // Build Retrofit
        return new Retrofit(client, url, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(callAdapterFactories));
    }
}
