// Stand-in for the Play billing library's client. It never reaches Google Play: setup reports
// BILLING_UNAVAILABLE (3), so the client is never ready, a query on it answers
// SERVICE_DISCONNECTED and no purchase is ever reported. Callbacks run on the main looper.
//
// Test-only hooks; the app code must never use them:
// - setReadyForTest(true) makes the client ready and reports setup OK to the setup listener
//   (false makes it unavailable again);
// - testPurchases: what a ready client answers to a purchase query, and what a purchase flow
//   launched on it hands to the purchases-updated listener (empty by default);
// - testSkuDetails: what a ready client answers to a SKU details query (empty by default).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.BillingSetupCallback;
import billingapi.PurchaseUpdateListener;

public class BillingClientImpl extends b_2 {

    /** Test-only: see the header. */
    public final List<Purchase> testPurchases = new ArrayList<>();
    /** Test-only: see the header. */
    public final List<SkuDetails> testSkuDetails = new ArrayList<>();

    /** The library version name given at construction. */
    public final String b;
    /** The main-looper handler callbacks run on. */
    public final Handler c;
    /** The application context. */
    public final Context e;
    // Features the Play Store serves, all false until ready: subscriptions (h), extra buy-intent
    // params (j), offer id tokens (m), SKU package names (n), multi-item purchases (o).
    public boolean h;
    public boolean j;
    public boolean m;
    public boolean n;
    public boolean o;
    /** Whether pending purchases are enabled. */
    public final boolean p;

    private final PurchaseUpdateListener purchasesListener;
    private BillingSetupCallback setupListener;
    private boolean ready;

    public BillingClientImpl(String versionName, boolean enablePendingPurchases, Context context,
            PurchaseUpdateListener listener) {
        this.b = versionName;
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.c = new Handler(Looper.getMainLooper());
        this.purchasesListener = listener;
    }

    @Override
    public void startConnection(BillingSetupCallback listener) {
        setupListener = listener;
        reportSetup();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            c.post(() -> listener.onSkuDetailsResponse(BillingResponses.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>(testSkuDetails);
        c.post(() -> listener.onSkuDetailsResponse(BillingResponses.OK, details));
    }

    public synchronized boolean isReady() {
        return ready;
    }

    @Override
    public boolean b() {
        return isReady();
    }

    /** Runs the request at once; the returned future is already done. */
    @Override
    public <T> Future<T> f(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> future = new FutureTask<>(request);
        future.run();
        return future;
    }

    @Override
    public Handler c() {
        return c;
    }

    @Override
    public BillingResponse e() {
        return BillingResponses.SERVICE_DISCONNECTED;
    }

    /** Reports a purchase flow's result to the purchases-updated listener, with the test purchases
     * when the result is OK. */
    public void d(BillingResponse result) {
        List<Purchase> purchases = result.responseCode == 0 ? new ArrayList<>(testPurchases) : null;
        c.post(() -> purchasesListener.onPurchasesUpdated(result, purchases));
    }

    /** Test-only: see the header. */
    public void setReadyForTest(boolean ready) {
        synchronized (this) {
            this.ready = ready;
        }
        h = ready;
        j = ready;
        k = ready;
        m = ready;
        n = ready;
        o = ready;
        reportSetup();
    }

    private void reportSetup() {
        BillingSetupCallback listener = setupListener;
        if (listener == null) {
            return;
        }
        BillingResponse result = isReady() ? BillingResponses.OK : BillingResponses.BILLING_UNAVAILABLE;
        c.post(() -> listener.onBillingSetupFinished(result));
    }
}
