package com.evsara.rummy.activity.scoreboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.prefs.DataRepository;
import model.Game;
import model.GamePlayer;
import model.PlayerToDraw;
import model.Round;

/** A game put in the database as the new-game screen leaves it, with rounds added by hand. */
public final class GameFixture {
    public final DataRepository repository;
    public final long gameId;
    public final long[] players;

    /** Limit 101, drops 20 / 40 / 80; the first player draws first. */
    public GameFixture(DataRepository repository, String... names) {
        this.repository = repository;
        gameId = repository.gameDao.insert(new Game("Friday", new Date(), 101, 20, 40, 80, false));
        players = new long[names.length];
        for (int i = 0; i < names.length; i++) {
            players[i] = repository.gamePlayerDao.insert(new GamePlayer(gameId, i + 1, names[i]));
        }
        drawer(0, -1);
    }

    public void drawer(int player, int previous) {
        repository.playerToDrawDao.insertPlayerToDraw(
                new PlayerToDraw(gameId, players[player], previous < 0 ? -1 : players[previous]));
    }

    /** One score per player; null leaves the player without a row. */
    public List<Round> rounds(int number, Integer... scores) {
        List<Round> rounds = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            if (scores[i] != null) rounds.add(new Round(gameId, players[i], scores[i], number, false));
        }
        return rounds;
    }

    public void round(int number, Integer... scores) {
        repository.roundDao.insertAll(rounds(number, scores));
    }

    /** Whether a view of the activity's window, a snackbar's text included, shows the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
