/*
 * Shows the subscription screen and starts a purchase of the "remove_ads" subscription product.
 * onCreate binds the layout to this activity and to the shared BillingManager, then observes the
 * manager's subscribeState and purchaseState, so those observers react only while the activity
 * lifecycle is active. onResume asks the manager to recheck the subscription each time the screen
 * returns, and onClick starts a purchase only once the manager reports it is ready.
 */
package com.evsara.rummy.activity.billing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.billing.BillingManager;
import app.billing.PurchaseFlow;
import app.databinding.SubscriptionStatusBinding;
import subscription.PurchaseStateObserver;
import subscription.SubscribeStateObserver;
import app.ui.BaseActivity;

import com.android.billingclient.api.SkuDetailsParams;
import com.evsara.rummy.R;

import java.util.ArrayList;

public class BillingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public SubscriptionStatusBinding binding;
    public BillingManager billingManager;


    public void onClick(View view) {
        Log.d("BillingActivity", "Robin onClick: ");

        BillingManager manager = this.billingManager;
        // If the manager is not ready yet, no query is sent and the user is asked to try again.
        boolean ready = manager.isReady;
        if (ready) {
            if (!ready) {
                manager.purchaseState.setValue(3);
            } else {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("remove_ads");
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build();
                // The product query runs asynchronously, and PurchaseFlow receives the result
                // together with the manager and this activity.
                manager.billingClient.querySkuDetailsAsync(params, new PurchaseFlow(manager, this));
            }
        } else {
            Toast.makeText(this, "Try again later", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_billing);
        this.binding.setLifecycleOwner(this);
        this.binding.setActivity(this);

        this.billingManager = BillingManager.getInstance(this);

        binding.setViewModel(this.billingManager);
        this.billingManager.subscribeState.observe(this, new SubscribeStateObserver(this));
        this.billingManager.purchaseState.observe(this, new PurchaseStateObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.billingManager.checkSubscription();
    }
}
