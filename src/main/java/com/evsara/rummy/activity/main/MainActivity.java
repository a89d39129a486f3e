/*
 * The home screen, which opens the players, new game, saved games and billing screens and runs the
 * app's startup checks. onCreate builds the dependency components, requests update info once at
 * least a day has passed since the stored last check, and shows an update notice based on the
 * stored version code. It also configures the ad network when ads are enabled and subscribes to
 * billing updates and a messaging topic. onResume rechecks the subscription, shows or removes the
 * banner ad and requests update info again, while onStop destroys the banner and onDestroy
 * detaches the billing listener and pending handler work.
 */
package com.evsara.rummy.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import adnetwork.AdColony;
import adnetwork.AdColonyAppOptions;
import appupdate.AppUpdateManager;
import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import appupdate.UpdateModule;
import app.billing.BillingManager;
import callbacks.DelayedActivityTask;

import di.AppComponent;
import app.provider.CallbackDelegate;
import app.rummy.listeners.BannerAdListener;
import app.rummy.ui.ActivityResultCallbacks;
import app.rummy.ui.MainActivityCallback;
import app.rummy.ui.ScreenUpdateObserver;
import home.InstallStateListener;
import app.rummy.ui.MainDialogClickListener;
import app.rummy.ui.RateAppClickListener;
import app.rummy.ui.RateAppDialogListener;
import home.ReviewFlowListener;
import home.StartupTask;
import home.TopicSubscriptionListener;
import home.UpdateStatusListener;
import listeners.ActionClickHandler;
import playlog.PlayLogger;
import review.InAppReviewService;
import review.RequestReviewRunnable;
import review.ReviewException;
import review.ReviewManager;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;
import tasks.Tasks;
import app.ui.Navigator;
import app.settings.SettingKey;
import app.settings.SettingsStore;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyApplication;
import com.evsara.rummy.activity.billing.BillingActivity;
import com.evsara.rummy.activity.gamelist.GameListActivity;
import com.evsara.rummy.activity.playerlist.PlayersListActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This field is static, so it outlives any one activity. A value of 1 shows an update dialog
     * with a cancel option, 2 shows one without, and any other value lets a new game start. In
     * this file it is set only in onCreate, and only to 1 or 2.
     */
    public static int updateState;
    /**
     * Counts taps on the subscription menu item. The first tap schedules a delayed task, and the
     * seventh tap turns ads on. An AtomicInteger gives a single counter that is read and
     * incremented in one step.
     */
    public final AtomicInteger unlockTapCount = new AtomicInteger(0);
    /**
     * This listener is registered when the update flow returns RESULT_OK and unregistered in
     * showRestartSnackbar.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    /** Added to the billing manager in onCreate and removed from it in onDestroy. */
    public final MainActivityCallback billingUpdateListener = new MainActivityCallback(this);
    public Navigator navigator;
    public SettingsStore settingsStore;
    public TextView versionText;
    public AppUpdateManager appUpdateManager;
    public ExecutorService executor;
    public IronSourceBannerLayout bannerLayout;
    public BillingManager billingManager;
    /**
     * The first tap on the subscription item creates this handler on the main looper. onDestroy
     * clears any callbacks still pending on it.
     */
    public Handler handler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 marks the update flow's result. Only a successful result starts
        // listening for install state changes.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                Log.d("MainActivity", "Update flow failed! Result code: " + resultCode);
            } else {
                appUpdateManager.registerListener(installStateListener);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();

        if (vId == R.id.btn_add_player) {
            Intent intent = new Intent(navigator.activity, PlayersListActivity.class);
            navigator.activity.startActivity(intent);

        } else if (vId == R.id.btn_new_game) {
            // State 1 offers Update plus a cancel button. State 2 offers only Update, and
            // setCancelable(false) stops the back key or an outside tap from dismissing the
            // dialog.
            if (updateState == 1 || updateState == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setCancelable(false);
                if (updateState == 1) {
                    builder.setPositiveButton("Update", new RateAppClickListener(this));
                    builder.setNegativeButton(android.R.string.cancel, new MainDialogClickListener(this));
                    builder.setMessage("An update is available for the application. Please update the app to enjoy the latest features");
                } else {
                    builder.setPositiveButton("Update", new RateAppDialogListener(this));
                    builder.setMessage("The application version you are using is too old. It is mandatory to update it. Please update now to use the application.");
                }

                builder.create().show();
            } else {
                SettingKey key = SettingKey.REVIEW_COUNT;
                int reviewCount = key.getInt();

                // The count is read before it is incremented, so stored values 0, 5, 10, 20 and so
                // on request a review instead of opening a game. For example, a stored 5 passes
                // and is saved as 6, so the next new game opens directly.
                boolean isReviewEnabled = reviewCount == 5 || reviewCount % 10 == 0;
                // The count is saved as a string, before the review request is made.
                settingsStore.save(key, String.valueOf(reviewCount + 1));

                if (isReviewEnabled) {
                    Context context = getApplicationContext();
                    // Falls back to the activity itself when no application context is returned.
                    if (context == null) {
                        context = this;
                    }
                    ReviewManager reviewClient = new ReviewManager(new InAppReviewService(context));
                    InAppReviewService service = reviewClient.service;
                    PlayLogger logger = InAppReviewService.logger;
                    logger.debug("requestInAppReview (%s)", new Object[]{service.packageName});
                    Task task;
                    // Both branches produce a Task, so the one completion listener below
                    // handles either path. The no-connection branch builds its task from a
                    // ReviewException(-1).
                    if (service.connection == null) {
                        logger.error("Play Store app is either not installed or not the official version");
                        task = Tasks.forException(new ReviewException(-1));
                    } else {
                        TaskCompletionSource taskSource = new TaskCompletionSource();
                        service.connection.bindAndRun(new RequestReviewRunnable(service, taskSource, taskSource), taskSource);
                        task = taskSource.task;
                    }

                    // ReviewFlowListener receives the finished task together with the review
                    // manager, whether the task failed with the error above or came from the
                    // service.
                    task.addOnCompleteListener(new ReviewFlowListener(this, reviewClient));
                } else {
                    // When no review is due, a new game opens directly.
                    navigator.openNewGame();
                }
            }
        } else if (vId == R.id.btn_continue_game) {
            Intent intent = new Intent(navigator.activity, GameListActivity.class);
            navigator.activity.startActivity(intent);
        } else if (vId == R.id.btn_remove_ads) {
            Intent intent = new Intent(navigator.activity, BillingActivity.class);
            navigator.activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_add_player).setOnClickListener(this);
        findViewById(R.id.btn_new_game).setOnClickListener(this);
        findViewById(R.id.btn_continue_game).setOnClickListener(this);
        findViewById(R.id.btn_remove_ads).setOnClickListener(this);

        versionText = findViewById(R.id.tv_version_text);
        versionText.setClickable(true);
        versionText.setMovementMethod(LinkMovementMethod.getInstance());

        // Getting the analytics instance sets it up on first use. The instance itself is not kept.
        FirebaseAnalytics.getInstance(this);

        AppComponent appComponent = ((RummyApplication) this.getApplication()).getAppComponent();
        CallbackDelegate navigatorCallback = new CallbackDelegate(this);
        AppComponent.ActivityComponentImpl component =
                appComponent.createActivityComponent(navigatorCallback);
        this.navigator = component.navigatorProvider.get();
        this.settingsStore = component.appComponent.settingsStoreProvider.get();
        this.executor = component.appComponent.executorProvider.get();

        UpdateComponent updateComponent;
        // One shared UpdateComponent is created lazily under a class-level lock, so concurrent
        // callers cannot build two, and later activities reuse the same instance.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.instance == null) {
                Context t = getApplicationContext();
                if (t == null) {
                    t = this;
                }
                UpdateComponentHolder.instance = new UpdateComponent(new UpdateModule(t));
            }
            updateComponent = UpdateComponentHolder.instance;
        }
        this.appUpdateManager = updateComponent.updateManagerProvider.get();

        // Check for an app update at most once a day
        long l1 = System.currentTimeMillis();
        long l2 = SettingKey.LAST_UPDATE_CHECK.getLong();

        // This counts whole days elapsed, rounded down: 23 hours gives 0 and skips the request,
        // while 25 hours gives 1 and requests update info. A stored time in the future gives a
        // negative count, so no request is made.
        long l = TimeUnit.MILLISECONDS.toDays(l1 - l2);
        boolean showUpdateCheck = l >= 1;

        if (showUpdateCheck) {
            Task updateInfoTask = this.appUpdateManager.getAppUpdateInfo();
            ActivityResultCallbacks updateCheckListener = new ActivityResultCallbacks(this);
            // The success listener is delivered on the main thread executor, so it can work with
            // this activity's views.
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateCheckListener);
        }

        // Show how far behind the installed version is
        SettingKey key = SettingKey.APP_VERSION_CODE;
        // The stored code is offset by 47. A stored 48 gives 1 (green text), 49 gives 2 (black),
        // 50 gives 3 (red), 52 gives 5 (red, updateState 1) and 55 gives 8 (red, updateState 2). A
        // code of 47 or less hides the notice.
        int versionCode = key.getInt();
        versionCode = versionCode - 47;
        String fontColor = "red";

        if (versionCode <= 0) {
            versionText.setVisibility(View.GONE);
        } else {
            if (versionCode == 1) {
                fontColor = "green";
            } else if (versionCode == 2) {
                fontColor = "black";
            } else if (versionCode >= 4) {
                if (versionCode < 8) {
                    updateState = 1;
                } else {
                    updateState = 2;
                }
            }

            versionText.setVisibility(View.VISIBLE);
            String appId = this.getPackageName();
            String url = "https://play.google.com/store/apps/details?id=" + appId;
            // The link can be followed only because the TextView was given a LinkMovementMethod
            // earlier in onCreate.
            String s = "<font color='" + fontColor + "'>New version is available.</font> <font color = 'blue'><a href='" + url + "'> Click here </a></font><font color='" + fontColor + "'> to update the app</font>";

            versionText.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
        }

        // Set up the ad network unless ads are disabled
        SettingKey key2 = SettingKey.SUBSCRIBE_STATE;
        int subscribeState = key2.getInt();

        // A nonzero subscribe state means ads are shown, so only then is the ad network configured
        // with the ids from resources.
        if (subscribeState != 0) {
            AdColony.configure(this, new AdColonyAppOptions(), getString(R.string.ad_colony_app_id), getString(R.string.ad_colony_zone_id));
        }

        this.billingManager = BillingManager.getInstance(this);
        // The manager is shared across activities, so leaving this listener registered would keep
        // a reference to a destroyed activity.
        this.billingManager.listeners.add(billingUpdateListener);

        // The observer is bound to this activity's lifecycle, so LiveData removes it on destroy
        // without a manual call.
        this.billingManager.subscribeState.observe(this, new ScreenUpdateObserver(this, 0));


        // Subscribes the device to the messaging topic "all", and TopicSubscriptionListener
        // receives the outcome.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(TopicSubscriptionListener.INSTANCE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Return true to display menu
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.billingManager.listeners.remove(billingUpdateListener);

        if (this.handler != null) {
            // Drops the delayed tap-counter task so it cannot run after the activity is gone.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_share) {
            FirebaseAnalytics.getInstance(this.getApplication())
                    .logEvent("share_my_app", null);

            String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Navigator shareNavigator = this.navigator;
            Objects.requireNonNull(shareNavigator);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink);
            shareIntent.setType("text/plain");
            Intent chooser = Intent.createChooser(shareIntent, "Play store link");
            shareNavigator.activity.startActivity(chooser);
            return true;
        } else if (itemId == R.id.action_subscription) {
            // Only the first tap in a series schedules DelayedActivityTask, which runs 10 seconds
            // later. Taps that follow within that time only increment the count.
            if (this.unlockTapCount.get() == 0) {
                if (this.handler == null) {
                    this.handler = new Handler(this.getMainLooper());
                }

                DelayedActivityTask delayedTask = new DelayedActivityTask(this, 1);
                this.handler.postDelayed(delayedTask, 10000L);
            }

            // incrementAndGet returns the new count, so exactly the seventh tap, and no later one,
            // saves state 1. That state makes onResume show the banner and makes the menu read
            // "Not Subscribed".
            if (this.unlockTapCount.incrementAndGet() == 7) {
                Log.d("MainActivity", "onOptionsItemSelected: " + this.unlockTapCount.get());
                Toast.makeText(this, "Ads activated", Toast.LENGTH_LONG).show();

                this.settingsStore.save(SettingKey.SUBSCRIBE_STATE, String.valueOf(1));
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem item = menu.findItem(R.id.action_subscription);

        SettingKey key = SettingKey.SUBSCRIBE_STATE;

        // The state values map as follows: 0 is subscribed, 2 is pending, 1 is not subscribed, and
        // any other value means the subscription details could not be fetched.
        if (key.getInt() == 0) {
            item.setIcon(R.drawable.ic_monetization_on);
            item.setTitle("Subscribed");

        } else if (key.getInt() == 2) {
            item.setIcon(R.drawable.ic_timer);
            item.setTitle("Subscription Pending");

        } else if (key.getInt() == 1) {
            item.setIcon(R.drawable.ic_money_off);
            item.setTitle("Not Subscribed");

        } else {
            item.setIcon(R.drawable.ic_running_with_errors);
            item.setTitle("Unable to fetch subscription details");
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is rechecked only once the billing client reports it is ready.
        if (this.billingManager.isReady) {
            this.billingManager.checkSubscription();
        }

        FrameLayout bannerContainer = findViewById(R.id.is_banner);
        SettingKey key = SettingKey.SUBSCRIBE_STATE;

        // In the subscribed state (0) the banner area is removed. Otherwise a new banner is
        // created, added and loaded on every resume, and onStop destroys it.
        if (key.getInt() == 0) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            Log.d("MainActivity", "RummyAd ironSource initIronSource: ");

            IronSource.init(this, getString(R.string.iron_source_app_key), IronSource.AD_UNIT.BANNER);
            // The banner is kept in bannerLayout so that onStop can destroy it.
            bannerContainer.addView(this.bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER));
            this.bannerLayout.setBannerListener(new BannerAdListener(this, bannerContainer));
            IronSource.loadBanner(this.bannerLayout);
        }

        // StartupTask is handed to the injected executor rather than run inline here.
        executor.execute(new StartupTask(this));
        // Unlike the daily check in onCreate, this requests update info on every resume and
        // delivers the result to UpdateStatusListener on the main thread.
        Task updateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        UpdateStatusListener updateStatusListener = new UpdateStatusListener(this);
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateStatusListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the banner that onResume created.
        IronSource.destroyBanner(this.bannerLayout);
    }

    /**
     * Offers a restart after an update download. The snackbar stays until the user acts on it, and
     * install state listening stops, matching the registration made in onActivityResult.
     */
    public final void showRestartSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new ActionClickHandler(this, 1));
        snackbar.show();
        this.appUpdateManager.unregisterListener(this.installStateListener);
    }
}
