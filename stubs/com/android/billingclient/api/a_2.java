// Stand-in for the Play billing library's BillingClient under its obfuscated name a_2, as the
// restored acknowledgement code types it; BillingClient extends it.
package com.android.billingclient.api;

public abstract class a_2 {
}
