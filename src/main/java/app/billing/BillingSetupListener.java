/*
 * Receives the billing setup result and records it on the BillingManager it was built with,
 * running that manager's ready callbacks on success.
 */
package app.billing;

import android.util.Log;

import billingapi.BillingResponse;
import billingapi.BillingSetupCallback;

public class BillingSetupListener implements BillingSetupCallback {
    
    public final BillingManager manager;
    
    public BillingSetupListener(BillingManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {
        Log.d("BillingManager", "onBillingSetupFinished: " + billingResult.responseCode + "-->" + billingResult.debugMessage);
        // isReady is set before the callbacks run, so a callback that calls checkSubscription
        // finds the manager ready. On failure only isReady is cleared; no callback runs and the
        // list is kept.
        if (billingResult.responseCode == 0) {
            manager.isReady = true;
            manager.listeners.forEach(BillingManager.ReadyCallback::onReady);
        } else {
            Log.d("BillingManager", "onBillingSetupFinished: connection error ->" + billingResult.debugMessage);
            manager.isReady = false;
        }
    }
}
