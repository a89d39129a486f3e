/*
 * Checks the re-entry screen, where players at or over the game limit can come back in with a
 * rewritten round score. launch seeds a five-player game after two rounds, keeps the game-player
 * ids in ids, and opens the screen for round 2 once its rows are built. The tests tick checkboxes
 * keyed by those ids, submit, and read the stored rounds and totals back through the repository.
 * The fields gameId and ids are filled inside the worker call and read afterwards on the test
 * thread.
 */
package com.evsara.rummy.activity.reentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.ArrayList;

import app.settings.SettingKey;
import model.Game;
import model.GamePlayer;
import model.PlayerScore;
import model.Round;

public class ReEntryActivityTest extends RummyTestBase {
    private long gameId;
    private final long[] ids = new long[5];

    /** Limit 101 after two rounds: Ann 120, Bob 50, Cid 80, Dan out (-9999), Eve exactly 101. */
    private ReEntryActivity launch(boolean plusOne) throws Exception {
        onWorker(() -> {
            gameId = repository().gameDao.insert(new Game("Friday", new Date(), 101, 20, 40, 80, plusOne));
            String[] names = {"Ann", "Bob", "Cid", "Dan", "Eve"};
            int[][] scores = {{60, 60}, {20, 30}, {40, 40}, {110, -9999}, {50, 51}};
            for (int i = 0; i < 5; i++) {
                ids[i] = repository().gamePlayerDao.insert(new GamePlayer(gameId, i + 1, names[i]));
                // Every player gets a row for rounds 1 and 2 that is not re-entered; Dan's -9999
                // in round 2 marks him out.
                for (int r = 0; r < 2; r++) repository().roundDao.insertRound(new Round(gameId, ids[i], scores[i][r], r + 1, false));
            }
            return null;
        });
        // Passes the game and the round the re-entry belongs to. Children in reEntryLayout mean
        // the players have loaded.
        Intent intent = new Intent(app(), ReEntryActivity.class).putExtra("key_game_id", gameId).putExtra("round_number", 2);
        ReEntryActivity activity = Robolectric.buildActivity(ReEntryActivity.class, intent).setup().get();
        waitUntil(() -> activity.reEntryLayout.getChildCount() > 0);
        return activity;
    }

    private static String adjustText(ReEntryActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_adjust_score)).getText().toString();
    }

    @Test
    public void checkedPlayersReEnterAtTheNextScore() throws Exception {
        ReEntryActivity activity = launch(true);
        assertEquals("Adjust score to: 81", adjustText(activity));
        activity.checkBoxes.get((int) ids[0]).setChecked(true);
        activity.findViewById(R.id.btn_submit_reentry).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Round> rounds = onWorker(() -> repository().roundDao.getRoundsByGame(gameId));
        rounds.removeIf(r -> r.roundNumber != 2);
        Round ann = rounds.stream().filter(r -> r.gamePlayerId == ids[0]).findFirst().get();
        assertEquals(21, ann.score);
        assertTrue(ann.reEntered);
        assertFalse(rounds.stream().filter(r -> r.gamePlayerId == ids[4]).findFirst().get().reEntered);
        // The first total is Ann's, now 60 + 21 = 81, which equals the target.
        PlayerScore total = onWorker(() -> repository().roundDao.getPlayerScores(gameId)).get(0);
        assertEquals(81, total.score);
    }

    /**
     * Without plusOne the target is Cid's 80. Only Ann at 120 and Eve at exactly 101 get
     * checkboxes: Dan's -9999 round keeps him off even though his first round was 110, and Bob and
     * Cid are under the limit.
     */
    @Test
    public void onlyPlayersAtOrOverTheLimitAndNotOutAreOfferedAndOneMustBeChecked() throws Exception {
        // An odd ad count takes the Unity interstitial, which closes the screen after its wait.
        app().getAppComponent().settingsStoreProvider.get().save(SettingKey.AD_COUNT, "1");
        ReEntryActivity activity = launch(false);
        assertEquals("Adjust score to: 80", adjustText(activity));
        // The TreeSet sorts the checkbox keys so that the comparison does not depend on the map's
        // iteration order.
        assertEquals(Arrays.asList((int) ids[0], (int) ids[4]), new ArrayList<>(new TreeSet<>(activity.checkBoxes.keySet())));
        assertEquals("Ann", ((TextView) activity.reEntryLayout.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Submitting with none checked only asks for a choice.
        activity.findViewById(R.id.btn_submit_reentry).performClick();
        waitUntil(() -> true);
        TextView snack = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Select the players to re enter", snack.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(activity.submitting);
        activity.checkBoxes.get((int) ids[4]).setChecked(true);
        activity.findViewById(R.id.btn_submit_reentry).performClick();
        // The hidden progress layout marks the save as done, but the screen stays open during the
        // interstitial's wait. Idling the main looper for seven seconds lets that wait run out,
        // after which the result is RESULT_OK and the ad count has gone from 1 to 2.
        waitUntil(() -> activity.progressLayout.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, SettingKey.AD_COUNT.getInt());
    }
}
