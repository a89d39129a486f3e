// Stand-in for the Play billing library's client implementation under its obfuscated name b_2, as
// the restored acknowledgement code casts it; BillingClientImpl extends it.
package com.android.billingclient.api;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import c2.e_2;

public abstract class b_2 extends BillingClient {

    /** Whether the Play Store serves billing API 9 (acknowledgement); true only once ready. */
    public boolean k;

    /** Whether the client is ready. */
    public abstract boolean b();

    /** Runs a request and returns its future, or null when it could not be started. */
    public abstract <T> Future<T> f(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler);

    /** The handler callbacks run on. */
    public abstract Handler c();

    /** The result to report when a request could not be started. */
    public abstract e_2 e();
}
