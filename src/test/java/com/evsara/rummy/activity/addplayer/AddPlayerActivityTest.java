/*
 * Robolectric tests for adding players to a running game. launch seeds four players, seats two of
 * them with a number of stored rounds, then opens the activity with the game id and round number
 * extras. The tests then drive the picker dialog, the chips, the score field and the save button.
 * details() reads the game back from the database to check what was saved.
 */
package com.evsara.rummy.activity.addplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.playerlist.PlayerListFragment;
import model.Game;
import model.GamePlayer;
import model.GameWithDetails;
import model.Player;
import model.Round;

public class AddPlayerActivityTest extends RummyTestBase {
    /**
     * Set by launch on the worker thread and read by details() afterwards.
     */
    private long gameId;
    /**
     * Filled in the order Ann, Bob, Cid, Dan, so indexes 2 and 3 are the two players who are not
     * seated.
     */
    private final List<Player> players = new ArrayList<>();

    /** Limit 101: Ann (70) and Bob (120, out) play after two rounds; Cid and Dan do not. */
    private AddPlayerActivity launch(int roundNumber) throws Exception {
        // Room refuses the main thread, so all the seeding runs through onWorker.
        onWorker(() -> {
            for (String name : new String[]{"Ann", "Bob", "Cid", "Dan"}) {
                // The player is rebuilt with its stored id, so Player.equals matches the players
                // the activity loads.
                players.add(new Player(repository().playerDao.insertPlayer(new Player(name)), name));
            }
            gameId = repository().gameDao.insert(new Game("Friday", new Date(), 101, 20, 40, 80, false));
            // One row per seated player and one column per round. Ann's rounds total 30 + 40 = 70;
            // Bob's total 60 + 60 = 120, which is over the limit of 101.
            int[][] scores = {{30, 40}, {60, 60}};
            for (int i = 0; i < 2; i++) {
                long id = repository().gamePlayerDao.insert(new GamePlayer(gameId, players.get(i).playerId, players.get(i).name));
                // Only the first roundNumber rounds are stored, so launch(0) stores no rounds at
                // all.
                for (int r = 0; r < roundNumber; r++) repository().roundDao.insertRound(new Round(gameId, id, scores[i][r], r + 1, false));
            }
            return null;
        });
        Intent intent = new Intent(app(), AddPlayerActivity.class).putExtra("key_game_id", gameId).putExtra("key_round_number", roundNumber);
        AddPlayerActivity activity = Robolectric.buildActivity(AddPlayerActivity.class, intent).setup().get();
        // Waits for both loads, because the tests read the available players and the game straight
        // away.
        waitUntil(() -> activity.availablePlayers != null && activity.viewModel.game != null);
        return activity;
    }

    /**
     * Returns the text of the newest snackbar and then lets it time out, so the next snackbar can
     * show.
     */
    private static String snackbar(Activity activity) {
        // A condition that is already true makes waitUntil run the main looper once.
        waitUntil(() -> true);
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        // Takes the last match because an older snackbar can still be in the view tree; this
        // throws if no snackbar is shown.
        String text = ((TextView) found.get(found.size() - 1)).getText().toString();
        letSnackbarRunOut();
        return text;
    }

    private static void collect(View view, List<View> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private GameWithDetails details() throws Exception {
        return onWorker(() -> repository().gameDao.getGameDetails(gameId));
    }

    @Test
    public void pickedPlayersJoinWithTheStartScore() throws Exception {
        AddPlayerActivity activity = launch(2);
        // The expected start score is 70, Ann's total; Bob's 120 is over the limit.
        waitUntil(() -> activity.scoreInput.getText().toString().equals("70"));
        // The field is dimmed to 0.5 until its end icon is pressed, and is fully opaque after.
        assertEquals(0.5f, activity.scoreInput.getAlpha(), 0);
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals(1f, activity.scoreInput.getAlpha(), 0);

        activity.findViewById(R.id.btn_select_players).performClick();
        waitUntil(() -> true);
        PlayerListFragment dialog = (PlayerListFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Only Cid and Dan are offered, since Ann and Bob already sit in the game.
        waitUntil(() -> dialog.allPlayers.size() == 2 && dialog.playersList.getChildCount() == 2);
        // This comparison relies on Player.equals matching by playerId.
        assertEquals(players.subList(2, 4), dialog.allPlayers);
        for (int i = 0; i < 2; i++) {
            View row = dialog.playersList.getChildAt(i);
            // Picks the row by its name, so the test does not depend on the order of the rows.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("Cid")) row.performClick();
        }
        dialog.dialogView.findViewById(R.id.fab_done).performClick();
        waitUntil(() -> true);
        assertEquals(1, activity.chipGroup.getChildCount());
        assertEquals("Cid", ((Chip) activity.chipGroup.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btn_add_players).performClick();
        // Once the progress layout hides, seven seconds of looper time lets the activity finish
        // after its delay.
        waitUntil(() -> activity.progressLayout.getVisibility() == View.GONE);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GameWithDetails game = details();
        assertEquals(3, game.players.size());
        // Reading index 2 assumes the new seat is listed after the two existing ones.
        GamePlayer cid = game.players.get(2);
        assertEquals(players.get(2).playerId, cid.playerId);
        Round round = game.rounds.stream().filter(r -> r.gamePlayerId == cid.gamePlayerId).findFirst().get();
        // Cid joins with the start score of 70, stored as a round-2 row.
        assertEquals(70, round.score);
        assertEquals(2, round.roundNumber);
    }

    @Test
    public void saveRefusesNoPlayersBadOrNonPositiveScores() throws Exception {
        AddPlayerActivity activity = launch(2);
        activity.findViewById(R.id.btn_add_players).performClick();
        assertEquals("Select at least one player", snackbar(activity));
        // Calling onSelectionChanged directly stands in for a picker result, so the dialog is
        // skipped.
        activity.onSelectionChanged(players.subList(2, 4));
        // A chip's close icon drops its player.
        ((Chip) activity.chipGroup.getChildAt(1)).performCloseIconClick();
        assertEquals(players.subList(2, 3), activity.selectedPlayers);
        assertEquals(1, activity.chipGroup.getChildCount());
        // After each refused save, snackbar() reads the message and lets it run out before the
        // next attempt.
        activity.scoreInput.setText("");
        activity.findViewById(R.id.btn_add_players).performClick();
        assertEquals("Enter valid score", snackbar(activity));
        activity.scoreInput.setText("0");
        activity.findViewById(R.id.btn_add_players).performClick();
        assertEquals("Score should not be less than 0", snackbar(activity));
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // None of the three refusals stored anything, so the game still has two players.
        assertEquals(2, details().players.size());
    }

    @Test
    public void inTheFirstRoundAZeroStartAddsThePlayerWithoutARound() throws Exception {
        // With no rounds, the start score field shows 0.
        AddPlayerActivity activity = launch(0);
        assertEquals("0", activity.scoreInput.getText().toString());
        activity.onSelectionChanged(Arrays.asList(players.get(3)));
        activity.findViewById(R.id.btn_add_players).performClick();
        waitUntil(() -> activity.progressLayout.getVisibility() == View.GONE);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(activity.isFinishing());
        GameWithDetails game = details();
        assertEquals(3, game.players.size());
        // A zero start in the first round seats the player but stores no round row.
        assertTrue(game.rounds.isEmpty());
    }
}
