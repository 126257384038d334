package com.garletra.livelocation.numberlocator.adsinit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fb.b0_2;
import fb.s_2;
import fb.v_2;
import fb.y;

import java.util.concurrent.TimeUnit;

import kb.f_2;

import w8.i_2;
import w8.j_2;

import zb.a0_2;

import ac.a_2;

/**
 * Builds a Retrofit instance for a base URL supplied by the native "keys" library. It adds a
 * pass-through interceptor and sets three 30-second timeouts.
 */
public class RetrofitClient {
    static {
        // This must run before baseUrl's initializer below, because getAdsBaseUrl is native.
        // Static initializers run in text order.
        System.loadLibrary("keys");
    }
    /**
     * Read once, when the class loads. Every instance then uses the same value.
     */
    public static String  baseUrl = getAdsBaseUrl();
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
                    // The interceptor rebuilds the incoming request from itself and forwards the
                    // copy down the chain.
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
        builder.a(baseUrl);
        builder.d.add(new a_2(config));
        builder.b = client;

            this.retrofit = builder.b();
        }


    public static native String getAdsBaseUrl();

}
