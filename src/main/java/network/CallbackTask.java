/*
 * Turns a finished Bolts task into an action chosen by the integer kind given at construction,
 * with the target cast to match that kind. Kind 0 reports a fetch outcome to a ResponseCallback.
 * Kind 1 chains a further task from the target. Any other kind returns the value held by a
 * ValueHolder target.
 */
package network;

import app.runtime.StateFilter;
import app.runtime.ValueHolder;

import callback.ResponseCallback;

import errors.NetworkException;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import logging.Logger;

import app.vpn.async.VpnState;

import bolts.Continuation;
import bolts.Task;

public final class CallbackTask implements Continuation {

        /**
         * Picks the branch in then. Only 0 and 1 have their own branches; every other value takes
         * the default branch.
         */
        public final int kind;
        public final Object target;

        public CallbackTask(Object pTarget, int pKind) {
            kind = pKind;
            target = pTarget;
        }

        @Override
        public final Object then(Task task) {
            switch (kind) {
                case 0:
                    ResponseCallback callback2 = (ResponseCallback) target;

                    NetworkException result;
                    // Cancellation is checked first, so a task cancelled by the 20-second timeout
                    // in OkHttpNetwork.execute reaches onError as a NetworkException wrapping a
                    // CancellationException.
                    if (task.isCancelled()) {
                        CancellationException e = new CancellationException();
                        result = new NetworkException(e);
                    } else if (task.getError() != null) {
                        // NetworkException errors pass through unchanged and any other exception
                        // is wrapped, so onError always receives a NetworkException.
                        Exception e = task.getError();
                        if (e instanceof NetworkException) {
                            result = (NetworkException) e;
                        } else {
                            result = new NetworkException(e);
                        }
                    } else if (task.getResult() == null) {
                        // A task that succeeded with a null result reaches neither onSuccess nor
                        // onError.
                        return null;
                    } else {
                        OkHttpNetwork.FetchResult fetchResult = (OkHttpNetwork.FetchResult) task.getResult();
                        callback2.onSuccess(fetchResult.body, fetchResult.response);
                        return null;
                    }

                    callback2.onError(result);
                    return null;

                case 1:
                    com.anchorfree.sdk.f_2 manager = (com.anchorfree.sdk.f_2) target;
                    Logger logger = com.anchorfree.sdk.f_2.h;
                    // Throws NullPointerException for a null target before the chained call runs.
                    Objects.requireNonNull(manager);
                    // The returned task continues with a StateFilter built from the IDLE and ERROR
                    // states.
                    return manager.b.c().continueWithTask(new StateFilter(
                            new VpnState[]{
                                    VpnState.IDLE,
                                    VpnState.ERROR
                            }, 0
                    ));

                default:
                    ValueHolder holder = (ValueHolder) target;
                    return holder.value;
            }
        }

    }
