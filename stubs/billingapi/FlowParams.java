// Stand-in for the Play billing library's BillingFlowParams (named FlowParams in this code).
package billingapi;

import java.util.ArrayList;

import com.android.billingclient.api.SkuDetails;

public final class FlowParams {

    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetails;
    public boolean vrPurchaseFlow;
}
