/*
 * Stand-in for the VPN SDK's backend caller (the SDK is not served): sends one named backend call
 * through the HTTP layer with the session token, maps the answer, and retries while the retry
 * checks agree. A login answer's token becomes the session token.
 */
package com.anchorfree.sdk;

import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import bolts.Task;
import bolts.TaskCompletionSource;
import callback.ResponseCallback;
import errors.NetworkException;
import errors.RequestFailedException;
import http.HttpCallException;
import logging.Logger;
import network.NetworkLayer;
import response.HttpResponse;
import response.LoginResponse;
import result.CallResult;
import tokens.TokenSource;

public class PartnerApiCaller {
    public static final Logger LOGGER = new Logger("PartnerApiCaller");
    public static final Gson GSON = new Gson();

    /** One backend request: the type its answer maps to, and how it is sent. */
    public interface Call {
        Class<?> type();

        void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback);
    }

    /** Maps a call's answer (an HttpResponse, or what an earlier mapper made of it). */
    public interface Mapper {
        Object map(Class<?> type, Object input) throws Exception;
    }

    /**
     * The JSON mapper: an error result, or a status other than 200, is a PartnerApiException with
     * that result; a body that does not parse is PARSE_EXCEPTION; otherwise the body as the type.
     */
    public static final Mapper JSON = (type, input) -> {
        HttpResponse response = (HttpResponse) input;
        JsonObject body;
        try {
            body = new JsonParser().parse(response.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new PartnerApiException("PARSE_EXCEPTION", response.code + " " + response.body);
        }
        String result = body.has("result") ? body.get("result").getAsString() : "";
        if (response.code != 200 || !"OK".equals(result)) {
            throw new PartnerApiException(result.isEmpty() ? "HTTP_" + response.code : result,
                    body.has("error") ? body.get("error").getAsString() : response.body);
        }
        return type == JsonObject.class ? body : GSON.fromJson(body, type);
    };

    public final NetworkLayer network;
    public final String baseUrl;
    public final TokenSource tokens;
    public final List<RetryRunner.RetryCheck> checks;
    public final int attempts;

    public PartnerApiCaller(NetworkLayer network, String baseUrl, TokenSource tokens,
            List<RetryRunner.RetryCheck> checks, int attempts) {
        this.network = network;
        this.baseUrl = baseUrl;
        this.tokens = tokens;
        this.checks = checks;
        this.attempts = attempts;
    }

    public static boolean isErrorType(PartnerApiException e, String type) {
        return type.equals(e.content);
    }

    public Task<Object> b(String name, Call call, String token, Mapper mapper) {
        LOGGER.debug(null, "Call %s", name);
        return RetryRunner.run(i -> send(call, token).onSuccess(task -> {
            Object result = mapper.map(call.type(), task.getResult());
            if (result instanceof LoginResponse) {
                tokens.set(((LoginResponse) result).getToken());
            }
            return result;
        }), checks, attempts);
    }

    private Task<HttpResponse> send(Call call, String token) {
        TaskCompletionSource<HttpResponse> source = new TaskCompletionSource<>();
        call.run(network, baseUrl, token, new ResponseCallback<HttpResponse>() {
            @Override
            public void onSuccess(CallResult result, HttpResponse response) {
                source.trySetResult(response);
            }

            @Override
            public void onError(NetworkException e) {
                source.trySetError(e instanceof RequestFailedException ? e
                        : new RequestFailedException(new HttpCallException(e.getCause() != null ? e.getCause() : e)));
            }
        });
        return source.getTask();
    }
}
