/*
 * Builds the app-wide objects once in the constructor and hands them out through providers. The
 * settings store and the single-thread executor are created eagerly and shared, while the database
 * is looked up through AppDatabase.getInstance each time a DAO provider is asked. Until the
 * initializer runs, SettingKey returns defaults, because only loadAll fills its cache.
 * createActivityComponent wraps a CallbackDelegate into per-activity providers for navigation,
 * interstitial ads and progress dialogs, and the ad provider shares the app's settings store.
 */
package di;

import com.evsara.rummy.db.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import ads.InterstitialAdManager;
import app.dialog.AppProgressDialog;
import app.prefs.DataRepository;
import app.prefs.DataRepositoryProvider;
import app.prefs.RummyPreferences;
import app.provider.ActivityProvider;
import app.provider.AdManagerProvider;
import app.provider.CallbackDelegate;
import app.provider.InterstitialAdProvider;
import app.provider.ProgressDialogProvider;
import app.settings.SettingsStore;
import app.ui.Navigator;
import app.ui.NavigatorFactory;

/**
 * The app's object graph, built once by RummyApplication: one settings store, one executor, the
 * database and its DAOs, and a component per activity.
 */
public final class AppComponent {
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<ExecutorService> executorProvider;
    public final Provider<DataRepository> repositoryProvider;
    public final Provider<Initializer> initializerProvider;

    public AppComponent(AppModule module, Object unused) {
        SettingsStore settingsStore = new SettingsStore(new RummyPreferences(module.application));
        // One background thread for everything that asks executorProvider, so work submitted
        // through it runs one task at a time, in order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Nothing is cached here: each DAO lambda calls getInstance again when it is invoked.
        Provider<AppDatabase> database = () -> AppDatabase.getInstance(module.application);
        settingsStoreProvider = () -> settingsStore;
        executorProvider = () -> executor;
        repositoryProvider = new DataRepositoryProvider(database, () -> database.get().playerDao(),
                () -> database.get().gameDao(), () -> database.get().gamePlayerDao(), () -> database.get().roundDao(),
                () -> database.get().playerToDrawDao(), () -> database.get().playerDao(), () -> database.get().gameDao(),
                () -> database.get().playerToDrawDao(), () -> database.get().gamePlayerDao(),
                () -> database.get().roundDao(), database);
        // Each get returns a new Initializer bound to the same store; init reloads every key's
        // cache, and keys never stored take their defaults.
        initializerProvider = () -> settingsStore::loadAll;
    }

    public ActivityComponentImpl createActivityComponent(CallbackDelegate module) {
        return new ActivityComponentImpl(this, module);
    }

    /** Start-up work run once when the app starts. */
    public interface Initializer {
        void init();
    }

    /**
     * What one activity (or dialog fragment) gets, bound to it through its CallbackDelegate.
     */
    public static final class ActivityComponentImpl {
        public final AppComponent appComponent;
        public final Provider<Navigator> navigatorProvider;
        public final Provider<InterstitialAdManager> adManagerProvider;
        public final Provider<AppProgressDialog> progressDialogProvider;

        public ActivityComponentImpl(AppComponent appComponent, CallbackDelegate module) {
            this.appComponent = appComponent;
            this.navigatorProvider = new NavigatorFactory(new ActivityProvider(module));
            // The inner provider gets the app's settings store provider, so every activity's ad
            // manager reads the same store.
            this.adManagerProvider = new InterstitialAdProvider(module,
                    new AdManagerProvider(module, appComponent.settingsStoreProvider));
            this.progressDialogProvider = new ProgressDialogProvider(module);
        }
    }
}
