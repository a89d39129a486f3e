// Stand-in for the Play billing library's PurchasesResponseListener: receives the answer to a
// purchase query.
package com.android.billingclient.api;

import java.util.List;

import c2.e_2;

public interface PurchasesResponseListener {

    void onPurchasesQueried(e_2 billingResult, List<Purchase> purchases);
}
