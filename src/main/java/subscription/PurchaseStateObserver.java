package subscription;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evsara.rummy.activity.billing.BillingActivity;

/**
 * Tells the user how a purchase went: 0 purchased, 1 cancelled, 2 pending, 3 failed. A purchase
 * that went through or waits is checked again, which saves the new subscription state.
 */
public final class PurchaseStateObserver implements Observer<Integer> {
    public final BillingActivity activity;

    public PurchaseStateObserver(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        String[] messages = {"Purchase successful", "Purchase cancelled", "Purchase pending", "Purchase failed"};
        Toast.makeText(activity, messages[state], Toast.LENGTH_LONG).show();
        if (state == 0 || state == 2) {
            activity.billingManager.checkSubscription();
        }
    }
}
