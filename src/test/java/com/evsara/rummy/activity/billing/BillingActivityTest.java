/*
 * Robolectric tests for the subscription screen. They cast BillingManager's client to
 * BillingClientImpl and use its test fields for readiness, purchases and SKU details. open() makes
 * the client ready, adds purchases parsed from JSON, runs the queued main-thread work, then builds
 * the screen. shownCard checks that at most one of the four container cards is visible, and
 * acknowledged() looks for the log line AcknowledgeListener writes.
 */
package com.evsara.rummy.activity.billing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evsara.rummy.RummyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingManager;
import app.settings.SettingKey;
import billingapi.BillingResponse;

public class BillingActivityTest extends RummyTestBase {

    private static BillingClientImpl client() {
        return (BillingClientImpl) BillingManager.instance.billingClient;
    }

    /** Makes the stand-in ready with these purchases (test hook), then opens the screen. */
    private static ActivityController<BillingActivity> open(String... purchases) throws Exception {
        client().setReadyForTest(true);
        for (String json : purchases) client().testPurchases.add(new Purchase(json));
        // Runs the work queued on the main thread before the screen is built.
        shadowOf(getMainLooper()).idle();
        return Robolectric.buildActivity(BillingActivity.class).setup();
    }

    /** The one card shown: 0 subscribed, 1 not subscribed (Subscribe), 2 pending, 3 error. */
    private static int shownCard(BillingActivity activity) {
        shadowOf(getMainLooper()).idle();
        // Stays -1 if no card is visible.
        int shown = -1;
        for (int i = 0; i < 4; i++) {
            if (activity.binding.container.getChildAt(i).getVisibility() == View.VISIBLE) {
                // A second visible card fails the test.
                assertEquals("one card only", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static boolean acknowledged() {
        // Matches the log line with nothing after its prefix.
        return ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.equals("onAcknowledgePurchaseResponse: "));
    }

    @Test
    public void unpaidShowsTheErrorCardAndSubscribeSaysTryAgainLater() throws Exception {
        // open() is skipped, so the client is never made ready.
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertFalse(BillingManager.instance.isReady);
        assertEquals(3, shownCard(activity));
        // The error state 3 is also saved in the settings.
        assertEquals(3, SettingKey.SUBSCRIBE_STATE.asInt());
        // The Subscribe card is hidden here; its button is pressed to reach the not-ready branch.
        activity.binding.notSubscribedBinding.button.performClick();
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnacknowledgedPurchaseShowsSubscribedSavesZeroAndIsAcknowledged() throws Exception {
        // A purchase in state 1 that is not yet acknowledged leads to the subscribed card, a saved
        // 0 and an acknowledge call.
        BillingActivity activity = open("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t1\"}").get();
        assertTrue(BillingManager.instance.isReady);
        assertEquals(0, shownCard(activity));
        assertEquals(0, SettingKey.SUBSCRIBE_STATE.asInt());
        assertTrue(acknowledged());
    }

    @Test
    public void aPendingPurchaseShowsPendingAndAnUnknownStateTheError() throws Exception {
        // A purchase in state 2 shows the pending card and is not acknowledged.
        ActivityController<BillingActivity> controller = open("{\"purchaseState\":2,\"purchaseToken\":\"t1\"}");
        BillingActivity activity = controller.get();
        assertEquals(2, shownCard(activity));
        assertEquals(2, SettingKey.SUBSCRIBE_STATE.asInt());
        assertFalse(acknowledged());
        // The purchase is swapped for one in state 0; pausing and resuming checks the purchases
        // again.
        client().testPurchases.set(0, new Purchase("{\"purchaseState\":0}"));
        controller.pause().resume();
        assertEquals(3, shownCard(activity));
        assertEquals(3, SettingKey.SUBSCRIBE_STATE.asInt());
    }

    @Test
    public void subscribeLaunchesTheFlowForTheFirstSkuAndACancelSetsStateOne() throws Exception {
        BillingActivity activity = open().get();
        // With no purchases, the Subscribe card shows and 1 is saved.
        assertEquals(1, shownCard(activity));
        assertEquals(1, SettingKey.SUBSCRIBE_STATE.asInt());
        SkuDetails first = new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"subs\"}");
        // Two SKUs are offered; the log check below expects the first one.
        client().testSkuDetails.add(first);
        client().testSkuDetails.add(new SkuDetails("{\"productId\":\"other\",\"type\":\"inapp\"}"));
        // With this purchase present, the screen is expected to switch to the subscribed card
        // after the click.
        client().testPurchases.add(new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t1\"}"));
        activity.binding.notSubscribedBinding.button.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.equals("onSkuDetailsResponse toString: " + first)));
        assertEquals(0, shownCard(activity));
        assertEquals(0, SettingKey.SUBSCRIBE_STATE.asInt());
        // Response code 1 with no purchases sets purchaseState to 1, and PurchaseStateObserver
        // shows the matching "Purchase cancelled" message.
        BillingManager.instance.purchaseListener.onPurchasesUpdated(new BillingResponse(1, "cancelled"), null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, (int) BillingManager.instance.purchaseState.getValue());
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
    }
}
