package network;

import b6.m_2;

import callback.ResponseCallback;

import errors.NetworkException;
import errors.NetworkFailureException;
import errors.RequestFailedException;

import fb.Call;
import fb.Callback;
import fb.CertificatePinner;
import fb.FormBody;
import fb.HttpUrl;
import fb.Interceptor;
import fb.OkHttpClient;
import fb.RealCall;
import fb.Request;
import fb.RequestBody;
import fb.Response;
import fb.ResponseBody;

import ga.k_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kb.RealInterceptorChain;

import logging.Logger;

import rb.Buffer;
import rb.ByteString;

import response.HttpResponse;

import result.CallResult;

import v2.CancellationToken;
import v2.CancellationTokenSource;
import v2.Task;
import v2.TaskCompletionSource;

import xa.h_2;
import xa.l_2;

import z6.Intrinsics;

public class OkHttpNetwork implements NetworkLayer {
    public static final Logger LOG = new Logger("OkHttpNetworkLayer");
    /**
     * Used by buildClient only when non-null; the constructor sets it to null.
     */
    public h6.e_2 dns;



    public interface ClientCustomizer {

         int DEFAULT = 0;

        void customize(OkHttpClient.Builder builder);
    }

    public final ClientCustomizer customizer;
    public final Map<String, Set<String>> certificatePins;
    public OkHttpClient client;

     /**
      * The pin map is kept by reference, so later changes to it apply at the next buildClient
      * call.
      */
     public OkHttpNetwork(Config config) {
        customizer = config.customizer;
        certificatePins = config.pins;
        dns = null;
        client = buildClient();
    }

    /**
     * Pins come first, then logging, timeouts and the optional resolver, and the customizer runs
     * last so it can override any of them.
     */
    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // An empty pin map installs no pinner at all.
        if (!certificatePins.isEmpty()) {
            ArrayList list = new ArrayList<>();
            for (String str : certificatePins.keySet()) {
                Set<String> set = certificatePins.get(str);
                if (set != null) {
                    for (String obj : set) {
                            Intrinsics.h(str, "pattern");
                            CertificatePinner.Companion pinnerCompanion = CertificatePinner.d;
                            Intrinsics.h(obj, "pin");

                            // Allowed forms are a single leading '*.' or '**.' with no other '*',
                            // or no '*' at all; '*.example.com' passes, 'a.*.com' throws.
                            if (!((h_2.E(str, "*.", false, 2) && l_2.M(str, "*", 1, false, 4) == -1) || (h_2.E(str, "**.", false, 2) && l_2.M(str, "*", 2, false, 4) == -1) || l_2.M(str, "*", 0, false, 6) == -1)) {
                                String message = android.support.v4.media.a_2.b("Unexpected pattern: "
                                        , str);
                                throw new IllegalArgumentException(message.toString());
                            }
                            // A null result rejects the pattern and aborts the whole build.
                            String normalized = m_2.n(str);
                            if (normalized == null) {
                                throw new IllegalArgumentException(android.support.v4.media.a_2.b("Invalid pattern: "
                                        , str));
                            }
                            // The prefix is cut off by its length, 5 for 'sha1/' and 7 for
                            // 'sha256/', and only the rest is passed on as the hash text.
                            if (h_2.E(obj, "sha1/", false, 2)) {
                                ByteString.Companion byteStringCompanion = ByteString.r;
                                String substring = obj.substring(5);
                                Intrinsics.c(substring, "(this as java.lang.String).substring(startIndex)");
                                ByteString hash = byteStringCompanion.a(substring);
                                if (hash == null) {
                                    Intrinsics.l();
                                    throw null;
                                }
                                list.add(new CertificatePinner.Pin(

                                        normalized, "sha1/", hash));

                            } else if (h_2.E(obj, "sha256/", false, 2)) {
                                ByteString.Companion byteStringCompanion2 = ByteString.r;
                                String substring2 = obj.substring(7);
                                Intrinsics.c(substring2, "(this as java.lang.String).substring(startIndex)");
                                ByteString hash2 = byteStringCompanion2.a(substring2);
                                if (hash2 == null) {
                                    Intrinsics.l();
                                    throw null;
                                }
                                list.add(new CertificatePinner.Pin(normalized, "sha256/", hash2));

                            } else throw new IllegalArgumentException(android.support.v4.media.a_2.b("pins must start with 'sha256/' or 'sha1/': ", obj));

                    }
                }

            }
            builder.s = new CertificatePinner(k_2.K(list), null);
        }
        builder.c.add(new LoggingInterceptor());
        builder.f = false;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.c(10, timeUnit);
        builder.b(10, timeUnit);
        builder.a(20, timeUnit);
        builder.g(10, timeUnit);
        if (this.dns != null) {
            builder.b = this.dns;
        }
        if (this.customizer != null) {
            this.customizer.customize(builder);
        }
        return new OkHttpClient(builder);
    }

    /**
     * Logs the URL, request body and elapsed time. Anything thrown that is not an IOException is
     * wrapped in one, the only checked type the chain declares.
     */
    public static final class LoggingInterceptor implements Interceptor {
        @Override
        public Response a(Interceptor.Chain chain) throws IOException {
            try {

            Request request = ((RealInterceptorChain) chain).f;
            long nanoTime = System.nanoTime();

            LOG.debug("Requesting %s", request.b.h());

                Buffer buffer = new Buffer();

                RequestBody requestBody = request.e;
                if (requestBody != null) {
                    requestBody.d(buffer);
                    LOG.debug("Body %s", buffer.H(Charset.defaultCharset()));
                }

            Response response = ((RealInterceptorChain) chain).c(request);
            long nanoTime2 = System.nanoTime();
            try {
                // Elapsed time is in milliseconds: a gap of 1,500,000 ns logs as 1.5ms.
                LOG.debug("Response received for %s in %.1fms code: %s", new Object[]{response.n.b, Double.valueOf(((double) (nanoTime2 - nanoTime)) / 1000000.0d), response.q});
            } catch (Throwable th) {
                // A failure while logging is reported and the response is still returned, so this
                // log line cannot fail the call.
                LOG.error(th, "");
                return response;

            }

                return response;

        } catch (IOException e) {
                throw e;
            } catch (Throwable th) {
                throw new IOException(th);
            }

        }


    }

    /**
     * Pairs the parsed call result with the raw text and status code; the trust-manager argument
     * is ignored.
     */
    public static class FetchResult {
         public final HttpResponse response;
         public final CallResult body;

        @SuppressWarnings("unused")
        public FetchResult(CallResult pBody, HttpResponse pResponse, EmptyTrustManager emptyTrustManager) {
            this.body = pBody;
            this.response = pResponse;
        }
    }

    public static final class Config {
        /**
         * Starts empty, so a default Config builds a client without pinning.
         */
        public Map<String, Set<String>> pins = new HashMap<>();
        public ClientCustomizer customizer;
    }

    @Override
    public void post(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback) {
        try {
            HttpUrl url = buildUrl(baseUrl, path, new HashMap<>());

            if (url != null) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.e(url);
                requestBuilder.c("POST", toFormBody(params));
                execute(requestBuilder.a(), callback);
            } else {
                callback.onError(new RequestFailedException());
            }

        } catch (Throwable e) {
            callback.onError(new RequestFailedException());
        }
    }

    @Override
    public void reset() {
        // Rebuilding picks up changes made to dns or to the pin map since the last build.
        client.o.b();
        client = buildClient();
    }


    /**
     * Entries with a null key or value are skipped; names and values are encoded with the same
     * reserved character set.
     */
    public final FormBody toFormBody(Map<String, String> map) {
           ArrayList arrayList = new ArrayList();
           ArrayList arrayList2 = new ArrayList();
           for (Map.Entry next : map.entrySet()) {
               if (!(next.getKey() == null || next.getValue() == null)) {
                   String key = (String) next.getKey();
                   String value = (String) next.getValue();
                   Intrinsics.h(key, "name");
                   Intrinsics.h(value, "value");
                   HttpUrl.Companion companion = HttpUrl.l;
                   arrayList.add(HttpUrl.Companion.a(companion, key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, (Charset) null, 91));
                   arrayList2.add(HttpUrl.Companion.a(companion, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, (Charset) null, 91));
               }
           }
           return new FormBody(arrayList, arrayList2);
       }

    /**
     * Returns null instead of throwing when baseUrl does not parse or path cannot be resolved.
     * Query order follows map iteration, which is unspecified for a HashMap.
     */
    public HttpUrl buildUrl(String baseUrl, String path, Map<String, String> map) {
            Intrinsics.h(baseUrl, "$this$toHttpUrlOrNull");
            HttpUrl parsedUrl = null;
            try {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                urlBuilder.e((HttpUrl) null, baseUrl);
                parsedUrl = urlBuilder.b();
            } catch (IllegalArgumentException ignored) {
            }
            if (parsedUrl == null) {
                return null;
            }
            HttpUrl.Builder resolved = parsedUrl.f(path);

            for (Map.Entry next : map.entrySet()) {
                if (resolved != null) {
                    resolved.a((String) next.getKey(), (String) next.getValue());
                }
            }

            return resolved != null ? resolved.b() : null;
    }

    @Override
    public void get(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback) {
        try {
            HttpUrl url = buildUrl(baseUrl, path, params);

            if (url != null) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.e(url);
                requestBuilder.c("GET", (RequestBody) null);
                execute(requestBuilder.a(), callback);
            } else {
                callback.onError(new RequestFailedException());
            }

        } catch (Throwable e) {
            callback.onError(new RequestFailedException());
        }
    }

    /**
     * Runs the request asynchronously and completes a task that CallbackTask kind 0 turns into a
     * callback.
     */
    public final void execute(Request request, ResponseCallback<HttpResponse> callback) {
           TaskCompletionSource completionSource = new TaskCompletionSource();
           CancellationTokenSource tokenSource = new CancellationTokenSource();
           CancellationToken token = tokenSource.m();
           Task task = completionSource.o;
           token.b(completionSource::d);
           tokenSource.f(TimeUnit.SECONDS.toMillis(20));
           Call call = this.client.a(request);
           Callback responseCallback = new Callback() {

               @Override
               public void a(Call currentCall, IOException iOException) {
                   int code = NetworkException.code;
                   completionSource.e(new NetworkFailureException(iOException));

               }

               @Override
               public void b(Call currentCall, Response response) {
                   ResponseBody body;
                   // Both branches do the same thing, so error statuses also arrive as a
                   // FetchResult; callers must check the code in HttpResponse.
                   if (response.f()) {
                       body = response.t;
                       try {
                           // A null body throws NullPointerException here, which the task receives
                           // as a NetworkException.
                           String text = ((ResponseBody) Objects.requireNonNull(body, (String) null)).B();

                           FetchResult fetchResult = new FetchResult(CallResult.of(request, text), new HttpResponse(text, response.q), null);
                           completionSource.o.t(fetchResult);
                       } catch (Throwable th) {
                           // If reporting the error itself throws, the body is closed before
                           // rethrowing.
                           try {
                               completionSource.e(new NetworkException(th));
                           } catch (Throwable th2) {
                               if (body != null) {
                                   body.close();
                               }
                               throw th2;
                           }
                           // A null body leaves nothing to close.
                           if (body == null) {
                               return;
                           }
                       }
                   } else {
                       body = response.t;
                       try {
                           String text = ((ResponseBody) Objects.requireNonNull(body, (String) null)).B();
                           FetchResult fetchResult = new FetchResult(CallResult.of(request, text), new HttpResponse(text, response.q), null);
                           completionSource.o.t(fetchResult);
                       } catch (Throwable th) {
                           try {
                               completionSource.e(new NetworkException(th));
                           } catch (Throwable th2) {
                               if (body != null) {
                                   body.close();
                               }
                               throw th2;
                           }
                           if (body == null) {
                               return;
                           }
                       }
                   }
                   // Reached after a delivered result or a reported read error, so the body is
                   // closed in both cases.
                   body.close();
               }
           };


           ((RealCall) call).B(responseCallback);
           // Hands the task's outcome to callback through CallbackTask kind 0.
           task.e(new CallbackTask(callback, 0), Task.i, null);
       }

}
