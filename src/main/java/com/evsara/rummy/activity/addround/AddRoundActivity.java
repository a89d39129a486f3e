/*
 * Reads the game id, round number and edit flag from the intent, then loads the game on the
 * screen's own single-thread executor while observing the players' totals. GameObserver and
 * RoundObserver hand those totals, and when editing the round's saved rows, to tasks on that same
 * executor, and buildRows swaps the new rows in on the UI thread. onClick turns the rows into
 * Round objects, counts the players still below the game's limit and submits the rounds once to
 * the view model's executor. The finished observer and the ad listener are registered before any
 * save can happen.
 */
package com.evsara.rummy.activity.addround;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.InterstitialAdManager;
import app.rummy.listeners.ActionRunnable;
import app.rummy.listeners.AddRoundLoadTask;
import app.rummy.listeners.AddRoundSaveTask;
import app.rummy.listeners.GameViewModel;
import app.rummy.listeners.MultiCallbackHandler;
import app.rummy.listeners.NamedThreadFactory;
import app.rummy.listeners.RoundRowCollector;
import app.rummy.listeners.RoundScore;
import app.rummy.listeners.RoundScoreAdapter;
import app.rummy.listeners.RowMatchPredicate;
import app.rummy.listeners.SaveScoresTask;
import app.rummy.listeners.SessionMapper;
import app.rummy.listeners.ShowScoreToggleListener;
import app.rummy.listeners.TransportCallbackHandler;
import app.rummy.listeners.ViewClickDispatcher;
import app.settings.SettingKey;
import app.settings.SettingsStore;
import app.ui.BaseActivity;
import di.AppComponent;
import model.GameWithDetails;
import model.PlayerScore;
import model.Round;

/**
 * Enters the scores of the next round, or edits the last one: a row per player, saved as one round
 * row each. The score board gets the winner's name back when only one player is left below the
 * limit.
 */
public class AddRoundActivity extends BaseActivity {
    /**
     * The same list the adapter shows; buildRows clears it on the UI thread before
     * RoundRowCollector refills it.
     */
    public final List<RoundScore> rows = new ArrayList<>();
    /**
     * Set on the executor by the task queued in onCreate; onClick reads game.game.maxScore from
     * it.
     */
    public GameWithDetails game;
    /**
     * The rows already saved for the round being edited; while null, each row is saved with id 0
     * and no re-entry mark.
     */
    public List<Round> savedScores;
    public RoundScoreAdapter adapter;
    public SettingsStore settingsRepo;
    public boolean isEditMode;
    /**
     * Stays -1 when the intent has no round number. A new round is saved as roundIndex + 1 and an
     * edit keeps roundIndex: with 3, a new round becomes 4.
     */
    public int roundIndex;
    public InterstitialAdManager adManager;
    public String winnerName;
    public GameViewModel viewModel;
    public long gameId;
    /** Loads and row building run here in order, so the game is read before any row is built. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(NamedThreadFactory.ADD_ROUNDS);
    /**
     * Set only after every row has parsed, so a second tap on save does nothing; a rejected entry
     * leaves it false so the user can correct it and tap again.
     */
    public boolean submitted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_round);
        gameId = getIntent().getLongExtra("key_game_id", -1);
        roundIndex = getIntent().getIntExtra("key_round_number", -1);
        isEditMode = getIntent().getBooleanExtra("key_edit_round", false);
        // Without a game id there is nothing to load, so the screen closes before any component,
        // adapter or observer is set up.
        if (gameId == -1) {
            finish();
            return;
        }
        AppComponent.ActivityComponentImpl component = getActivityComponent();
        settingsRepo = component.appComponent.settingsStoreProvider.get();
        adManager = component.adManagerProvider.get();
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        // Editing moves the player to draw on from the previous holder, not the current one.
        viewModel.editMode = isEditMode;

        adapter = new RoundScoreAdapter(rows, viewModel);
        // The switch below starts from the same stored setting, so the toggle and the adapter
        // agree.
        adapter.chipsVisible = SettingKey.SHOW_SCORE_OPTIONS.asBoolean();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CompoundButton scoreOptions = findViewById(R.id.switch_score_options);
        scoreOptions.setChecked(adapter.chipsVisible);
        scoreOptions.setOnCheckedChangeListener(new ShowScoreToggleListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new ViewClickDispatcher(this, 0));

        viewModel.finished.observe(this, new MultiCallbackHandler(this));
        // The listener is in place before loadAd, so no ad callback can arrive without it.
        adManager.setListener(new TransportCallbackHandler(this));
        adManager.loadAd();

        executor.execute(() -> game = viewModel.repository.gameDao.getGameDetails(gameId));
        // switchMap swaps the inner source whenever the observed game emits, and GameObserver
        // receives the players' totals that SessionMapper produces for it.
        Transformations.switchMap(viewModel.repository.observeGame(gameId), new SessionMapper(viewModel))
                .observe(this, new GameObserver(this));
    }

    /**
     * Rebuilds the rows from the players' totals and, when editing, the round's saved rows; called
     * on the executor, the rows change on the UI thread.
     */
    public static void buildRows(AddRoundActivity activity, List<PlayerScore> players, List<Round> scores) {
        // Clearing and refilling on the UI thread keeps the list from changing while the adapter
        // reads it.
        activity.runOnUiThread(() -> {
            activity.rows.clear();
            players.forEach(new RoundRowCollector(activity, scores));
            new ActionRunnable(activity, 0).run();
        });
    }

    public void onClick(View view) {
        if (submitted) return;
        List<Round> rounds = new ArrayList<>();
        int remaining = 0;
        String lastBelowLimit = null;
        for (RoundScore row : rows) {
            int score;
            // Rows of view type 2 take no entry: they are stored with the -9999 marker and left
            // out of the below-limit count.
            if (row.viewType == 2) {
                score = -9999;
            } else {
                // Any other row must hold an integer; an empty or non-numeric entry shows a
                // snackbar and stops the whole save, with nothing submitted.
                try {
                    score = Integer.parseInt(row.enteredScore);
                } catch (NumberFormatException e) {
                    Snackbar.make(findViewById(android.R.id.content), "Enter valid score", Snackbar.LENGTH_LONG).show();
                    return;
                }
            }
            // With no saved scores every row counts as new; otherwise RowMatchPredicate picks that
            // row's saved entry.
            Optional<Round> saved = savedScores == null ? Optional.empty()
                    : savedScores.stream().filter(new RowMatchPredicate(row)).findFirst();
            // An edit replaces the round's own rows, so they keep their ids and re-entry marks.
            Round round = new Round(saved.isPresent() ? saved.get().roundId : 0, gameId, row.playerId, score,
                    isEditMode ? roundIndex : roundIndex + 1, saved.isPresent() && saved.get().reEntered, row.optionKind);
            round.isEdited = isEditMode;
            rounds.add(round);
            if (row.viewType != 2) {
                // before is the score this row had in the round being replaced, so an edit does
                // not count the old score twice, and a -9999 marker counts as 0. Example:
                // row.score 90, old 20, new 15, limit 101 gives 90 - 20 + 15 = 85 < 101, so the
                // player is still below the limit.
                int before = saved.isPresent() && saved.get().score != -9999 ? saved.get().score : 0;
                if (row.score - before + score < game.game.maxScore) {
                    remaining++;
                    lastBelowLimit = row.playerName;
                }
            }
        }
        submitted = true;
        // A name is set only when exactly one player stays below the limit; zero or several leave
        // winnerName null.
        winnerName = remaining == 1 ? lastBelowLimit : null;
        viewModel.executor.submit(new SaveScoresTask(viewModel, rounds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown still lets tasks already queued run, but accepts no new ones.
        executor.shutdown();
    }

    /** The players' totals: the rows are built from them, and from the round's rows when editing. */
    public class GameObserver implements Observer<List<PlayerScore>> {
        public final AddRoundActivity activity;
        /**
         * Makes the edit path observe the round's rows only once, however often the totals change;
         * later totals never reach the RoundObserver, which keeps the first copy.
         */
        public boolean observingRound;

        public GameObserver(AddRoundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(List<PlayerScore> players) {
            // The task gets its own copy instead of the list the LiveData delivered.
            List<PlayerScore> copy = new ArrayList<>(players);
            if (!activity.isEditMode) {
                // A new round needs no saved rows, so each change of the totals queues a rebuild.
                // activity.game is read when the task runs, after the load queued in onCreate.
                activity.executor.execute(() -> new AddRoundLoadTask(this, copy, activity.game).run());
            } else if (!observingRound) {
                observingRound = true;
                activity.viewModel.repository.roundDao.observeByGameAndRound(activity.gameId, activity.roundIndex)
                        .observe(activity, new RoundObserver(activity, copy));
            }
        }
    }

    /** The saved rows of the round being edited. */
    public class RoundObserver implements Observer<List<Round>> {
        public final AddRoundActivity activity;
        public final List<PlayerScore> players;

        public RoundObserver(AddRoundActivity activity, List<PlayerScore> players) {
            this.activity = activity;
            this.players = players;
        }

        @Override
        public void onChanged(List<Round> rounds) {
            // Each change of the round's saved rows queues a rebuild with the players taken from
            // the first change of the totals.
            activity.executor.execute(new AddRoundSaveTask(this, players, rounds));
        }
    }
}
