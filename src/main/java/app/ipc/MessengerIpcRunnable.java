/*
 * One Runnable type that branches on what and acts on target, casting target to the type that
 * branch expects. Case 0 drains a MessengerConnection's request queue while the connection is in
 * state 2. For each request it records it as pending, schedules a ConnectionTask for 30 seconds
 * later and sends a Message through whichever messenger the connection's pair provides. Cases 1 to
 * 4 and the default each call methods on other target types.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l4.i51;
import l4.o00;
import l4.qc0;
import l4.rc0;
import l4.sp1;
import l4.yc0;

public final class MessengerIpcRunnable implements Runnable {
    /**
     * Values 0 to 4 have their own cases, and any other value treats target as FirebaseMessaging.
     * A target that does not match the branch makes the cast throw ClassCastException.
     */
    public final int what;
    public Object target;

    public MessengerIpcRunnable(Object target, int what) {
        this.what = what;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.what) {
            case 0: {
                MessengerConnection mIpcClient = (MessengerConnection) this.target;
                // The loop exits only through a return or a thrown exception. It sends one request
                // per pass until the state changes or the queue is empty.
                while (true) {
                    IpcRequest mRequest;
                    // Removing from the queue, adding to pendingRequests and scheduling all happen
                    // under the connection's lock. This keeps other threads from seeing a request
                    // that has left the queue but is not yet tracked.
                    synchronized (mIpcClient) {
                        if (mIpcClient.state != 2) {
                            return;
                        }

                        if (mIpcClient.requestQueue.isEmpty()) {
                            // An empty queue calls onQueueDrained and stops. The loop never spins
                            // waiting for new requests.
                            mIpcClient.onQueueDrained();
                            return;
                        }

                        mRequest = mIpcClient.requestQueue.poll();
                        // The request is stored by id before sending, and the same id travels in
                        // arg1, so a reply can be matched to it. A ConnectionTask of type 0 for
                        // this request is set to run 30 seconds later on the client's executor.
                        mIpcClient.pendingRequests.put(mRequest.id, mRequest);
                        mIpcClient.ipcClient.executor.schedule(new ConnectionTask(mIpcClient,
                                    mRequest,0), 30L,
                            TimeUnit.SECONDS);
                    }

                    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                        String valueOf = String.valueOf(mRequest);
                        // The builder's capacity is the request text plus the 8 characters of
                        // "Sending ".
                        Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 8)
                            .append("Sending ").append(valueOf).toString());
                    }

                    Context context = mIpcClient.ipcClient.context;
                    Messenger messenger = mIpcClient.messenger;
                    Message message = Message.obtain();
                    message.what = mRequest.what;
                    message.arg1 = mRequest.id;
                    // replyTo points the remote side at this connection's own messenger for its
                    // answer.
                    message.replyTo = messenger;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", mRequest.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", mRequest.data);
                    message.setData(bundle);

                    try {
                        MessengerPair messengerPair = mIpcClient.messengerPair;
                        // A non-null first messenger is preferred. Otherwise the wrapped messenger
                        // in second is used. If both are null, IllegalStateException escapes run
                        // and ends the loop.
                        Messenger directMessenger = (Messenger) messengerPair.first;
                        if (directMessenger != null) {
                            directMessenger.send(message);
                        } else {
                            MessengerWrapper wrapper = (MessengerWrapper) messengerPair.second;
                            if (wrapper == null) {
                                throw new IllegalStateException("Both messengers are null");
                            }
                            Messenger messenger2 = wrapper.messenger;
                            Objects.requireNonNull(messenger2);
                            messenger2.send(message);
                        }
                    } catch (RemoteException ex) {
                        // A failed send disconnects with code 2 and the exception message. The
                        // loop then rechecks state at the top, which decides whether sending
                        // continues.
                        mIpcClient.disconnect(2, ex.getMessage());
                    }
                }
            }

            case 1:
                ((o00) this.target).zzi();
                break;

            case 2: {
                qc0 mVarInternal = (qc0) this.target;
                rc0 listener = mVarInternal.D;
                if (listener != null) {
                    yc0 mVarInternalV2 = (yc0) listener;
                    mVarInternalV2.c("ended");
                    mVarInternalV2.d();
                }
                break;
            }

            case 3:
                ((i51) this.target).a();
                break;

            case 4: {
                sp1 spTaskRunnableWaiter = (sp1) this.target;
                while (true) {
                    // Takes elements off b one at a time and passes each to a.b, stopping once b
                    // is empty.
                    if (!spTaskRunnableWaiter.b.isEmpty()) {
                        spTaskRunnableWaiter.a.b(spTaskRunnableWaiter.b.remove());
                        continue;
                    }
                    return;
                }
            }

            default: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // g() is called only when g.b() returns true.
                if (messaging.g.b()) {
                    messaging.g();
                }
            }
        }
    }
}
