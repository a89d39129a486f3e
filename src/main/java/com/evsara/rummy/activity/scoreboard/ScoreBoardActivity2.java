/*
 * Shows one game's score board in one of two modes chosen by the key_use_web_view intent extra.
 * Web mode loads an asset page in a WebView that talks back through a JavaScript bridge; grid mode
 * uses a two-column RecyclerView. In grid mode onCreate submits the first ScoreBoardRefreshTask
 * itself. In web mode it does not; the page's tableLoadingDone bridge call instead runs
 * TableLoadedTask with the activity on the UI thread. Loads run one at a time on a single-thread
 * executor. Sharing draws the active view into a bitmap that ShareBitmapTask handles on a new
 * thread, and onDestroy stops the executor and clears uiHandler.
 */
package com.evsara.rummy.activity.scoreboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import androidx.activity.result.contract.ActivityResultContracts;

import di.AppComponent;

import app.rummy.listeners.MultiCallbackHandler;
import app.rummy.listeners.NamedThreadFactory;
import app.rummy.listeners.ViewClickDispatcher;

import model.GamePlayer;
import model.Game;


import app.scoreboard.NoOpClickListener;
import app.scoreboard.OnResultOkCallback;
import app.scoreboard.ScoreBoardHost;
import app.scoreboard.ScoreBoardRefreshTask;
import app.scoreboard.ScoreBoardViewModel;
import app.scoreboard.ScoreBoardWebViewClient;
import app.scoreboard.ScoreCellAdapter;
import app.scoreboard.ScoreItem;
import app.scoreboard.ShareBitmapTask;
import app.scoreboard.SilentWebChromeClient;

import app.settings.SettingKey;
import app.settings.SettingsStore;

import app.ui.BaseActivity;
import app.ui.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The bridge stores the activity as a BridgeListener and casts it back to ScoreBoardActivity2 to
 * run TableLoadedTask.
 */
public class ScoreBoardActivity2 extends BaseActivity implements ScoreBoardWebBridge.BridgeListener, ScoreBoardHost {

    /**
     * In web mode the buttons are made INVISIBLE, which keeps their space, and the progress view
     * is shown before the task is queued.
     */
    public final void loadScores() {
        if (useWebView) {
            buttonLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        // Only submit while the loader executor still accepts work
        if (!loaderExecutor.isShutdown() && !loaderExecutor.isTerminated()) {
            // After onDestroy the executor is shut down and execute would throw
            // RejectedExecutionException, so the guard above skips the submission.
            loaderExecutor.execute(new ScoreBoardRefreshTask(this, 0));
        }
    }

    /**
     * onCreate overwrites this from the intent extra, whose default is false. It keeps its initial
     * true only when onCreate returns early for a missing game id.
     */
    public boolean useWebView = true;

    public RecyclerView scoreboardRecycler;

    public WebView webView;

    public long gameId;
    public ScoreBoardViewModel viewModel;
    public List<GamePlayer> players;
    public Button addRoundButton;
    public Button reentryButton;
    public Button editScoreButton;

    public SettingsStore preferenceStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before the game-id check, so onDestroy can always clear it.
        uiHandler = new Handler(getMainLooper());

        //Check if failed to get value then avoid rendering anything.
        gameId = getIntent().getLongExtra("key_game_id", 0);
        // 0 is the default when the extra is missing. Nothing is inflated or bound in that case.
        if (gameId == 0)
            return;

        useWebView = getIntent().getBooleanExtra("key_use_web_view", false);
        // enableSlowWholeDocumentDraw has to be called before any WebView is created, so it comes
        // before setContentView inflates web_vew. It makes the WebView draw the whole page rather
        // than only the visible part, so the share capture can include content off screen.
        if (useWebView)
            WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_score_board2);

        AppComponent.ActivityComponentImpl component = getActivityComponent();
        preferenceStore = component.appComponent.settingsStoreProvider.get();

        navigator = component.navigatorProvider.get();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplication());
        mFirebaseAnalytics.logEvent("in_game", null);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titleText = findViewById(R.id.tv_game_title);

        bindDetailViews();
        if (useWebView) {
            Bundle b = new Bundle();
            b.putString("make", Build.MANUFACTURER);
            b.putString("model", Build.MODEL);
            b.putString("device", Build.DEVICE);
            // Logs which device manufacturer, model and device name opened web mode.
            FirebaseAnalytics.getInstance(getApplication()).logEvent("use_web_view", b);
            // Builds the Gson instance with its factory lists assembled in place
            Excluder excluder = Excluder.DEFAULT;
            LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            List<TypeAdapterFactory> factories = new ArrayList<>();
            List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
            Excluder configuredExcluder = excluder.excludeFieldsWithoutExposeAnnotation();
            List<TypeAdapterFactory> allFactories =
                    new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            List<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            // This Gson reads and writes only fields marked with the @Expose annotation.
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            webView = findViewById(R.id.web_vew);
            // The activity serves as both the bridge's Context for toasts and its listener.
            ScoreBoardWebBridge scoreBoardWebBridge = new ScoreBoardWebBridge(this);
            scoreBoardWebBridge.listener = this;
            // Page scripts reach the bridge as the global object Android, and only its
            // @JavascriptInterface methods are callable. Adding it before loadUrl makes it present
            // on this first page load.
            webView.addJavascriptInterface(
                    scoreBoardWebBridge, "Android");

            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on for both the page and the bridge calls.
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/table.html");
            webView.setWebViewClient(new ScoreBoardWebViewClient(this));
            webView.setWebChromeClient(new SilentWebChromeClient(this));
            progressLayout = findViewById(R.id.progress_layout);
            buttonLayout = findViewById(R.id.btn_layout);
            // Buttons start hidden in web mode, matching what loadScores does.
            buttonLayout.setVisibility(View.INVISIBLE);
        } else {
            scoreboardRecycler = findViewById(R.id.rv_scoreboard);
            scoreboardRecycler.setHasFixedSize(true);
            scoreAdapter = new ScoreCellAdapter(rows);
            scoreAdapter.setHasStableIds(true);
            scoreboardRecycler.setLayoutManager(columnLayoutManager);
            scoreboardRecycler.setAdapter(scoreAdapter);
            progressLayout = findViewById(R.id.progress_layout);
            // Grid mode shows no loading indicator, so the progress view is removed from layout.
            progressLayout.setVisibility(View.GONE);
        }
        addRoundButton = findViewById(R.id.btn_add_round);
        // Add round uses ViewClickDispatcher with 1, while the other two buttons call onClick,
        // which still matches btn_add_round by id.
        addRoundButton.setOnClickListener(new ViewClickDispatcher(this, 1));
        reentryButton = findViewById(R.id.btn_reentry);
        reentryButton.setOnClickListener(this::onClick);
        editScoreButton = findViewById(R.id.btn_edit_score);
        editScoreButton.setOnClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(ScoreBoardViewModel.class);
        viewModel.ownerId = gameId;
        // Grid mode loads at once. Web mode leaves the first load to the page's tableLoadingDone
        // call, which posts TableLoadedTask.
        if (!useWebView)
            loadScores();
    }

    /**
     * Looks up the detail header on every call. The five detail TextViews are assigned only while
     * the setting is on, so they remain null until then, and updateScoreTexts writes to them only
     * under the same check.
     */
    public final void bindDetailViews() {
        //score detail header views
        toolbarLayout = findViewById(R.id.toolbar_layout);
        if (SettingKey.SHOW_DETAIL_SCORES.asBoolean()) {
            toolbarLayout.setVisibility(View.VISIBLE);
            gameScoreText = findViewById(R.id.tv_game_score);
            openCountText = findViewById(R.id.tv_open_count);
            middleDropText = findViewById(R.id.tv_middle_drop);
            fullCountText = findViewById(R.id.tv_full_count);
            roundNumberText = findViewById(R.id.tv_round_number);
        } else {
            toolbarLayout.setVisibility(View.GONE);
        }
    }

    public String scoresJson = "";

    public int roundNumber;

    public Gson gson;
    public ScoreCellAdapter scoreAdapter;
    public View progressLayout;
    public View buttonLayout;

    //Components set by user visibility settings
    public View toolbarLayout;
    public TextView gameScoreText;
    public TextView openCountText;
    public TextView middleDropText;
    public TextView fullCountText;
    public TextView roundNumberText;
    public TextView titleText;
    public Navigator navigator;
    public Handler uiHandler;

    public ActivityResultLauncher<Intent> reentryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new OnResultOkCallback(this));
    public ActivityResultLauncher<Intent> addPlayerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MultiCallbackHandler(this));

    /**
     * Needs viewModel.summary to be non-null. The rounds line uses roundNumber.
     */
    public final void updateScoreTexts() {
        // With maxScore 150 and roundNumber 4, for example, the texts read "Game Score: 150" and
        // "Rounds Completed: 4". The title is set whatever the setting.
        final Game i = viewModel.summary;
        titleText.setText(i.name);
        if (SettingKey.SHOW_DETAIL_SCORES.asBoolean()) {
            gameScoreText.setText(new StringBuilder("Game Score: ").append(i.maxScore).toString());
            openCountText.setText(new StringBuilder("Open drop: ").append(i.openCount).toString());
            middleDropText.setText(new StringBuilder("Middle drop: ").append(i.middleCount).toString());
            fullCountText.setText(new StringBuilder("Full count: ").append(i.fullCount).toString());
            roundNumberText.setText(new StringBuilder("Rounds Completed: ").append(roundNumber).toString());
        }
    }


    public final void showMessage(String text) {
        // Tapping the action closes the snackbar.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        // The action button shows "DISMISS", and its listener is a shared singleton instance.
        snackbar.setAction("DISMISS", NoOpClickListener.INSTANCE);
        snackbar.show();
    }

    /**
     * Edit score and add round differ only in the boolean passed to openAddRound; both report back
     * through addPlayerLauncher. Re-entry uses reentryLauncher.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_round) {
            navigator.openAddRound(gameId, roundNumber, false, addPlayerLauncher);

        } else if (v.getId() == R.id.btn_edit_score) {
            navigator.openAddRound(gameId, roundNumber, true, addPlayerLauncher);

        } else if (v.getId() == R.id.btn_reentry) {
            navigator.openReEntry(gameId, roundNumber, reentryLauncher);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cleanup resources associated with job.
     */
    @Override
    public void onDestroy() {
        // destroyed is volatile and set first, so the loader thread sees it. shutdown then refuses
        // new tasks without interrupting a running one, and a null token clears every pending post
        // on uiHandler.
        destroyed = true;
        loaderExecutor.shutdown();
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final List<ScoreItem> rows = new ArrayList<>();
    public final List<ScoreItem> rowsCopy = new ArrayList<>();
    /**
     * Set true once the activity is destroyed.
     */
    public volatile boolean destroyed = false;
    /**
     * Built with the activity, on threads from NamedThreadFactory.SCORE_BOARD. The single thread
     * keeps refresh tasks in submission order.
     */
    public final ExecutorService loaderExecutor =
            Executors.newSingleThreadExecutor(NamedThreadFactory.SCORE_BOARD);
    /**
     * Two-column layout for the score grid.
     */
    public final GridLayoutManager columnLayoutManager = new GridLayoutManager(this, 2);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.scoreboard_menu, menu);
        // Index 2 is the third item of scoreboard_menu. Its icon mirrors the stored setting with
        // the same pair of icons the action_hide branch swaps.
        MenuItem item2 = menu.getItem(2);
        if (SettingKey.SHOW_DETAIL_SCORES.asBoolean())
            item2.setIcon(R.drawable.ic_visibility);
        else
            item2.setIcon(R.drawable.ic_visibility_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            FirebaseAnalytics.getInstance(getApplication()).logEvent("share_scoreboard", null);
            // screenshot stays null if the web capture below is skipped, and ShareBitmapTask then
            // receives null.
            Bitmap screenshot = null;
            if (useWebView) {
                WebView pageView = findViewById(R.id.web_vew);
                // The page is reloaded, then measured. Both measure specs are UNSPECIFIED, so the
                // WebView reports the size it wants rather than its on-screen size.
                pageView.reload();
                webView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
                webView.setDrawingCacheEnabled(true);
                webView.buildDrawingCache();
                // A bitmap is made only when both measured sizes are positive, because
                // createBitmap throws on zero. It is then drawn from pageView, which is found by
                // the same web_vew id as the webView field.
                if (webView.getMeasuredWidth() > 0 && webView.getMeasuredHeight() > 0) {
                    screenshot = Bitmap.createBitmap(webView.getMeasuredWidth(),
                            webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(screenshot);
                    pageView.draw(c);
                }
            } else {
                RecyclerView recyclerView = findViewById(R.id.rv_scoreboard);
                Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(0);
                // The width is fixed to the current width with EXACTLY and the height is
                // UNSPECIFIED, so the bitmap takes the measured height, which can be taller than
                // what is on screen.
                recyclerView.measure(
                        View.MeasureSpec.makeMeasureSpec(scoreboardRecycler.getWidth(),
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
                screenshot = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                recyclerView.draw(canvas);
            }
            // Drawing happens above on the main thread; only sharing runs on the new thread. This
            // branch returns true, while the other branches fall through to super.
            Thread t = new Thread(new ShareBitmapTask(this, screenshot));
            t.start();
            return true;
        } else if (item.getItemId() == R.id.action_add_player) {
            Intent iAddNewPlayer = new Intent(this, AddPlayerActivity.class);
            // The game id and current round go as extras, and the result returns through
            // reentryLauncher.
            iAddNewPlayer.putExtra("key_game_id", gameId);
            iAddNewPlayer.putExtra("key_round_number", roundNumber);
            reentryLauncher.launch(iAddNewPlayer, null);
        } else if (item.getItemId() == R.id.action_hide) {
            if (SettingKey.SHOW_DETAIL_SCORES.asBoolean()) {
                item.setIcon(R.drawable.ic_visibility_off);
                // The setting is stored as the string "false" or "true". apply updates memory at
                // once and writes in the background, and loadAll refreshes the store before the
                // setting is checked again.
                SharedPreferences.Editor editor = preferenceStore.preferences.sharedPreferences.edit();
                editor.putString("key_show_detail_score", "false");
                editor.apply();
                preferenceStore.loadAll();
                toolbarLayout.setVisibility(View.GONE);
            } else {
                item.setIcon(R.drawable.ic_visibility);
                SharedPreferences.Editor editor = preferenceStore.preferences.sharedPreferences.edit();
                editor.putString("key_show_detail_score", "true");
                editor.apply();
                preferenceStore.loadAll();
                toolbarLayout.setVisibility(View.VISIBLE);
            }
            // The rebind must precede updateScoreTexts, because turning the setting on from an off
            // start leaves the detail TextViews null until bindDetailViews assigns them.
            bindDetailViews();
            updateScoreTexts();
        }
        return super.onOptionsItemSelected(item);
    }


}
