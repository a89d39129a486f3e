// Stand-in for the Play billing library's fixed results (named BillingResponses in this code).
package billingapi;

/**
 * Fixed results shared by the stub billing classes; codes follow BillingResponseCode, so -2 means
 * feature not supported and 5 means developer error.
 */
public final class BillingResponses {

    public static final BillingResponse OK = new BillingResponse(0, "");
    public static final BillingResponse BILLING_UNAVAILABLE =
            new BillingResponse(3, "Billing is not available.");
    public static final BillingResponse SERVICE_DISCONNECTED =
            new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse SERVICE_TIMEOUT =
            new BillingResponse(-3, "Timeout communicating with service.");
    public static final BillingResponse INVALID_SKU_TYPE =
            new BillingResponse(5, "Invalid SKU type.");
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED =
            new BillingResponse(-2, "Client does not support subscriptions.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED =
            new BillingResponse(-2, "Client does not support extra params.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED =
            new BillingResponse(-2, "Client does not support multi-item purchases.");
    public static final BillingResponse OFFER_ID_TOKEN_NOT_SUPPORTED =
            new BillingResponse(-2, "Client does not support offer id tokens.");

    private BillingResponses() {
    }
}
