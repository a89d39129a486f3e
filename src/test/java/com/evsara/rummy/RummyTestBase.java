package com.evsara.rummy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evsara.rummy.activity.main.MainActivity;
import com.evsara.rummy.db.AppDatabase;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.prefs.DataRepository;

/**
 * What the Robolectric tests share: the app's singletons start afresh for each test, Room work runs
 * off the main thread, and a wait that lets the main looper and the app's threads run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RummyTestBase {

    protected static RummyApplication app() {
        return (RummyApplication) RuntimeEnvironment.getApplication();
    }

    protected static DataRepository repository() {
        return app().getAppComponent().repositoryProvider.get();
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    protected static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs the main looper and lets the app's background threads work until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a shown snackbar run out: one queued behind another is only weakly held, so a collection could drop it. */
    protected static void letSnackbarRunOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @After
    public void resetSingletons() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        // The factory keeps the first test's Application, so later view models would reach its database.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // A snackbar left showing would hold back the next test's first one, which is only weakly held meanwhile.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        BillingManager.instance = null;
        MainActivity.updateState = 0;
    }
}
