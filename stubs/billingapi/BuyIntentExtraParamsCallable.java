// Stand-in for the Play billing library's buy-intent request with extra params; it answers as
// BuyIntentCallable does.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public final class BuyIntentExtraParamsCallable implements Callable<Bundle> {

    private final BillingClientImpl client;

    public BuyIntentExtraParamsCallable(BillingClientImpl client, int apiVersion, SkuDetails skuDetails,
            String skuType, FlowParams params, Bundle extraParams) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return BuyIntentCallable.answer(client);
    }
}
