// Stand-in for Firebase Cloud Messaging: it only logs. A topic subscription fails, since no
// messaging service can be reached; auto-init is off, so sync never starts.
package com.google.firebase.messaging;

import android.util.Log;

import tasks.Operation;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Auto-init state, read by the restored messaging internals as g.b(). */
    public final AutoInit g = new AutoInit();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Operation subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "subscribeToTopic " + topic + ": messaging is not available");
        return new Operation(false, null);
    }

    /** Starts a token sync; the stand-in has nothing to sync. */
    public void g() {
        Log.d("FirebaseMessaging", "sync: messaging is not available");
    }

    public static final class AutoInit {

        /** Whether auto-init is enabled: never in the stand-in. */
        public boolean b() {
            return false;
        }
    }
}
