// Stand-in for the Play billing library's BillingClient: the calls the app makes on it.
package com.android.billingclient.api;

import billingapi.BillingSetupCallback;

public abstract class BillingClient extends a_2 {

    public abstract void startConnection(BillingSetupCallback listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);
}
