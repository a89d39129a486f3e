// Stand-in for the Play billing library's AcknowledgePurchaseResponseListener, with the method
// name the restored acknowledgement code calls (a).
package com.android.billingclient.api;

import c2.e_2;

public interface AcknowledgePurchaseResponseListener {

    void a(e_2 billingResult);
}
