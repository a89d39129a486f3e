// Stand-in for the Play billing library's fixed results under their obfuscated names (k_2), as
// the restored acknowledgement code uses them.
package c2;

import billingapi.BillingResponse;
import billingapi.BillingResponses;

public final class k_2 {

    /** Acknowledgement not supported by the Play Store. */
    public static final BillingResponse b =
            new BillingResponse(-2, "Client does not support acknowledging purchases.");
    /** Invalid purchase token. */
    public static final BillingResponse i = new BillingResponse(5, "Invalid purchase token.");
    /** Client not ready. */
    public static final BillingResponse l = BillingResponses.SERVICE_DISCONNECTED;

    private k_2() {
    }
}
