// Stand-in for the Play billing library's acknowledge request under its obfuscated name r_2. It
// runs only on a client a test made ready, and answers OK on the client's handler.
package c2;

import java.util.concurrent.Callable;

import billingapi.BillingResponses;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.b_2;

public final class r_2 implements Callable<Void> {

    private final b_2 client;
    private final AcknowledgePurchaseResponseListener listener;

    public r_2(b_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.c().post(() -> listener.a(BillingResponses.OK));
        return null;
    }
}
