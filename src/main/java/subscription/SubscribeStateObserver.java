package subscription;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.evsara.rummy.activity.billing.BillingActivity;

/**
 * The billing screen's cards follow the subscription state through its binding; this only logs it.
 */
public final class SubscribeStateObserver implements Observer<Integer> {
    public final BillingActivity activity;

    public SubscribeStateObserver(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        Log.d("BillingActivity", "subscribeState: " + state);
    }
}
