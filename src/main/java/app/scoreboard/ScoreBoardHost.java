package app.scoreboard;

/**
 * What a screen's result callbacks need of either scoreboard: a message and a reload.
 */
public interface ScoreBoardHost {
    void showMessage(String text);

    void loadScores();
}
