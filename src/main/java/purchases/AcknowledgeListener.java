package purchases;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import app.billing.BillingManager;
import c2.e_2;

/**
 * Hears back once a purchase is acknowledged; the subscription state was saved before.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;

    public AcknowledgeListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e_2 billingResult) {
        Log.d("BillingManager", "onAcknowledgePurchaseResponse: " + billingResult.b);
    }
}
