// Stand-in for the Play billing library's purchase-query timeout: answers SERVICE_TIMEOUT with no
// purchase. The stand-in client never times out, so it never runs.
package billingapi;

import java.util.ArrayList;

import com.android.billingclient.api.PurchasesResponseListener;

public final class QueryTimeoutRunnable implements Runnable {

    private final PurchasesResponseListener listener;

    public QueryTimeoutRunnable(PurchasesResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesQueried(BillingResponses.SERVICE_TIMEOUT, new ArrayList<>());
    }
}
