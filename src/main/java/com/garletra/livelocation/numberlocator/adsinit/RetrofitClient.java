/*
 * Builds a Retrofit instance whose base URL comes from a native method in the "keys" library,
 * backed by an OkHttp client with 30-second connect, read and write timeouts, lenient Gson
 * conversion and callbacks delivered on the main thread.
 */
package com.garletra.livelocation.numberlocator.adsinit;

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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    static {
        System.loadLibrary("keys");
    }
    public static String  baseUrl = getAdsBaseUrl();
    public Retrofit retrofit;
    public TimeUnit timeUnit = TimeUnit.SECONDS;
    public static RetrofitClient instance;
    public RetrofitClient() {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            Interceptor interceptor = new Interceptor() {
                @Nullable
                @Override
                public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                    // Copies the request with the same method and body and passes it on, so
                    // requests continue down the chain as they were.
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.method(request.method(), request.body());
                    Request target = requestBuilder.build();
                    return chain.proceed(target);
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
        // Retrofit throws here if the native value is null, cannot be parsed as a URL, or has a
        // path that does not end in a slash.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Posting to a main-looper handler makes Retrofit run response callbacks on the UI thread.
        builder.client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post);

            this.retrofit = builder.build();
        }


    public static native String getAdsBaseUrl();

}
