// Stand-in for the Play billing library's PurchasesUpdatedListener (named PurchaseUpdateListener
// in this code).
package billingapi;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface PurchaseUpdateListener {

    void onPurchasesUpdated(BillingResponse billingResult, List<Purchase> purchases);
}
