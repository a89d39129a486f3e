package ui.newgame;

import android.app.Application;

import androidx.lifecycle.s_2;

import app.prefs.DataRepository;
import app.settings.SettingKey;
import app.settings.SettingsStore;
import app.ui.AppViewModel;

import di.AppComponent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import model.Player;

/**
 * State for the new-game screen. Scores are held as strings, with "0" as the default.
 */
public class NewGameViewModel extends AppViewModel {

    public final s_2<List<Player>> games;
    public final s_2<String> gameNameLiveData;
    public final s_2<String> nameError;
    public final s_2<String> gameScore;
    public final s_2<String> openDrop;
    public final s_2<String> middleDrop;
    public final s_2<String> fullCount;
    public final s_2<Boolean> adjustReEntryScore;
    public final s_2<Boolean> setScoreDefault;
    public final s_2<Boolean> autoGenerateName;
    public final s_2<Boolean> showGameNameLayout;
    public final s_2<Boolean> showScoreLayout;
    /**
     * Volatile because the save task writes it on the executor and other threads read it.
     */
    public volatile long gameId;
    public Date startDate;
    public SettingsStore repository;
    public DataRepository useCases;
    public ExecutorService executor;

    public NewGameViewModel(Application application) {
        super(application);
        this.games = new s_2<>();
        this.gameNameLiveData = new s_2<>();
        this.nameError = new s_2<>();
        this.gameScore = new s_2<>("0");
        this.openDrop = new s_2<>("0");
        this.middleDrop = new s_2<>("0");
        this.fullCount = new s_2<>("0");
        this.adjustReEntryScore = new s_2<>(Boolean.FALSE);
        this.setScoreDefault = new s_2<>(Boolean.FALSE);
        this.autoGenerateName = new s_2<>(Boolean.FALSE);
        this.showGameNameLayout = new s_2<>(Boolean.FALSE);
        // By default the score layout is shown and the name layout is hidden.
        this.showScoreLayout = new s_2<>(Boolean.TRUE);

        // appContainer must be an AppComponent, otherwise this cast throws ClassCastException.
        AppComponent appComponent = (AppComponent) this.appContainer;

        this.repository = appComponent.settingsStoreProvider.get();
        this.useCases = appComponent.dataRepositoryProvider.get();
        this.executor = appComponent.executorProvider.get();

        SettingKey setScoreDefaultEnabled = SettingKey.SET_SCORE_DEFAULT;
        this.setScoreDefault.l(setScoreDefaultEnabled.asBoolean());

        // Stored values are loaded only when SET_SCORE_DEFAULT is on. Otherwise every field keeps
        // its constructor default, including the layout flags that the observers save.
        if (setScoreDefaultEnabled.asBoolean()) {
            this.gameScore.l(SettingKey.GAME_SCORE.value());
            this.openDrop.l(SettingKey.OPEN_DROP.value());
            this.middleDrop.l(SettingKey.MIDDLE_DROP.value());
            this.fullCount.l(SettingKey.FULL_COUNT.value());
            this.adjustReEntryScore.l(SettingKey.ADJUST_RE_ENTRY_SCORE.asBoolean());
            this.autoGenerateName.l(SettingKey.AUTO_GENERATE_GAME_NAME.asBoolean());
            this.showGameNameLayout.l(SettingKey.SHOW_GAME_NAME_LAYOUT.asBoolean());
            this.showScoreLayout.l(SettingKey.SHOW_SCORE_LAYOUT.asBoolean());
        }
    }
}
