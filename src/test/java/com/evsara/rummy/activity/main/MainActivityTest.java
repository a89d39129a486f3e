/*
 * Robolectric tests for the home screen. Each test builds MainActivity, sometimes after saving
 * settings first, then clicks buttons or menu items and checks the next started activity, the
 * dialogs, toasts and stored settings. subscriptionTitle inflates the main menu and runs
 * onPrepareOptionsMenu to read the title that the current subscription state produces. Several
 * tests move the activity through pause and resume to trigger its resume-time checks. They also
 * reach into the shared BillingManager and the remote config store.
 */
package com.evsara.rummy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClientImpl;
import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.evsara.rummy.activity.billing.BillingActivity;
import com.evsara.rummy.activity.gamelist.GameListActivity;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.evsara.rummy.activity.playerlist.PlayersListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.billing.BillingManager;
import configstore.ConfigStore;
import configstore.ConfigValue;
import remoteconfig.FirebaseRemoteConfig;
import app.settings.SettingKey;
import app.settings.SettingsStore;

public class MainActivityTest extends RummyTestBase {
    /**
     * The same settings store the app component provides, so values saved here are what the
     * activity reads.
     */
    private final SettingsStore settings = app().getAppComponent().settingsStoreProvider.get();

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String nextStarted(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String subscriptionTitle(MainActivity activity) {
        Menu menu = new RoboMenu(activity);
        // A fresh RoboMenu is filled from main_menu each time, and onPrepareOptionsMenu sets the
        // subscription title from the current state.
        activity.getMenuInflater().inflate(R.menu.main_menu, menu);
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(R.id.action_subscription).getTitle().toString();
    }

    @Test
    public void startShowsTheHomeScreenUnpaid() {
        MainActivity activity = launch();
        // The component is built once and reused, so two calls return the same object.
        assertSame(app().getAppComponent(), app().getAppComponent());
        assertFalse(BillingManager.instance.isReady);
        // No version code is stored, so there is no pending update and the version text stays
        // hidden.
        assertEquals(View.GONE, activity.versionText.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_banner).getVisibility());
        assertEquals("Not Subscribed", subscriptionTitle(activity));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_add_player).performClick();
        assertEquals(PlayersListActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.btn_continue_game).performClick();
        assertEquals(GameListActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.btn_remove_ads).performClick();
        // Each click's intent is taken off the queue in order, so each assertion matches the
        // button just pressed.
        assertEquals(BillingActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void newGameAsksForAReviewAtCountZeroThenOpens() {
        MainActivity activity = launch();
        // Count 0 requests a review; without the Play Store it fails and the game opens anyway.
        activity.findViewById(R.id.btn_new_game).performClick();
        // Idling the main looper lets the failed review request finish, and only then is the new
        // game screen started.
        ShadowLooper.idleMainLooper();
        assertEquals(1, SettingKey.REVIEW_COUNT.getInt());
        assertEquals(NewGameActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.btn_new_game).performClick();
        // At count 1 no review is asked for, so the screen opens without idling.
        assertEquals(2, SettingKey.REVIEW_COUNT.getInt());
        assertEquals(NewGameActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void aPendingUpdateWarnsBeforeTheNewGame() {
        // With APP_VERSION_CODE saved as "52", the activity reports a pending update: updateState
        // becomes 1 and the version text shows.
        settings.save(SettingKey.APP_VERSION_CODE, "52");
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.versionText.getVisibility());
        assertEquals(1, MainActivity.updateState);
        activity.findViewById(R.id.btn_new_game).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the warning, and the new game screen opens once the looper
        // runs.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NewGameActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = launch();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is wrapped in a chooser and carried as its EXTRA_INTENT extra; its text
        // must be the app's store page link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.evsara.rummy",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sevenTapsWithinTenSecondsActivateAds() {
        // State "0" gives the "Subscribed" title and hides the banner.
        settings.save(SettingKey.SUBSCRIBE_STATE, "0");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("Subscribed", subscriptionTitle(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.is_banner).getVisibility());
        // The seventh tap within the window sets SUBSCRIBE_STATE to 1, shows a toast and changes
        // the title to "Not Subscribed".
        for (int i = 0; i < 7; i++) activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_subscription));
        assertEquals(1, SettingKey.SUBSCRIBE_STATE.getInt());
        assertEquals("Ads activated", ShadowToast.getTextOfLatestToast());
        assertEquals("Not Subscribed", subscriptionTitle(activity));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten idle seconds on the main looper reset the tap counter to 0.
        assertEquals(0, activity.unlockTapCount.get());
        // The banner comes back on the next resume.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_banner).getVisibility());
    }

    @Test
    public void eachResumeAsksTheRemoteDeviceListForTheWebViewBoard() throws Exception {
        // The flag starts on, and the first resume clears it because the device is not in any
        // remote list.
        settings.save(SettingKey.USE_WEB_VIEW, "true");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // No remote value: the device is not listed.
        waitUntil(() -> !SettingKey.USE_WEB_VIEW.asBoolean());
        ConfigStore store = FirebaseRemoteConfig.getInstance().configStore;
        // A fresh ConfigValue replaces the remote source, so the values put below are the only
        // remote entries.
        store.remoteSource = new ConfigValue();
        try {
            // A JSON array of device names that includes this device, so the next resume turns the
            // flag back on.
            store.remoteSource.values.put("web_view_devices2", "[\"other\", \"" + Build.DEVICE + "\"]");
            controller.pause().resume();
            waitUntil(SettingKey.USE_WEB_VIEW::asBoolean);
        } finally {
            // The finally block resets the source to null, so later tests see no remote values
            // even if the wait fails.
            store.remoteSource = null;
        }
    }

    @Test
    public void billingReadyChecksTheSubscriptionUntilTheScreenIsGone() {
        settings.save(SettingKey.SUBSCRIBE_STATE, "3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // State "3" makes the title read "Unable to fetch subscription details".
        assertEquals("Unable to fetch subscription details", subscriptionTitle(activity));
        ((BillingClientImpl) BillingManager.instance.billingClient).setReadyForTest(true);
        // Once the billing client reports ready, the subscription check stores state 1 and the
        // title follows.
        waitUntil(() -> SettingKey.SUBSCRIBE_STATE.getInt() == 1);
        assertEquals("Not Subscribed", subscriptionTitle(activity));
        controller.pause().stop().destroy();
        // Destroying the activity removes its billing listener, leaving the shared manager with
        // none.
        assertTrue(BillingManager.instance.listeners.isEmpty());
    }
}
