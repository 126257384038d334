package com.garletra.livelocation.numberlocator.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fb.b0_2;
import fb.s_2;
import fb.v_2;
import fb.y;

import java.util.concurrent.TimeUnit;

import kb.f_2;

import api.ApiService;

import w8.i_2;
import w8.j_2;

import zb.a0_2;

import ac.a_2;

/**
 * The no-argument constructor targets the weather URL, and createForSearchNumber targets a second
 * URL. Both URLs come from the native "keys" library.
 */
public class RetrofitClient {
    static {
        // This must precede weatherUrl's initializer, which calls a native method. Static
        // initializers run in text order.
        System.loadLibrary("keys");
    }

    /**
     * Read once, when the class loads. It is shared by every instance built with the no-argument
     * constructor.
     */
    public static String weatherUrl = getWeatherUrl();
    public a0_2 retrofit;
    public TimeUnit timeUnit = TimeUnit.SECONDS;
    public static RetrofitClient instance;

    public RetrofitClient() {
            v_2.a_2 httpClient = new v_2.a_2();
            s_2 interceptor = new s_2() {
                @Nullable
                @Override
                public b0_2 a(@NonNull s_2.a_2 chain) {
                    f_2 chainReal = (f_2) chain;
                    y request = chainReal.f;
                    y.a_2 requestBuilder = new y.a_2(request);
                    requestBuilder.c(request.c, request.e);
                    y target = requestBuilder.a();
                    return chainReal.c(target);
                }
            };
            httpClient.c.add(interceptor);
            httpClient.b(30, timeUnit);
            httpClient.c(30, timeUnit);
            httpClient.g(30, timeUnit);

            v_2 client = new v_2(httpClient);
        j_2 gsonBuilder = new j_2();
        gsonBuilder.j = true;
        i_2 config = gsonBuilder.a();
        a0_2.b_2 builder = new a0_2.b_2();
        builder.a(weatherUrl);
        builder.d.add(new a_2(config));
        builder.b = client;

            this.retrofit = builder.b();
        }

    /**
     * Builds a fresh client on every call; nothing is cached in instance.
     */
    public static RetrofitClient createForSearchNumber() {
        return new RetrofitClient(getSearchNumberUrl());
    }

    /**
     * The same setup as the no-argument constructor, but against the given URL. The interceptor
     * and 30-second timeouts are identical.
     */
    public RetrofitClient(String specificUrl) {
        v_2.a_2 httpClient = new v_2.a_2();
        s_2 interceptor = new s_2() {
            @Nullable
            @Override
            public b0_2 a(@NonNull s_2.a_2 chain) {
                f_2 chainReal = (f_2) chain;
                y request = chainReal.f;
                y.a_2 requestBuilder = new y.a_2(request);
                requestBuilder.c(request.c, request.e);
                return chainReal.c(requestBuilder.a());
            }
        };
        httpClient.c.add(interceptor);
        httpClient.b(30, timeUnit);
        httpClient.c(30, timeUnit);
        httpClient.g(30, timeUnit);
        v_2 client = new v_2(httpClient);
        j_2 gsonBuilder = new j_2();
        gsonBuilder.j = true;
        i_2 config = gsonBuilder.a();
        a0_2.b_2 builder = new a0_2.b_2();
        builder.a(specificUrl);
        builder.d.add(new a_2(config));
        builder.b = client;
        this.retrofit = builder.b();
    }

    /**
     * Returns ApiService bound to whichever URL this instance was built with.
     */
    public ApiService getApi() {
        return retrofit.b(ApiService.class);
    }

    private static native String getWeatherUrl();

    private static native String getSearchNumberUrl();


}
