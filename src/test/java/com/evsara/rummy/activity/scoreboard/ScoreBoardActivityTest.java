/*
 * Checks the native score board against one five-player game and a small three-player game.
 * fivePlayers seeds its game on the worker through GameFixture, and FIVE_PLAYER_CELLS is the board
 * that game must show, read as text and tag per cell. open launches the board for a game and waits
 * until its rows exist. The tests then press buttons and menu items, check the started intents,
 * and feed results back with receiveResult so that the board reloads. ScoreBoardActivity2Test
 * reuses fivePlayers and the cell list for the web board.
 */
package com.evsara.rummy.activity.scoreboard;

import static com.evsara.rummy.activity.scoreboard.GameFixture.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.reentry.ReEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.scoreboard.ScoreItem;
import model.Round;

public class ScoreBoardActivityTest extends RummyTestBase {

    /**
     * Ann 10+20 (round 2 edited), Bob 0+5 and drawing after Ann, Cy 60+50 re-entered at 30, Dee
     * 110 then out, Eve 50+70.
     */
    static GameFixture fivePlayers() throws Exception {
        // Bob is set to draw after Ann. Ann's round-2 row is flagged edited before insert, and
        // Cy's round-2 row is then rewritten to -30 with the re-entered flag, so his total is 60 -
        // 30 = 30.
        return onWorker(() -> {
            GameFixture g = new GameFixture(repository(), "Ann", "Bob", "Cy", "Dee", "Eve");
            g.drawer(1, 0);
            g.round(1, 10, 0, 60, 110, 50);
            List<Round> second = g.rounds(2, 20, 5, 50, -9999, 70);
            second.get(0).isEdited = true;
            repository().roundDao.insertAll(second);
            repository().roundDao.updateScore(g.gameId, g.players[2], 2, -30, true);
            return g;
        });
    }

    /**
     * Rows are round 1, round 2 and totals, five cells each. A zero shows as R, Cy's re-entry as
     * RE30 and Dee's -9999 as X. Totals are Ann 10 + 20 = 30, Bob 0 + 5 = 5 and Cy 30. Dee reads
     * Out, and Eve, at 50 + 70 = 120 past the limit 101, reads Out(120).
     */
    static final List<String> FIVE_PLAYER_CELLS = Arrays.asList(
            "10 score", "R r", "60 score", "110 score", "50 score",
            "20 edt", "5 score", "RE30 re", "X score", "70 score",
            "30 sum", "5 sum", "30 sum", "Out out", "Out(120) out");

    /**
     * Waits until the background load has filled rows before any test reads the board.
     */
    private static ScoreBoardActivity open(long gameId) {
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("key_game_id", gameId)).setup().get();
        waitUntil(() -> !activity.rows.isEmpty());
        return activity;
    }

    private static List<String> cells(ScoreBoardActivity activity) {
        List<String> cells = new ArrayList<>();
        for (ScoreItem item : activity.rows) cells.add(item.text + " " + item.tag);
        return cells;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Besides the cells, the grid has one span per player, and the header stars Bob as the drawer
     * and is waited for. The details strip shows the game's limit, its three drop values and the
     * two completed rounds.
     */
    @Test
    public void openingShowsTitleHeaderCellsTotalsAndDetails() throws Exception {
        GameFixture game = fivePlayers();
        ScoreBoardActivity activity = open(game.gameId);
        assertEquals(FIVE_PLAYER_CELLS, cells(activity));
        assertEquals(5, activity.columnLayoutManager.getSpanCount());
        ViewGroup header = activity.findViewById(R.id.header_layout);
        waitUntil(() -> ((TextView) header.getChildAt(1)).getText().toString().equals("*Bob"));
        assertEquals("Ann", ((TextView) header.getChildAt(0)).getText().toString());
        assertEquals(5, header.getChildCount());
        assertEquals("Friday", text(activity, R.id.tv_game_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals("Game Score: 101", text(activity, R.id.tv_game_score));
        assertEquals("Open drop: 20", text(activity, R.id.tv_open_count));
        assertEquals("Middle drop: 40", text(activity, R.id.tv_middle_drop));
        assertEquals("Full count: 80", text(activity, R.id.tv_full_count));
        assertEquals("Rounds Completed: 2", text(activity, R.id.tv_round_number));

        // Closed before its load lands, the board leaves the closed screen alone.
        ActivityController<ScoreBoardActivity> closed = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("key_game_id", game.gameId)).create();
        closed.get().loaderExecutor.submit(() -> { }).get();
        closed.destroy();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("", text(closed.get(), R.id.tv_game_title));
    }

    @Test
    public void enterScoreAndEditOpenAddRoundAndItsResultReloads() throws Exception {
        GameFixture game = fivePlayers();
        ScoreBoardActivity activity = open(game.gameId);
        assertEquals(View.VISIBLE, activity.editScoreButton.getVisibility());
        activity.addRoundButton.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddRoundActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(game.gameId, add.getLongExtra("key_game_id", 0));
        assertEquals(2, add.getIntExtra("key_round_number", 0));
        assertFalse(add.getBooleanExtra("key_edit_round", true));
        activity.editScoreButton.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("key_edit_round", false));

        onWorker(() -> {
            game.round(3, 5, 5, 5, -9999, -9999);
            return null;
        });
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("name", "Ann"));
        waitUntil(() -> activity.rows.size() == 20);
        assertTrue(shows(activity, "Congrats Ann"));
        assertEquals("Rounds Completed: 3", text(activity, R.id.tv_round_number));
        assertEquals("35 sum", cells(activity).get(15));
    }

    @Test
    public void reEntryShowsWhileTheLeaderIsMoreThanAnOpenDropBelowTheLimitAndOnePlayerLeftIsGameOver() throws Exception {
        GameFixture game = onWorker(() -> {
            GameFixture g = new GameFixture(repository(), "Ann", "Bob", "Cy");
            g.round(1, 10, 20, 110);
            return g;
        });
        ScoreBoardActivity activity = open(game.gameId);
        // Cy is over the limit and the leader, Bob at 20, is more than an open drop below it.
        waitUntil(() -> activity.reentryButton.getVisibility() == View.VISIBLE);
        activity.reentryButton.performClick();
        Intent reEntry = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReEntryActivity.class.getName(), reEntry.getComponent().getClassName());
        assertEquals(1, reEntry.getIntExtra("round_number", 0));

        // Ann at 85 is within an open drop (20) of the limit 101: no re-entry.
        onWorker(() -> {
            game.round(2, 75, 5, 0);
            return null;
        });
        // Each result is handed back against the re-entry intent, and the wait that follows sees
        // the reload.
        shadowOf(activity).receiveResult(reEntry, Activity.RESULT_OK, null);
        waitUntil(() -> activity.reentryButton.getVisibility() == View.GONE);
        assertTrue(activity.addRoundButton.isEnabled());

        // Ann 115 and Cy 110 are over: Bob alone is left below the limit.
        onWorker(() -> {
            game.round(3, 30, 5, 0);
            return null;
        });
        shadowOf(activity).receiveResult(reEntry, Activity.RESULT_OK, null);
        waitUntil(() -> !activity.addRoundButton.isEnabled());
        assertEquals("Game Over", activity.addRoundButton.getText().toString());
        assertEquals(View.GONE, activity.reentryButton.getVisibility());
    }

    @Test
    public void menusAddAPlayerAndToggleTheDetails() throws Exception {
        GameFixture game = fivePlayers();
        ScoreBoardActivity activity = open(game.gameId);
        MenuItem addPlayer = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_add_player);
        activity.onOptionsItemSelected(addPlayer);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(game.gameId, intent.getLongExtra("key_game_id", 0));
        assertEquals(2, intent.getIntExtra("key_round_number", 0));

        MenuItem hide = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_hide);
        activity.onOptionsItemSelected(hide);
        assertEquals("false", activity.preferenceStore.preferences.sharedPreferences.getString("key_show_detail_score", null));
        assertEquals(R.drawable.ic_visibility_off, shadowOf(hide.getIcon()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        activity.onOptionsItemSelected(hide);
        assertEquals("true", activity.preferenceStore.preferences.sharedPreferences.getString("key_show_detail_score", null));
        assertEquals(R.drawable.ic_visibility, shadowOf(hide.getIcon()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_layout).getVisibility());
    }

    @Test
    public void shareSendsTheBoardImageOrSaysItCannot() throws Exception {
        GameFixture game = fivePlayers();
        ScoreBoardActivity activity = open(game.gameId);
        MenuItem share = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_share);
        activity.onOptionsItemSelected(share);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(Uri.parse("content://com.evsara.rummy/shared/screenshot.jpg"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        File file = new File(activity.getFilesDir(), "screenshot.jpg");
        assertTrue(file.length() > 0);

        // A directory in the file's place makes the write fail.
        assertTrue(file.delete() && file.mkdir());
        activity.onOptionsItemSelected(share);
        waitUntil(() -> shows(activity, "Can't share the score board"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
