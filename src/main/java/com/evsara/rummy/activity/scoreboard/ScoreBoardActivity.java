/*
 * Shows one game's score board, picked by the game id in the launching intent, as a two-column
 * grid under a header that can also show detail scores. onCreate binds the views and submits a
 * ScoreBoardLoadTask to a single-thread executor, passing the activity itself to the task. Menu
 * actions share a screenshot, open the add-player screen, or switch the detail-score setting.
 * Switching the setting rebinds the detail views and rewrites their texts. Buttons go through
 * onClick to the Navigator, and results come back through two launchers registered when the
 * activity is built. onDestroy sets destroyed, shuts the executor down and clears pending work on
 * uiHandler.
 */
package com.evsara.rummy.activity.scoreboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.rummy.ui.DelegatingClickListener;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;


import di.AppComponent;

import model.GamePlayer;
import model.Game;

import app.scoreboard.MergeAndShareTask;
import app.scoreboard.NoOpClickListener2;
import app.rummy.listeners.MultiCallbackHandler;
import app.scoreboard.OnResultOkCallback;
import app.scoreboard.ScoreBoardHost;
import app.scoreboard.ScoreBoardLoadTask;
import app.scoreboard.ScoreBoardThreadFactory;
import app.scoreboard.ScoreBoardViewModel;
import app.scoreboard.ScoreCellAdapter;
import app.scoreboard.ScoreItem;

import app.settings.SettingKey;
import app.settings.SettingsStore;

import app.ui.BaseActivity;
import app.ui.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Passes itself as the host to ScoreBoardLoadTask and MergeAndShareTask.
 */
public class ScoreBoardActivity extends BaseActivity implements ScoreBoardHost {

    /**
     * Handler to have UI tasks
     */
    public Handler uiHandler;

    /**
     * Will have values to be shown on score board screen
     */
    public final List<ScoreItem> rows = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.scoreboard_menu, menu);
        // Index 2 is the third item of scoreboard_menu, so the menu must have at least three
        // items. Its icon follows the stored setting, using the same two icons the action_hide
        // branch swaps between.
        MenuItem item2 = menu.getItem(2);
        if (SettingKey.SHOW_DETAIL_SCORES.asBoolean())
            item2.setIcon(R.drawable.ic_visibility);
        else
            item2.setIcon(R.drawable.ic_visibility_off);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            FirebaseAnalytics.getInstance(getApplication()).logEvent("share_scoreboard", null);
            Bitmap headerScreenshot;
            LinearLayout header = findViewById(R.id.header_layout);
            // The header is captured at its current laid-out size. Bitmap.createBitmap throws on a
            // zero width or height, so the header must already have been laid out.
            headerScreenshot = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(headerScreenshot);
            header.draw(canvas);
            RecyclerView recyclerView = findViewById(R.id.rv_scoreboard);
            // Scrolling to the first row before measuring makes the capture start at the top of
            // the list.
            Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(0);
            // The width is fixed to the current width with EXACTLY and the height is UNSPECIFIED.
            // The measured height can therefore exceed the visible height, and the table bitmap
            // takes that measured height.
            recyclerView.measure(
                    View.MeasureSpec.makeMeasureSpec(scoreboardRecycler.getWidth(),
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            Bitmap tableScreenshot = null;
            // If either size is zero, no table bitmap is made and tableScreenshot stays null, so
            // MergeAndShareTask can receive null as its second image.
            if (recyclerView.getWidth() != 0 && recyclerView.getMeasuredHeight() != 0) {
                tableScreenshot = Bitmap.createBitmap(
                        recyclerView.getWidth(),
                        recyclerView.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(tableScreenshot);

                recyclerView.draw(canvas2);
            }
            // Both views are drawn here, on the main thread. Only the merging and sharing run on a
            // new plain thread.
            Thread t = new Thread(new MergeAndShareTask(this, headerScreenshot, tableScreenshot));
            t.start();
            // Only the share branch consumes the event here; the other branches fall through to
            // super.
            return true;
        } else if (item.getItemId() == R.id.action_add_player) {
            Intent iAddNewPlayer = new Intent(this, AddPlayerActivity.class);
            // The game id and current round go as extras. The result returns through
            // reentryLauncher and its OnResultOkCallback.
            iAddNewPlayer.putExtra("key_game_id", gameId);
            iAddNewPlayer.putExtra("key_round_number", roundNumber);
            reentryLauncher.launch(iAddNewPlayer, null);
        } else if (item.getItemId() == R.id.action_hide) {
            if (SettingKey.SHOW_DETAIL_SCORES.asBoolean()) {
                item.setIcon(R.drawable.ic_visibility_off);
                // The setting is stored as the string "false" or "true" under
                // key_show_detail_score. apply updates the in-memory preferences at once and
                // writes to disk in the background. loadAll then refreshes the store before the
                // setting is read again below.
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
            // This must run before updateScoreTexts. The detail TextViews are only looked up while
            // the setting is on, so after turning it on from an off start they would still be null
            // without this rebind.
            bindDetailViews();
            updateScoreTexts();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call queues one ScoreBoardLoadTask. Because the executor has a single thread, repeated
     * calls run one after another in call order and never overlap.
     */
    public final void loadScores() {
        // Only submit while the loader executor still accepts work
        if (!loaderExecutor.isShutdown() && !loaderExecutor.isTerminated()) {
            // Once onDestroy has shut the executor down, execute would throw
            // RejectedExecutionException, so the check above skips the submission.
            loaderExecutor.execute(new ScoreBoardLoadTask(this));
        }
    }

    @Override
    public void onDestroy() {
        // The flag is volatile, so a write here is visible to the loader thread. It is set before
        // shutdown, so a task that is still running can see it.
        destroyed = true;
        // shutdown lets a running task finish, refuses new ones, and does not interrupt.
        loaderExecutor.shutdown();
        // A null token removes every pending callback and message on uiHandler, so nothing queued
        // there runs after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built with the activity, using threads from ScoreBoardThreadFactory.INSTANCE.
     */
    public final ExecutorService loaderExecutor =
            Executors.newSingleThreadExecutor(ScoreBoardThreadFactory.INSTANCE);

    public volatile boolean destroyed = false;

    public RecyclerView scoreboardRecycler;
    public final List<ScoreItem> rowsCopy = new ArrayList<>();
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
        // The handler is created before the game-id check, so onDestroy can clear it even when
        // onCreate returned early.
        uiHandler = new Handler(getMainLooper());

        //Check if failed to get value then avoid rendering anything.
        gameId = getIntent().getLongExtra("key_game_id", 0);
        // 0 is the default when the extra is missing. In that case no content view is set and
        // every view field stays null.
        if (gameId == 0)
            return;

        setContentView(R.layout.activity_score_board);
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

        headerLayout = findViewById(R.id.header_layout);
        scoreboardRecycler = findViewById(R.id.rv_scoreboard);
        scoreboardRecycler.setHasFixedSize(true);
        scoreAdapter = new ScoreCellAdapter(rows);
        // Stable ids must be set before setAdapter, because RecyclerView throws if this changes
        // while the adapter has observers.
        scoreAdapter.setHasStableIds(true);

        // columnLayoutManager is built at construction with two spans.
        scoreboardRecycler.setLayoutManager(columnLayoutManager);
        scoreboardRecycler.setAdapter(scoreAdapter);

        addRoundButton = findViewById(R.id.btn_add_round);
        // Add round uses DelegatingClickListener with 1, while the other two buttons call onClick
        // directly; onClick still matches btn_add_round by id.
        addRoundButton.setOnClickListener(new DelegatingClickListener(this, 1));
        reentryButton = findViewById(R.id.btn_reentry);
        reentryButton.setOnClickListener(this::onClick);
        editScoreButton = findViewById(R.id.btn_edit_score);
        editScoreButton.setOnClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(ScoreBoardViewModel.class);
        // ownerId is set before the first load is submitted.
        viewModel.ownerId = gameId;
        loadScores();
    }

    /**
     * Looks up the detail header on every call and shows it only while the setting is on. The five
     * detail TextViews are assigned only in that case, so they stay null until the setting is
     * first seen on.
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

    public int roundNumber;

    public ScoreCellAdapter scoreAdapter;
    public LinearLayout headerLayout;

    //Components set by user visibility settings
    public View toolbarLayout;
    public TextView gameScoreText;
    public TextView openCountText;
    public TextView middleDropText;
    public TextView fullCountText;
    public TextView roundNumberText;
    public TextView titleText;
    public Navigator navigator;

    /**
     * Both launchers are registered in field initializers, that is during construction and before
     * the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> reentryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new OnResultOkCallback(this));
    public ActivityResultLauncher<Intent> addPlayerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MultiCallbackHandler(this));
    public final GridLayoutManager columnLayoutManager = new GridLayoutManager(this, 2);

    /**
     * Needs viewModel.summary to be non-null. The rounds line shows roundNumber, not a value from
     * the summary.
     */
    public final void updateScoreTexts() {
        // With maxScore 201 and roundNumber 3, for example, the lines read "Game Score: 201" and
        // "Rounds Completed: 3".
        Game i = viewModel.summary;
        titleText.setText(i.name);
        // The detail texts are written only while the setting is on, because only then were their
        // views bound.
        if (SettingKey.SHOW_DETAIL_SCORES.asBoolean()) {
            gameScoreText.setText(new StringBuilder("Game Score: ").append(i.maxScore).toString());
            openCountText.setText(new StringBuilder("Open drop: ").append(i.openCount).toString());
            middleDropText.setText(new StringBuilder("Middle drop: ").append(i.middleCount).toString());
            fullCountText.setText(new StringBuilder("Full count: ").append(i.fullCount).toString());
            roundNumberText.setText(new StringBuilder("Rounds Completed: ").append(roundNumber).toString());
        }
    }


    public final void showMessage(String text) {
        // Tapping the no-op action still closes the snackbar.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.setAction("DISMISS", NoOpClickListener2.INSTANCE);
        snackbar.show();
    }

    /**
     * Add round and edit score open the same screen through openAddRound, differing only in the
     * boolean flag, and both report back through addPlayerLauncher. Re-entry reports back through
     * reentryLauncher.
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
}
