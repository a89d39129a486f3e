// Stand-in for the Play billing library's BillingClientStateListener (named BillingSetupCallback
// in this code), with the one method the app implements.
package billingapi;

public interface BillingSetupCallback {

    void onBillingSetupFinished(BillingResponse billingResult);
}
