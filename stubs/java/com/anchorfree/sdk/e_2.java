/*
 * Stand-in for the VPN SDK's backend of one client (the SDK is not served): login, remaining
 * traffic, logged-in check, countries and session credentials, each sent through the tree's
 * tasks (LoginTask, RemainingTrafficTask, CountriesTask, CredentialsTask) and PartnerApiCaller;
 * callbacks run on the main thread (h).
 */
package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Arrays;
import java.util.concurrent.Executor;

import api.CountriesQuery;
import api.SessionRequest;
import app.runtime.CarrierReporter;
import app.runtime.CountriesTask;
import app.runtime.CredentialsTask;
import app.runtime.LoginTask;
import app.runtime.NetworkErrorHandler;
import app.runtime.ParseErrorHandler;
import app.runtime.RemainingTrafficTask;
import auth.AuthMethod;
import bolts.Task;
import callbacks.Callback;
import creds.VpnCredentials;
import network.NetworkLayer;
import tokens.TokenSource;

public class e_2 {
    /** Attempts per backend call while the retry checks agree. */
    public static final int ATTEMPTS = 3;

    public final ClientInfo a;
    public final r_2 c;
    public final PartnerApiCaller d;
    public final EventBus e;
    public final TokenSource g;
    public final Executor h;
    public final PartnerApiCaller.Mapper i = PartnerApiCaller.JSON;

    public e_2(ClientInfo clientInfo, r_2 store, NetworkLayer network, EventBus bus, Executor callbackExecutor) {
        this.a = clientInfo;
        this.c = store;
        this.e = bus;
        this.g = new TokenSource(store, clientInfo.getCarrierId());
        this.h = callbackExecutor;
        this.d = new PartnerApiCaller(network, clientInfo.getBaseUrl(), g,
                Arrays.asList(NetworkErrorHandler.INSTANCE, ParseErrorHandler.INSTANCE), ATTEMPTS);
    }

    /** The mapper of calls whose answer is the JSON body as their type. */
    public PartnerApiCaller.Mapper j() {
        return i;
    }

    /** Login; the answer's token becomes this client's session token. */
    public void a(AuthMethod method, Callback callback) {
        Task.forResult(null).continueWith(new CarrierReporter(this))
                .continueWithTask(new LoginTask(this, method, Bundle.EMPTY, callback));
    }

    /** Remaining traffic of the session. */
    public void c(Callback callback) {
        Task.forResult(null).continueWithTask(new RemainingTrafficTask(this, callback));
    }

    /** Whether a login gave this client a token. */
    public void d(Callback callback) {
        Task.forResult(!g.token().isEmpty()).continueWith(c_2.a(callback), h);
    }

    /** The countries the backend has servers in. */
    public void g(Callback callback) {
        Task.forResult(null).continueWithTask(new CountriesTask(this, new CountriesQuery("hydra"), callback));
    }

    /** Credentials for a session in a country. */
    public Task<VpnCredentials> credentials(SessionRequest request) {
        return Task.forResult(null).continueWithTask(new CredentialsTask(this, request)).cast();
    }
}
