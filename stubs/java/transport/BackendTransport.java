/*
 * Stand-in for the VPN SDK's default tracking transport (the SDK's reporting library is not
 * served): posts the stored events, as a JSON array of {name, params}, with the carrier id to the
 * tracking route of the backend of the last started client (its base URL, which the app's config
 * points at), through the SDK's network layer. Sent when the backend answers 200.
 */
package transport;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.j0_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.runtime.ClientInfoLoader;
import bolts.TaskCompletionSource;
import callback.ResponseCallback;
import errors.NetworkException;
import network.NetworkLayer;
import response.HttpResponse;
import result.CallResult;
import storage.Event;
import storage.EventStore;

public class BackendTransport implements Transport {
    public static final String KEY = "backend";
    public static final String PATH = "/tracking/events";
    private final j0_2 session;
    private final NetworkLayer network;

    public BackendTransport(j0_2 session, NetworkLayer network) {
        this.session = session;
        this.network = network;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean upload(EventStore store, List<String> sent, List<Event> events) {
        ClientInfo client = (ClientInfo) new ClientInfoLoader(session).call();
        if (client == null) {
            EventStore.LOGGER.debug(null, "No started client: events kept");
            return false;
        }
        JsonArray list = new JsonArray();
        for (Event event : events) {
            JsonObject item = new JsonObject();
            item.addProperty("name", event.name);
            item.add("params", new JsonParser().parse(event.params));
            list.add(item);
        }
        Map<String, String> form = new HashMap<>();
        form.put("carrier_id", client.getCarrierId());
        form.put("events", list.toString());
        TaskCompletionSource<HttpResponse> answer = new TaskCompletionSource<>();
        network.post(client.getBaseUrl(), PATH, form, new ResponseCallback<HttpResponse>() {
            @Override
            public void onSuccess(CallResult call, HttpResponse response) {
                answer.trySetResult(response);
            }

            @Override
            public void onError(NetworkException e) {
                answer.trySetError(e);
            }
        });
        try {
            answer.getTask().waitForCompletion(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HttpResponse response = answer.getTask().getResult();
        if (response == null || response.code != 200) {
            EventStore.LOGGER.error(answer.getTask().getError(), "Upload failed: %s",
                    response == null ? "no answer" : response.code);
            return false;
        }
        for (Event event : events) {
            sent.add(event.id);
        }
        return true;
    }
}
