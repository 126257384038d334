/*
 * Implements GET and POST over OkHttp and reports each outcome asynchronously through a
 * ResponseCallback. The constructor copies the pins and customizer from Config and builds a client
 * with optional certificate pinning, a logging interceptor, fixed timeouts, an optional DNS and
 * the customizer applied last. get and post build a URL and a request and pass it to execute.
 * execute enqueues the call, completes a Bolts task from the OkHttp callback, and cancels that
 * task after 20 seconds. CallbackTask kind 0 then turns the task's outcome into onSuccess or
 * onError. reset discards pooled connections and rebuilds the client from the current fields.
 */
package network;

import okhttp3.internal.Util;

import callback.ResponseCallback;

import errors.NetworkException;
import errors.NetworkFailureException;
import errors.RequestFailedException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okio.Buffer;
import okio.ByteString;

import response.HttpResponse;

import result.CallResult;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;
import bolts.TaskCompletionSource;

public class OkHttpNetwork implements NetworkLayer {
    public static final Logger LOG = new Logger("OkHttpNetworkLayer");
    /**
     * Read only by buildClient and set to null in the constructor, so a value assigned here takes
     * effect only after reset rebuilds the client.
     */
    public okhttp3.Dns dns;



    public interface ClientCustomizer {

         int DEFAULT = 0;

        void customize(OkHttpClient.Builder builder);
    }

    public final ClientCustomizer customizer;
    public final Map<String, Set<String>> certificatePins;
    /**
     * Replaced by reset; execute reads it for every new call.
     */
    public OkHttpClient client;

     /**
      * The fields must be assigned before buildClient runs, because it reads certificatePins, dns
      * and customizer.
      */
     public OkHttpNetwork(Config config) {
        customizer = config.customizer;
        certificatePins = config.pins;
        dns = null;
        client = buildClient();
    }

    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With no pins configured, no CertificatePinner is installed at all.
        if (!certificatePins.isEmpty()) {
            CertificatePinner.Builder pinner = new CertificatePinner.Builder();
            for (String str : certificatePins.keySet()) {
                Set<String> set = certificatePins.get(str);
                if (set != null) {
                    for (String obj : set) {
                            Objects.requireNonNull(str, "pattern");

                            Objects.requireNonNull(obj, "pin");

                            // A pattern may hold a wildcard only as a leading "*." or "**."
                            // prefix, so "*.example.com" passes while "a.*.example.com" throws.
                            if (!((str.startsWith("*.") && str.indexOf("*", 1) == -1) || (str.startsWith("**.") && str.indexOf("*", 2) == -1) || str.indexOf("*") == -1)) {
                                String message = "Unexpected pattern: "
                                        + str;
                                throw new IllegalArgumentException(message.toString());
                            }
                            // canonicalizeHost returns null for a host it cannot normalise, which
                            // is turned into an IllegalArgumentException naming the pattern.
                            String normalized = Util.canonicalizeHost(str);
                            if (normalized == null) {
                                throw new IllegalArgumentException("Invalid pattern: "
                                        + str);
                            }
                            if (obj.startsWith("sha1/")) {

                                // Strips the five-character "sha1/" prefix so that only the base64
                                // digest is decoded.
                                String substring = obj.substring(5);

                                ByteString hash = ByteString.decodeBase64(substring);
                                if (hash == null) {

                                    // Throwing null raises a NullPointerException when the digest
                                    // is not valid base64.
                                    throw null;
                                }
                                // The pin is re-encoded from the decoded bytes, so it reaches the
                                // pinner in canonical base64.
                                pinner.add(str,

                                        "sha1/" + hash.base64());

                            } else if (obj.startsWith("sha256/")) {

                                // Strips the seven-character "sha256/" prefix; decoding and
                                // re-encoding follow the same rules as the sha1 branch.
                                String substring2 = obj.substring(7);

                                ByteString hash2 = ByteString.decodeBase64(substring2);
                                if (hash2 == null) {

                                    throw null;
                                }
                                pinner.add(str, "sha256/" + hash2.base64());

                            } else throw new IllegalArgumentException("pins must start with 'sha256/' or 'sha1/': " + obj);

                    }
                }

            }
            builder.certificatePinner(pinner.build());
        }
        builder.addInterceptor(new LoggingInterceptor());
        // Failed connections are not retried by OkHttp, so they go straight to onFailure in
        // execute.
        builder.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(10, timeUnit);
        builder.connectTimeout(10, timeUnit);
        // Caps each whole call at 20 seconds, while the read, connect and write steps each get 10
        // seconds.
        builder.callTimeout(20, timeUnit);
        builder.writeTimeout(10, timeUnit);
        if (this.dns != null) {
            builder.dns(this.dns);
        }
        if (this.customizer != null) {
            // Runs after every built-in setting, so a customizer can override the pinner,
            // timeouts, DNS or interceptors.
            this.customizer.customize(builder);
        }
        return builder.build();
    }

    /**
     * Logs the redacted URL, the request body and the elapsed time of each request, then returns
     * the response unchanged.
     */
    public static final class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            try {

            Request request = chain.request();
            long nanoTime = System.nanoTime();

            LOG.debug(null, "Requesting %s", request.url().redact());

                // The body is copied into a separate buffer only for logging; the request sent
                // onward is the original one.
                Buffer buffer = new Buffer();

                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    LOG.debug(null, "Body %s", buffer.readString(Charset.defaultCharset()));
                }

            Response response = chain.proceed(request);
            long nanoTime2 = System.nanoTime();
            try {
                // Elapsed nanoseconds are divided by 1,000,000 to give milliseconds, so 12,500,000
                // ns is logged as 12.5ms.
                LOG.debug(null, "Response received for %s in %.1fms code: %s", response.request().url(), (nanoTime2 - nanoTime) / 1000000.0d, response.code());
            } catch (Throwable th) {
                // A failure while logging the response is only logged, and the response is still
                // returned.
                LOG.error(th, "");
                return response;

            }

                return response;

        } catch (IOException e) {
                // IOException passes through as is, and any other Throwable is wrapped, so OkHttp
                // only ever sees an IOException from this interceptor.
                throw e;
            } catch (Throwable th) {
                throw new IOException(th);
            }

        }


    }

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
         * Starts empty, which makes buildClient skip pinning unless pins are added before
         * construction.
         */
        public Map<String, Set<String>> pins = new HashMap<>();
        public ClientCustomizer customizer;
    }

    @Override
    public void post(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback) {
        try {
            // The query map is empty, so POST parameters go only into the form body built by
            // toFormBody.
            HttpUrl url = buildUrl(baseUrl, path, new HashMap<>());

            if (url != null) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.method("POST", toFormBody(params));
                execute(requestBuilder.build(), callback);
            } else {
                // An unparseable base URL or path is reported as RequestFailedException, and
                // nothing is sent.
                callback.onError(new RequestFailedException());
            }

        } catch (Throwable e) {
            // Any exception thrown while building or enqueueing the request also ends in
            // RequestFailedException rather than reaching the caller.
            callback.onError(new RequestFailedException());
        }
    }

    @Override
    public void reset() {
        // Pooled connections are evicted before the old client is dropped, so the new client opens
        // fresh connections with the current pins, DNS and customizer.
        client.connectionPool().evictAll();
        client = buildClient();
    }


    public final FormBody toFormBody(Map<String, String> map) {
           FormBody.Builder form = new FormBody.Builder();

           for (Map.Entry next : map.entrySet()) {
               // Entries with a null key or a null value are skipped instead of failing the whole
               // form.
               if (!(next.getKey() == null || next.getValue() == null)) {
                   String key = (String) next.getKey();
                   String value = (String) next.getValue();



                   form.add(key, value);

               }
           }
           return form.build();
       }

    public HttpUrl buildUrl(String baseUrl, String path, Map<String, String> map) {

            HttpUrl parsedUrl = null;
            try {


                // HttpUrl.parse returns null for an invalid URL; the catch also turns an
                // IllegalArgumentException into the null result.
                parsedUrl = HttpUrl.parse(baseUrl);
            } catch (IllegalArgumentException ignored) {
            }
            if (parsedUrl == null) {
                return null;
            }
            HttpUrl.Builder resolved = parsedUrl.newBuilder(path);

            for (Map.Entry next : map.entrySet()) {
                if (resolved != null) {
                    resolved.addQueryParameter((String) next.getKey(), (String) next.getValue());
                }
            }

            return resolved != null ? resolved.build() : null;
    }

    @Override
    public void get(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback) {
        try {
            // Unlike post, the parameters become query parameters on the URL.
            HttpUrl url = buildUrl(baseUrl, path, params);

            if (url != null) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.method("GET", null);
                execute(requestBuilder.build(), callback);
            } else {
                callback.onError(new RequestFailedException());
            }

        } catch (Throwable e) {
            callback.onError(new RequestFailedException());
        }
    }

    public final void execute(Request request, ResponseCallback<HttpResponse> callback) {
           // The task is completed by the first of three events, which are cancellation, error and
           // result. Each uses a trySet method, so any later outcome is ignored.
           TaskCompletionSource completionSource = new TaskCompletionSource();
           CancellationTokenSource tokenSource = new CancellationTokenSource();
           CancellationToken token = tokenSource.getToken();
           Task task = completionSource.getTask();
           token.register(completionSource::trySetCancelled);
           // Cancels the task after 20 seconds if the call has not completed it by then;
           // CallbackTask then reports a NetworkException wrapping a CancellationException.
           tokenSource.cancelAfter(TimeUnit.SECONDS.toMillis(20));
           Call call = this.client.newCall(request);
           Callback responseCallback = new Callback() {

               @Override
               public void onFailure(Call currentCall, IOException e) {
                   int code = NetworkException.code;
                   // Transport failures, including the call timeout, become
                   // NetworkFailureException.
                   completionSource.trySetError(new NetworkFailureException(e));

               }

               @Override
               public void onResponse(Call currentCall, Response response) {
                   ResponseBody body;
                   // Both branches do the same thing, so a non-2xx response is still delivered as
                   // a result carrying its body text and status code, not as an error.
                   if (response.isSuccessful()) {
                       body = response.body();
                       try {
                           // requireNonNull makes a missing body fail into the catch below, which
                           // sets a NetworkException.
                           String text = Objects.requireNonNull(body).string();

                           FetchResult fetchResult = new FetchResult(CallResult.of(request, text), new HttpResponse(text, response.code()), null);
                           completionSource.trySetResult(fetchResult);
                       } catch (Throwable th) {
                           try {
                               completionSource.trySetError(new NetworkException(th));
                           } catch (Throwable th2) {
                               if (body != null) {
                                   body.close();
                               }
                               throw th2;
                           }
                           // A null body leaves nothing to close, so the method returns early.
                           if (body == null) {
                               return;
                           }
                       }
                   } else {
                       body = response.body();
                       try {
                           String text = Objects.requireNonNull(body).string();
                           FetchResult fetchResult = new FetchResult(CallResult.of(request, text), new HttpResponse(text, response.code()), null);
                           completionSource.trySetResult(fetchResult);
                       } catch (Throwable th) {
                           try {
                               completionSource.trySetError(new NetworkException(th));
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
                   // Closes the body on every path that reaches this point, once its text has been
                   // read or an error has been recorded.
                   body.close();
               }
           };


           // Runs asynchronously on OkHttp's dispatcher, so execute returns before any callback is
           // invoked.
           call.enqueue(responseCallback);
           // CallbackTask kind 0 turns the task's final state into exactly one onSuccess or
           // onError call on the caller's callback.
           task.continueWith(new CallbackTask(callback, 0));
       }

}
