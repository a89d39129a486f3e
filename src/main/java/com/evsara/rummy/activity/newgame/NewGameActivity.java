/*
 * Builds a new game from the form bound to NewGameViewModel, checks the score fields against each
 * other, saves the chosen values to the settings store, and hands the game to NewGameSaveTask on
 * the view model's executor. Players are picked in a PlayerListFragment dialog, and the selection
 * comes back through onSelectionChanged into vm.games. The activity also runs an interstitial ad
 * manager and, depending on a setting, a banner ad. onCreate must run first, because it sets
 * binding, viewModel and adManager, which every other method reads.
 */
package com.evsara.rummy.activity.newgame;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evsara.rummy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import common.MessageObserver;

import app.settings.SettingKey;
import app.settings.SettingsStore;

import app.ui.BaseActivity;
import app.ui.Navigator;

import app.observers.DispatchObserver;

import ads.InterstitialAdManager;

import ui.newgame.AutoGenerateNameObserver;
import ui.newgame.BannerAdListener;
import ui.newgame.GameNameLayoutObserver;
import ui.newgame.NewGameReadyListener;
import ui.newgame.NewGameSaveTask;
import ui.newgame.NewGameViewModel;
import ui.newgame.ScoreLayoutObserver;

import app.databinding.NewGameBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.playerlist.PlayerListFragment;

import di.AppComponent;

import model.Player;

public class NewGameActivity extends BaseActivity implements PlayerListFragment.PlayerSelectListener {

    public static final int DEFAULT_VALUE = 0;
    private static final String TAG = "NewGameActivity";

    public final List<Player> players = new ArrayList<>();
    public NewGameViewModel viewModel;
    /**
     * While set, further taps on create-game do nothing.
     */
    public boolean gameCreating;
    public SettingsStore gameSettings;
    public Navigator navigator;
    public AdView adView;
    public InterstitialAdManager adManager;

    public Observer<List<Player>> playersObserver = new DispatchObserver(this, 1);

    public Observer<String> messageObserver = new MessageObserver(this);
    public NewGameBinding binding;

    @Override
    public void onSelectionChanged(List<Player> selectedPlayers) {
        NewGameViewModel vm = viewModel;
        if (selectedPlayers != null) {
            vm.games.setValue(selectedPlayers);
        }
    }

    public void onClick(View view) {
        // Only the start button inside selectPlayersBinding reacts; other views passed here are
        // ignored.
        if (view.getId() == binding.selectPlayersBinding.startButton.getId()) {
            FragmentManager fm = getSupportFragmentManager();
            // Passes 2 and the current vm.games list, which may be null before any selection.
            DialogFragment playerList = PlayerListFragment.newInstance(2, viewModel.games.getValue());
            // Show the player list as a dialog, in its own window.
            playerList.show(fm, "dialog");
        }
    }

    /**
     * Each check posts its message to gameNameLiveData, which messageObserver shows, and stops at
     * the first failure. The limits, in order, are: game score above 0, open drop below game
     * score, middle drop from open drop up to game score, full count from middle drop up to game
     * score, at least 2 players, and a non-empty name. For example, game 101, open 20, middle 40
     * and full 80 pass; open 101 fails.
     */
    public void onClickCreateGame(View v) {
        // Returns without touching the UI if onCreate has not created the view model yet.
        if (viewModel == null) return;
        if (!gameCreating) {
            gameCreating = true;
            // The progress indicator replaces the button before any validation runs.
            binding.progressIndicator.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.GONE);
            int gameScore = 0;
            NewGameViewModel vm = viewModel;
            try {
                String gameScoreText = vm.gameScore.getValue();
                // Integer.parseInt throws NumberFormatException for null, empty or non-numeric
                // text such as "abc", so all of these reach the catch below.
                gameScore = Integer.parseInt(gameScoreText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vm.gameNameLiveData.setValue("Invalid game score");
                return;
            }

            // Zero and negative scores are rejected.
            if (gameScore <= 0) {
                vm.gameNameLiveData.setValue("Game score should be greater than 0");
                return;
            }

            int openDrop = 0;
            try {
                String openDropText = vm.openDrop.getValue();
                openDrop = Integer.parseInt(openDropText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vm.gameNameLiveData.setValue("Invalid open drop score");
                return;
            }

            // The comparison is strict, so an open drop equal to the game score is rejected.
            if (openDrop >= gameScore) {
                vm.gameNameLiveData.setValue("Open drop score should be less than game score");
                return;
            }

            int middleDrop = 0;
            try {
                String middleDropText = vm.middleDrop.getValue();
                middleDrop = Integer.parseInt(middleDropText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vm.gameNameLiveData.setValue("Invalid middle drop score");
                return;
            }

            // A middle drop equal to the game score passes; only a larger value fails.
            if (middleDrop > gameScore) {
                vm.gameNameLiveData.setValue("Middle drop score should be less than game score");
                return;
            }

            // A middle drop equal to the open drop is allowed.
            if (middleDrop < openDrop) {
                vm.gameNameLiveData.setValue("Middle drop score should be greater than open drop count");
                return;
            }
            int fullCount = 0;
            try {
                String fullCountText = vm.fullCount.getValue();
                fullCount = Integer.parseInt(fullCountText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vm.gameNameLiveData.setValue("Invalid full count");
                return;
            }
            // As with the middle drop, a full count equal to the game score passes.
            if (fullCount > gameScore) {
                vm.gameNameLiveData.setValue("Full count score should be less than game score");
                return;
            }
            if (fullCount < middleDrop) {
                vm.gameNameLiveData.setValue("Full count score should be greater than middle drop count");
                return;
            }

            // Unboxing requires adjustReEntryScore to hold a non-null value.
            boolean adjustReEntryScore = vm.adjustReEntryScore.getValue();

            // This local list shadows the players field.
            List<Player> players = vm.games.getValue();
            if (players == null || players.size() < 2) {
                vm.gameNameLiveData.setValue("Select at least 2 players");
                return;
            }

            // The pattern gives the month abbreviation, two-digit day, year, then 12-hour time
            // with an AM/PM marker, in the device locale.
            final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy - hh:mm a",
                    Locale.getDefault());
            vm.startDate = new Date();

            Boolean autoGenerateName = SettingKey.AUTO_GENERATE_GAME_NAME.asBoolean();
            // When the setting is on, the formatted start time overwrites the name in nameError.
            // That text is never empty, so the check below then always passes.
            if (autoGenerateName) {
                vm.nameError.setValue(sdf.format(vm.startDate));
            }

            if (TextUtils.isEmpty(vm.nameError.getValue())) {
                vm.gameNameLiveData.setValue("Enter a valid game name");
                return;
            }
            String gameName = vm.nameError.getValue();
            // Unboxing requires setScoreDefault to hold a non-null value.
            Boolean setScoreDefault = vm.setScoreDefault.getValue();
            // When checked, the four validated scores are saved as defaults. Both branches then
            // write the flag text under "key_set_default" directly through the SharedPreferences
            // editor and call notifyChanged afterwards.
            if (setScoreDefault) {
                vm.repository.saveValue(SettingKey.OPEN_DROP, String.valueOf(openDrop));
                vm.repository.saveValue(SettingKey.MIDDLE_DROP, String.valueOf(middleDrop));
                vm.repository.saveValue(SettingKey.FULL_COUNT, String.valueOf(fullCount));
                vm.repository.saveValue(SettingKey.GAME_SCORE, String.valueOf(gameScore));
                SettingsStore store = vm.repository;
                SettingKey key = SettingKey.SET_SCORE_DEFAULT;
                SharedPreferences.Editor editor = store.preferences.sharedPreferences.edit();
                editor.putString("key_set_default", "true");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                store.notifyChanged();
            } else {
                SettingsStore store = vm.repository;
                SettingKey key = SettingKey.SET_SCORE_DEFAULT;
                SharedPreferences.Editor editor = store.preferences.sharedPreferences.edit();
                editor.putString("key_set_default", "false");
                editor.apply();
                store.notifyChanged();
            }
            // The re-entry choice is saved whether or not the scores became defaults. After that,
            // the game is submitted with the validated integers and the name read above.
            SettingsStore store = vm.repository;
            SettingKey key = SettingKey.ADJUST_RE_ENTRY_SCORE;
            // The stored text is "true" or "false"; a null value would already have failed the
            // unboxing earlier.
            String adjustReEntryText = String.valueOf(vm.adjustReEntryScore.getValue());
            SharedPreferences.Editor editor = store.preferences.sharedPreferences.edit();
            editor.putString("key_adjust_reentry", adjustReEntryText);
            editor.apply();
            store.notifyChanged();
            // Save the new game in the background
            vm.executor.submit(new NewGameSaveTask(vm, gameName, gameScore, openDrop, middleDrop, fullCount, adjustReEntryScore));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created and given this activity before any observer is registered,
        // because the handlers and observers read binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_game);
        // Set the lifecycle owner for the binding object
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // The settings store, navigator and ad manager come from the activity's dependency
        // component.
        AppComponent.ActivityComponentImpl component = getActivityComponent();
        gameSettings = component.appComponent.settingsStoreProvider.get();
        navigator = component.navigatorProvider.get();
        adManager = component.adManagerProvider.get();

        // The check uses the actionBar field from BaseActivity, while the title is set through
        // getSupportActionBar().
        if (actionBar != null) {
            getSupportActionBar().setTitle("New Game");
        }

        // ViewModelProvider returns the same instance after a configuration change, so entered
        // values survive rotation.
        viewModel = new ViewModelProvider(this).get(NewGameViewModel.class);
        binding.setViewModel(viewModel);
        binding.gameNameBinding.setViewModel(viewModel);
        binding.scoresBinding.setViewModel(viewModel);


        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the activity is active.
        viewModel.games.observe(this, playersObserver);
        viewModel.gameNameLiveData.observe(this, messageObserver);
        viewModel.autoGenerateName.observe(this, new AutoGenerateNameObserver(this));
        viewModel.showGameNameLayout.observe(this, new GameNameLayoutObserver(this));
        viewModel.showScoreLayout.observe(this, new ScoreLayoutObserver(this));

        // The listener is set before loadAd so that the load result reaches it.
        adManager.setListener(new NewGameReadyListener(this));
        adManager.loadAd();


        // The banner loads only when SUBSCRIBE_STATE is non-zero.
        boolean showBanner = SettingKey.SUBSCRIBE_STATE.asInt() != 0;

        if (showBanner) {
            Log.d(TAG, "RummyAd AdMob Banner initAdMobBannerAd: ");
            // adView is assigned only in this branch, so it stays null otherwise; onDestroy checks
            // for that.
            adView = binding.adView;

            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is released unconditionally, so it must have been set in onCreate.
        adManager.destroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad manager follows the activity's pause and resume.
        adManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.onResume();
    }
}
