// Stand-in for the Play billing library's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

import billingapi.BillingResponse;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResponse billingResult, List<SkuDetails> skuDetailsList);
}
