/*
 * Creates Retrofit clients for two services whose base URLs come from native methods in the "keys"
 * library. The no-argument constructor uses the weather URL, createForSearchNumber passes the
 * search-number URL to the String constructor, and getApi turns either client into an ApiService.
 * Both constructors build the same stack: 30-second timeouts, a request-copying interceptor,
 * lenient Gson and main-thread callbacks.
 */
package com.garletra.livelocation.numberlocator.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import java.io.IOException;

import api.ApiService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    static {
        // Static initializers execute top to bottom, so this runs before weatherUrl is initialized
        // and the native getWeatherUrl is already linked when it is called.
        System.loadLibrary("keys");
    }

    public static String weatherUrl = getWeatherUrl();
    public Retrofit retrofit;
    /**
     * Instance field initializers run before either constructor body, so timeUnit is already set
     * when the timeouts are applied.
     */
    public TimeUnit timeUnit = TimeUnit.SECONDS;
    public static RetrofitClient instance;

    public RetrofitClient() {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            Interceptor interceptor = new Interceptor() {
                @Nullable
                @Override
                public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.method(request.method(), request.body());
                    return chain.proceed(requestBuilder.build());
                }
            };
            httpClient.addInterceptor(interceptor);
            httpClient.connectTimeout(30, timeUnit);
            httpClient.readTimeout(30, timeUnit);
            httpClient.writeTimeout(30, timeUnit);

            OkHttpClient client = httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(weatherUrl);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post);

            this.retrofit = builder.build();
        }

    /**
     * Each call builds a new client with its own OkHttp stack, and the search-number URL is read
     * from native code every time.
     */
    public static RetrofitClient createForSearchNumber() {
        return new RetrofitClient(getSearchNumberUrl());
    }

    public RetrofitClient(String specificUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Nullable
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.method(request.method(), request.body());
                return chain.proceed(requestBuilder.build());
            }
        };
        httpClient.addInterceptor(interceptor);
        httpClient.connectTimeout(30, timeUnit);
        httpClient.readTimeout(30, timeUnit);
        httpClient.writeTimeout(30, timeUnit);
        OkHttpClient client = httpClient.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit throws here if the URL is null, cannot be parsed, or has a path that lacks a
        // trailing slash.
        builder.baseUrl(specificUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post);
        this.retrofit = builder.build();
    }

    /**
     * Returns a new ApiService proxy on every call; its requests use this client's base URL,
     * timeouts and main-thread callbacks.
     */
    public ApiService getApi() {
        return retrofit.create(ApiService.class);
    }

    private static native String getWeatherUrl();

    private static native String getSearchNumberUrl();


}
