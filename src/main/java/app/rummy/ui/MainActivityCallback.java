/*
 * Billing callback that, once onReady fires, asks MainActivity's billing manager to check the
 * subscription state.
 */
package app.rummy.ui;

import app.billing.BillingManager;

import com.evsara.rummy.activity.main.MainActivity;

public final class MainActivityCallback implements BillingManager.ReadyCallback {
  public final MainActivity activity;

  @Override
  public final void onReady() {
    activity.billingManager.checkSubscription();
  }

  public MainActivityCallback(MainActivity activity) {
    this.activity = activity;
  }
}
