// Stand-in for the Play billing library's Purchase, built from purchase JSON. The stand-in client
// never makes one; only a test does (see BillingClientImpl). Its "purchaseState" holds the
// library's state: 0 unspecified, 1 purchased, 2 pending.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    /** The purchase JSON. */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState");
    }

    /** The purchase state, under the obfuscated name the restored code reads. */
    public int a() {
        return getPurchaseState();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}
