// Stand-in for the Play billing library's acknowledge timeout under its obfuscated name q_2:
// answers SERVICE_TIMEOUT. The stand-in client never times out, so it never runs.
package c2;

import billingapi.BillingResponses;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class q_2 implements Runnable {

    private final AcknowledgePurchaseResponseListener listener;

    public q_2(AcknowledgePurchaseResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(BillingResponses.SERVICE_TIMEOUT);
    }
}
