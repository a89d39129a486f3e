/*
 * Lets the user choose which players re-enter a game at a given round, reading the game id and
 * round from the intent extras. The round's players are paired with the ids from
 * observeUnscoredPlayerIds. The first complete pair is filtered, and each candidate goes to
 * GroupingConsumer. adjustedScore is taken from the highest score that passes AdjustScoreFilter.
 * On submit, each checked player becomes a Round row, saved by ReEntrySaveTask together with
 * adjustedScore.
 */
package com.evsara.rummy.activity.reentry;

import model.Round;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Transformations;

import com.evsara.rummy.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import app.settings.PairLiveData;

import app.ui.BaseActivity;

import app.rummy.ui.ActivityResultCallbacks;

import app.observers.GroupingConsumer;

import reentry.AdjustScoreFilter;
import app.scoreboard.NotInListFilter;
import app.scoreboard.DescendingScoreComparator;
import reentry.ReEntryCandidateFilter;
import reentry.ReEntrySaveTask;
import reentry.ReEntryViewModel;
import app.rummy.listeners.SessionMapper;

import common.LoadingObserver;

import ads.InterstitialAdManager;

import di.AppComponent;

import model.Game;
import model.PlayerScore;

public class ReEntryActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Keyed by player id; onClick turns each checked box into a Round.
     */
    public final Map<Integer, CheckBox> checkBoxes = new HashMap<>();
    public ReEntryViewModel viewModel;
    public long gameId;
    public int roundNumber;
    public PairLiveData<List<PlayerScore>, List<Long>> combinedSource;
    public InterstitialAdManager adManager;
    public int adjustedScore;
    public LinearLayout reEntryLayout;
    /**
     * Blocks repeated submits; it is cleared only when nothing was selected.
     */
    public boolean submitting;
    public TextView adjustScoreText;
    public FrameLayout progressLayout;

    public Observer<Game> gameRecordObserver = new Observer<Game>() {
        @Override
        public void onChanged(Game gameRecord) {
            // The same record goes into both game and currentGame on every change.
            ReEntryViewModel vm = ReEntryActivity.this.viewModel;
            vm.game = gameRecord;
            vm.currentGame = gameRecord;
        }
    };

    public Observer<Pair<List<PlayerScore>, List<Long>>> playersPairObserver = new Observer<Pair<List<PlayerScore>, List<Long>>>() {
        @Override
        public void onChanged(Pair<List<PlayerScore>, List<Long>> listListPair) {
            List<PlayerScore> players = listListPair.first;
            List<Long> reEnters = listListPair.second;
            if (players == null || reEnters == null) return;
            // Keeps the players that pass NotInListFilter over the re-entered ids and also pass
            // ReEntryCandidateFilter.
            List<PlayerScore> collect = (List<PlayerScore>) players.stream()
                    .filter(new NotInListFilter(reEnters))
                    .filter(new ReEntryCandidateFilter(ReEntryActivity.this))
                    .collect(Collectors.toList());

            // Scores are sorted highest first and the first one passing AdjustScoreFilter is
            // taken; get() throws NoSuchElementException if none passes. For example, with scores
            // 80, 65 and 40, if 80 fails the filter and 65 passes, adjustedScore is 65, or 66 when
            // reEntryPlusOne is set.
            PlayerScore nextLosingPlayer = (PlayerScore) players.stream()
                    .sorted(DescendingScoreComparator.INSTANCE)
                    .filter(new AdjustScoreFilter(ReEntryActivity.this))
                    .findFirst().get();
            adjustedScore = nextLosingPlayer.score;
            // viewModel.game must already be set by gameRecordObserver, which onCreate registers
            // first.
            if (viewModel.game.reEntryPlusOne) {
                adjustedScore += 1;
            }
            adjustScoreText.setText(
                    new StringBuilder().append("Adjust score to: ")
                            .append(adjustedScore)
                            .toString());

            Consumer<PlayerScore> scoreConsumer = new GroupingConsumer(ReEntryActivity.this, 1);
            collect.forEach(scoreConsumer);

            combinedSource.removeObserver(this);
        }
    };

    public Observer<Boolean> loadingObserver = new LoadingObserver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_entry);

        if (actionBar != null) {
            getSupportActionBar().setTitle("Re Enter");
        }

        AppComponent.ActivityComponentImpl component = getActivityComponent();
        adManager = component.adManagerProvider.get();
        // Missing extras default to -1. The early return below then leaves viewModel null and no
        // views or observers set up.
        gameId = getIntent().getLongExtra("key_game_id", -1);
        roundNumber = getIntent().getIntExtra("round_number", -1);

        if (gameId == -1 || roundNumber == -1) {
            return;
        }

        reEntryLayout = findViewById(R.id.reenter_layout);

        Button btnSubmitReentry = findViewById(R.id.btn_submit_reentry);
        // The click is routed to onClick, which checks the button id itself.
        btnSubmitReentry.setOnClickListener(this::onClick);
        adjustScoreText = findViewById(R.id.tv_adjust_score);
        progressLayout = findViewById(R.id.progress_layout);

        viewModel = new ViewModelProvider(this).get(ReEntryViewModel.class);

        viewModel.repository.gameDao.observeGame(gameId).observe(this, gameRecordObserver);

        ReEntryViewModel vm = viewModel;
        // switchMap reruns SessionMapper each time the game record changes, switching to the new
        // player source.
        LiveData roundPlayers = Transformations.switchMap(vm.repository.gameDao.observeGame(gameId), new SessionMapper(vm));
        LiveData reEnteredPlayers = vm.repository.roundDao.observeUnscoredPlayerIds(gameId);
        // Pairs both sources so that playersPairObserver sees them together.
        combinedSource = new PairLiveData<>(roundPlayers, reEnteredPlayers);

        combinedSource.observe(this, playersPairObserver);

        viewModel.loading.observe(this, loadingObserver);

        adManager.setListener(new ActivityResultCallbacks(this));
        // The listener is set before loadAd so that the load result reaches it.
        adManager.loadAd();

    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit_reentry) {
            // Ignores taps while a save is pending.
            if (submitting) return;
            submitting = true;

            Iterator<Integer> iterator = checkBoxes.keySet().iterator();
            List<Round> toSave = new ArrayList<>();
            while (iterator.hasNext()) {
                Integer playerId = iterator.next();
                CheckBox checkBox = checkBoxes.get(playerId);
                if (checkBox != null && checkBox.isChecked()) {
                    // Each row uses the game id from viewModel.game and the round number from the
                    // intent.
                    Round round = new Round(0L, viewModel.game.gameId, playerId, 0, roundNumber, true);
                    toSave.add(round);
                }
            }

            // With nothing checked, submitting is reset so the user can try again, and a snackbar
            // asks for a selection.
            if (toSave.size() == 0) {
                submitting = false;
                Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                        "Select the players to re enter", Snackbar.LENGTH_LONG).show();
                return;
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                ReEntryViewModel vm = viewModel;
                // The save runs on the view model's executor, carrying the adjustedScore computed
                // in playersPairObserver.
                vm.executor.submit(new ReEntrySaveTask(vm, toSave, adjustedScore));
            }
        }
    }
}
