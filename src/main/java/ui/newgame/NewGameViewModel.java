/*
 * Holds the new-game form state as LiveData, along with the services the screen needs. Score
 * fields start at "0" and the auto-name and game-name-layout flags at false, while the score
 * layout starts at true. When the stored set-score-default setting is on, every field is filled
 * from the saved settings instead. The settings store, data repository and executor come from the
 * app container.
 */
package ui.newgame;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.prefs.DataRepository;
import app.settings.SettingKey;
import app.settings.SettingsStore;
import app.ui.AppViewModel;

import di.AppComponent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import model.Player;

public class NewGameViewModel extends AppViewModel {

    /**
     * Players chosen for the new game. NewGameSaveTask inserts one row per entry, and
     * TagRemovalClickListener replaces the list with an edited copy.
     */
    public final MutableLiveData<List<Player>> games;
    /**
     * Receives "success" once NewGameSaveTask has stored the game.
     */
    public final MutableLiveData<String> gameNameLiveData;
    public final MutableLiveData<String> nameError;
    public final MutableLiveData<String> gameScore;
    public final MutableLiveData<String> openDrop;
    public final MutableLiveData<String> middleDrop;
    public final MutableLiveData<String> fullCount;
    public final MutableLiveData<Boolean> adjustReEntryScore;
    public final MutableLiveData<Boolean> setScoreDefault;
    public final MutableLiveData<Boolean> autoGenerateName;
    public final MutableLiveData<Boolean> showGameNameLayout;
    public final MutableLiveData<Boolean> showScoreLayout;
    /**
     * Written by NewGameSaveTask and read by NewGameReadyListener; volatile makes a write from one
     * thread visible to reads on another.
     */
    public volatile long gameId;
    /**
     * Not set here; NewGameSaveTask passes it into the Game record as it stands.
     */
    public Date startDate;
    public SettingsStore repository;
    public DataRepository useCases;
    public ExecutorService executor;

    public NewGameViewModel(Application application) {
        super(application);
        this.games = new MutableLiveData<>();
        this.gameNameLiveData = new MutableLiveData<>();
        this.nameError = new MutableLiveData<>();
        this.gameScore = new MutableLiveData<>("0");
        this.openDrop = new MutableLiveData<>("0");
        this.middleDrop = new MutableLiveData<>("0");
        this.fullCount = new MutableLiveData<>("0");
        this.adjustReEntryScore = new MutableLiveData<>(Boolean.FALSE);
        this.setScoreDefault = new MutableLiveData<>(Boolean.FALSE);
        this.autoGenerateName = new MutableLiveData<>(Boolean.FALSE);
        this.showGameNameLayout = new MutableLiveData<>(Boolean.FALSE);
        this.showScoreLayout = new MutableLiveData<>(Boolean.TRUE);

        AppComponent appComponent = this.appContainer;

        this.repository = appComponent.settingsStoreProvider.get();
        this.useCases = appComponent.repositoryProvider.get();
        this.executor = appComponent.executorProvider.get();

        SettingKey setScoreDefaultEnabled = SettingKey.SET_SCORE_DEFAULT;
        // The flag itself is always exposed, even when it is off and the defaults above are kept.
        this.setScoreDefault.setValue(setScoreDefaultEnabled.asBoolean());

        if (setScoreDefaultEnabled.asBoolean()) {
            // Scores are held as strings and taken from the settings without parsing.
            this.gameScore.setValue(SettingKey.GAME_SCORE.value());
            this.openDrop.setValue(SettingKey.OPEN_DROP.value());
            this.middleDrop.setValue(SettingKey.MIDDLE_DROP.value());
            this.fullCount.setValue(SettingKey.FULL_COUNT.value());
            this.adjustReEntryScore.setValue(SettingKey.ADJUST_RE_ENTRY_SCORE.asBoolean());
            this.autoGenerateName.setValue(SettingKey.AUTO_GENERATE_GAME_NAME.asBoolean());
            this.showGameNameLayout.setValue(SettingKey.SHOW_GAME_NAME_LAYOUT.asBoolean());
            this.showScoreLayout.setValue(SettingKey.SHOW_SCORE_LAYOUT.asBoolean());
        }
    }
}
