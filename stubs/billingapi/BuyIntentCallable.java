// Stand-in for the Play billing library's buy-intent request. The answer has no buy intent: when
// the client is ready and a test set purchases (see BillingClientImpl), it answers OK and the
// client hands those purchases to the purchases-updated listener; otherwise it answers
// BILLING_UNAVAILABLE.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public final class BuyIntentCallable implements Callable<Bundle> {

    private final BillingClientImpl client;

    public BuyIntentCallable(BillingClientImpl client, SkuDetails skuDetails, String skuType, int kind) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return answer(client);
    }

    static Bundle answer(BillingClientImpl client) {
        Bundle bundle = new Bundle();
        if (client.isReady() && !client.testPurchases.isEmpty()) {
            bundle.putInt("RESPONSE_CODE", 0);
            client.d(BillingResponses.OK);
        } else {
            bundle.putInt("RESPONSE_CODE", BillingResponses.BILLING_UNAVAILABLE.responseCode);
            bundle.putString("DEBUG_MESSAGE", BillingResponses.BILLING_UNAVAILABLE.debugMessage);
        }
        return bundle;
    }
}
