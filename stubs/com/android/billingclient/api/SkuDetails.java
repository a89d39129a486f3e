// Stand-in for the Play billing library's SkuDetails, built from SKU JSON. The stand-in client
// never makes one; only a test does (see BillingClientImpl).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    /** The SKU JSON text. */
    public final String a;
    /** The SKU JSON. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    /** The SKU's package name, or "" when it has none. */
    public String c() {
        return b.optString("skuPackageName");
    }
}
