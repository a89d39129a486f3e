// Stand-in for the Play billing library's purchase-query request under its obfuscated name c_2:
// a ready client answers the test purchases (none unless a test set them; see BillingClientImpl),
// a client that is not ready answers SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billingapi.BillingResponses;

public final class c_2 implements Callable<Void> {

    private final BillingClientImpl client;
    private final PurchasesResponseListener listener;

    public c_2(BillingClientImpl client, String skuType, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        if (!client.isReady()) {
            client.c.post(() -> listener.onPurchasesQueried(BillingResponses.SERVICE_DISCONNECTED, new ArrayList<>()));
            return null;
        }
        List<Purchase> purchases = new ArrayList<>(client.testPurchases);
        client.c.post(() -> listener.onPurchasesQueried(BillingResponses.OK, purchases));
        return null;
    }
}
