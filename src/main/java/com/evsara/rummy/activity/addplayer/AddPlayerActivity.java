/*
 * Screen for adding players to a game at a given round with a starting score. It reads the game id
 * and round from the intent and finishes at once if either is missing, then observes the game, the
 * game's players, the scores and the loading flag through a view model. Picking players opens a
 * dialog fragment seeded with the current selection and the available players; the chosen list
 * comes back through onSelectionChanged and is shown as chips. Adding submits a task to the view
 * model's executor with the selection and the parsed score. An interstitial ad is loaded and
 * follows the activity's lifecycle.
 */
package com.evsara.rummy.activity.addplayer;

import addplayers.AddPlayerViewModel;
import addplayers.AddPlayersTask;
import addplayers.PlayerChipAdder;
import addplayers.ScoreFilter;
import addplayers.ScoreIconClickListener;
import addplayers.ScoreValue;

import ads.InterstitialAdManager;
import app.rummy.listeners.SessionMapper;
import app.rummy.ui.ActivityResultCallbacks;
import common.LoadingObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.playerlist.PlayerListFragment;
import app.ui.BaseActivity;

import com.evsara.rummy.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import crashlog.CrashLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import model.Game;
import model.Player;
import model.PlayerScore;

public class AddPlayerActivity extends BaseActivity implements PlayerListFragment.PlayerSelectListener
{
    /**
     * The round value 0; on that round the score field is prefilled with this value, and the
     * positive-score rule in onClick does not apply.
     */
    public static final int DEFAULT_ROUND;
    /**
     * Stays null until the players observer first fires; until then the select button does
     * nothing.
     */
    public List<Player> availablePlayers;
    public ChipGroup chipGroup;
    public InterstitialAdManager adManager;
    public long gameId;
    public int roundNumber;
    public FrameLayout progressLayout;
    public final List<Player> selectedPlayers;
    public EditText scoreInput;
    public AddPlayerViewModel viewModel;
    public final Observer<Game> gameObserver;
    public final Observer<List<Player>> playersObserver;
    public final Observer<Boolean> loadingObserver;
    public final Observer<List<PlayerScore>> scoresObserver;
    
    public AddPlayerActivity() {
        this.selectedPlayers = new ArrayList<Player>();
        // Copies each game update into the view model's three fields; gameLiveData is the source
        // that the switchMap in onCreate follows to load scores.
        this.gameObserver = new Observer<Game>() {
            @Override
            public void onChanged(final Game gameRecord) {
                final AddPlayerViewModel viewModel = AddPlayerActivity.this.viewModel;
                viewModel.game = gameRecord;
                viewModel.gameLiveData.setValue(gameRecord);
                viewModel.currentGame = gameRecord;
            }
        };
        this.playersObserver = new Observer<List<Player>>() {
            @Override
            public void onChanged(final List<Player> list) {
                AddPlayerActivity.this.availablePlayers = list;
            }
        };
        this.scoresObserver = new Observer<List<PlayerScore>>() {
            @Override
            public void onChanged(final List<PlayerScore> list) {
                // Takes the highest score among the entries ScoreFilter keeps and shows it as the
                // default start score; if none pass, the field keeps its current text.
                final Optional<PlayerScore> max = list.stream().filter(new ScoreFilter(AddPlayerActivity.this, 0)).max(Comparator.comparingInt(ScoreValue.INSTANCE));
                if (max.isPresent()) {
                    AddPlayerActivity.this.scoreInput.setText(String.valueOf(max.get().score));
                }
            }
        };
        this.loadingObserver = new LoadingObserver(this, 0);
    }

    public final void showSnackbar(final String s) {
        Snackbar.make(this.getWindow().getDecorView().findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSelectionChanged(final List<Player> list) {
        // The dialog may hand back this very list, so it is copied before the selection is reset.
        final List<Player> chosen = new ArrayList<Player>(list);
        this.selectedPlayers.clear();
        this.selectedPlayers.addAll(chosen);
        this.chipGroup.removeAllViews();
        this.selectedPlayers.forEach(new PlayerChipAdder(this));
    }
    
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.btn_select_players) {
            if (this.availablePlayers != null) {
                final FragmentManager fragmentManager = this.getSupportFragmentManager();
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment gets the current selection, and its pendingPlayers is cleared
                // before the available players are added, so only this list is offered.
                final PlayerListFragment instance = PlayerListFragment.newInstance(2, this.selectedPlayers);
                final List<Player> list = this.availablePlayers;
                instance.pendingPlayers.clear();
                instance.pendingPlayers.addAll(list);
                instance.show(transaction, "dialog");
            }
        }
        else if (id == R.id.btn_add_players) {
            // Checks run in order: selection, then the parsed score, then the round rule; each
            // failure shows a snackbar and returns before anything is submitted.
            if (this.selectedPlayers.size() == 0) {
                this.showSnackbar("Select at least one player");
                return;
            }
            final int startScore;
            try {
                // A blank or non-numeric entry such as 12a makes parseInt throw
                // NumberFormatException, which is reported instead of submitting.
                startScore = Integer.parseInt(this.scoreInput.getText().toString());
            }
            catch (NumberFormatException ex) {
                ex.printStackTrace();
                this.showSnackbar("Enter valid score");
                return;
            }
            // After round 0 the start score must be at least 1: round 2 with score 0 is rejected,
            // while round 0 with score 0 or a negative score is accepted.
            if (this.roundNumber > 0 && startScore <= 0) {
                this.showSnackbar("Score should not be less than 0");
                return;
            }
            this.progressLayout.setVisibility(View.VISIBLE);
            this.viewModel.executor.submit(new AddPlayersTask(this.viewModel, this.selectedPlayers, startScore));
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_player);
        this.adManager = this.getActivityComponent().adManagerProvider.get();
        // 0 and -1 are the values used when an extra is missing, and the check below treats them
        // as missing.
        this.gameId = this.getIntent().getLongExtra("key_game_id", 0L);
        this.roundNumber = this.getIntent().getIntExtra("key_round_number", -1);
        if (this.gameId == 0L || this.roundNumber == -1) {
            CrashLogger.getInstance().log("AddPlayerActivity->gameId:" + this.gameId + ",roundNumber:" + this.roundNumber);
            // finish does not end onCreate, so the return is needed to skip binding views,
            // attaching observers and loading the ad.
            this.finish();
            return;
        }
        this.chipGroup = this.findViewById(R.id.chipGroup);
        this.scoreInput = this.findViewById(R.id.edt_enter_score);
        this.scoreInput.setAlpha(0.5f);
        ((TextInputLayout)this.findViewById(R.id.edt_score_layout)).setEndIconOnClickListener(new ScoreIconClickListener(this, 0));
        // In round 0 the score is prefilled with that round value; in later rounds the field is
        // left for the scores observer to fill.
        if (this.roundNumber == AddPlayerActivity.DEFAULT_ROUND) {
            this.scoreInput.setText(String.valueOf(AddPlayerActivity.DEFAULT_ROUND));
        }
        this.progressLayout = this.findViewById(R.id.progress_layout);
        this.viewModel = new ViewModelProvider(this).get(AddPlayerViewModel.class);
        // The ids are set on the view model before any observer is attached, since the repository
        // queries below read viewModel.gameId.
        this.viewModel.gameId = this.gameId;
        this.viewModel.roundNumber = this.roundNumber;
        this.viewModel.repository.observeGame(this.viewModel.gameId).observe(this, this.gameObserver);
        this.viewModel.repository.playerDao.observeByGameId(this.viewModel.gameId).observe(this, this.playersObserver);
        // Each game set on gameLiveData is mapped by SessionMapper to a source of scores;
        // switchMap drops the previous source, so only the latest game's scores reach
        // scoresObserver.
        Transformations.switchMap(this.viewModel.gameLiveData, new SessionMapper(this.viewModel)).observe(this, this.scoresObserver);
        this.viewModel.loading.observe(this, this.loadingObserver);
        if (this.actionBar != null) {
            this.getSupportActionBar().setTitle("Add Players");
        }
        // The listener is set before loadAd so that callbacks from this load reach it.
        this.adManager.setListener(new ActivityResultCallbacks(this));
        this.adManager.loadAd();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad manager is destroyed with the activity, just as it is paused and resumed with it
        // below.
        this.adManager.destroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        this.adManager.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.adManager.onResume();
    }
    
    static {
        DEFAULT_ROUND = 0;
    }
}
