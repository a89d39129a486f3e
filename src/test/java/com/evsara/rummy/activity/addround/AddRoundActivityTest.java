/*
 * Robolectric tests for entering or editing one round's scores, run over GameFixture games. open
 * passes the game id, the round number and the edit flag, then waits until the expected number of
 * rows exists and the last row is laid out. stored() renders each stored row of a round as its
 * score, an edited mark and its id, so rows can be compared before and after a save. drawer()
 * reads the player_to_draw row to check whose turn it is.
 */
package com.evsara.rummy.activity.addround;

import static com.evsara.rummy.activity.scoreboard.GameFixture.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.evsara.rummy.activity.scoreboard.GameFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.settings.SettingKey;
import model.PlayerToDraw;
import model.Round;

/** A tall screen, so every row with its chips is laid out. */
@Config(qualifiers = "h1600dp")
public class AddRoundActivityTest extends RummyTestBase {

    private static AddRoundActivity open(GameFixture game, int roundNumber, boolean edit, int rows) {
        Intent intent = new Intent().putExtra("key_game_id", game.gameId)
                .putExtra("key_round_number", roundNumber).putExtra("key_edit_round", edit);
        AddRoundActivity activity = Robolectric.buildActivity(AddRoundActivity.class, intent).setup().get();
        // Waiting for the last row's view holder makes sure every row is bound before the test
        // touches the fields.
        waitUntil(() -> activity.rows.size() == rows && row(activity, rows - 1) != null);
        return activity;
    }

    private static View row(AddRoundActivity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(position);
        // This is null for a position that is not laid out or has been recycled.
        return holder == null ? null : holder.itemView;
    }

    private static EditText field(AddRoundActivity activity, int position) {
        // The row must be laid out, or this throws.
        return row(activity, position).findViewById(R.id.edt_enter_score);
    }

    private static void save(AddRoundActivity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        // A save that is refused never finishes, so this wait fails with "timed out" after ten
        // seconds.
        waitUntil(activity::isFinishing);
    }

    private static List<String> stored(GameFixture game, int round) throws Exception {
        List<String> rows = new ArrayList<>();
        for (Round r : onWorker(() -> repository().roundDao.getRoundsByGame(game.gameId))) {
            // For example, score 40, edited, with roundId 7 gives "40 edited #7".
            if (r.roundNumber == round) rows.add(r.score + (r.isEdited ? " edited" : "") + " #" + r.roundId);
        }
        return rows;
    }

    private static PlayerToDraw drawer(GameFixture game) throws Exception {
        return onWorker(() -> repository().playerToDrawDao.getByGameId(game.gameId));
    }

    @Test
    public void aFirstRoundIsSavedAndTheNextPlayerDraws() throws Exception {
        GameFixture game = onWorker(() -> new GameFixture(repository(), "Ann", "Bob", "Cy"));
        // Round number 0 opens the first round; its rows are then stored as round 1.
        AddRoundActivity activity = open(game, 0, false, 3);
        assertEquals("Score: 0", ((TextView) row(activity, 0).findViewById(R.id.tv_previous_total)).getText());
        field(activity, 0).setText("10");
        field(activity, 1).setText("0");
        field(activity, 2).setText("25");
        save(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // No winner was decided, so the result carries no "name" extra.
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("name"));
        List<String> rows = stored(game, 1);
        assertEquals(3, rows.size());
        // The stored rows come back in player order, each with its own id after the "#".
        assertTrue(rows.get(0).startsWith("10 #") && rows.get(1).startsWith("0 #") && rows.get(2).startsWith("25 #"));
        // After the first round Bob draws, and Ann is recorded as the one who drew before.
        assertEquals(game.players[1], drawer(game).playerId);
        assertEquals(game.players[0], drawer(game).prevPlayerId);
    }

    @Test
    public void anEditedRoundKeepsItsRowsAndRecomputesTheDrawer() throws Exception {
        GameFixture game = onWorker(() -> {
            GameFixture g = new GameFixture(repository(), "Ann", "Bob", "Cy");
            // Each call stores one round with the given scores, in player order.
            g.round(1, 10, 20, 30);
            g.round(2, 5, 5, 5);
            // After two rounds Cy draws, Bob drew before.
            g.drawer(2, 1);
            return g;
        });
        // These are captured first, so the ids can be compared after the edit.
        List<String> before = stored(game, 2);
        AddRoundActivity activity = open(game, 2, true, 3);
        // Waits until Bob's saved score of 5 is loaded into his field.
        waitUntil(() -> "5".equals(field(activity, 1).getText().toString()));
        field(activity, 1).setText("40");
        save(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> after = stored(game, 2);
        // The row keeps its id and score and only gains the edited mark, so the edit updates rows
        // in place. For example, "5 #12" becomes "5 edited #12".
        assertEquals(before.get(0).replace(" #", " edited #"), after.get(0));
        // Bob's row "5 #13" becomes "40 edited #13": the score changes and the id stays.
        assertEquals(before.get(1).replace("5 #", "40 edited #"), after.get(1));
        // No extra rows are added by the edit.
        assertEquals(3, after.size());
        // Recomputed from the previous holder Bob: Cy draws again.
        assertEquals(game.players[2], drawer(game).playerId);
        assertEquals(game.players[1], drawer(game).prevPlayerId);
    }

    @Test
    public void anInvalidScoreSavesNothingAndTheLastPlayerBelowTheLimitWins() throws Exception {
        GameFixture game = onWorker(() -> {
            GameFixture g = new GameFixture(repository(), "Ann", "Bob", "Cy", "Dee");
            // Round-1 totals: Ann 90, Bob 95, Cy 10, Dee 120.
            g.round(1, 90, 95, 10, 120);
            return g;
        });
        // Dee is over the limit: a hidden row that saves -9999.
        AddRoundActivity activity = open(game, 1, false, 4);
        assertEquals(View.GONE, row(activity, 3).getVisibility());
        field(activity, 0).setText("20");
        // Bob's field is left empty.
        activity.findViewById(R.id.btn_save).performClick();
        // The looper is idled directly here instead of calling save(), which would wait for a
        // finish that never comes.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shows(activity, "Enter valid score"));
        assertFalse(activity.isFinishing());
        // The refused save leaves round 2 with no rows.
        assertTrue(stored(game, 2).isEmpty());

        field(activity, 1).setText("10");
        field(activity, 2).setText("5");
        save(activity);
        // Ann reaches 110 and Bob 105 while Cy has only 15, so Cy is named in the result as the
        // last player below the limit.
        assertEquals("Cy", shadowOf(activity).getResultIntent().getStringExtra("name"));
        // Index 3 is Dee's row, which holds the out marker.
        assertTrue(stored(game, 2).get(3).startsWith("-9999 #"));
    }

    @Test
    public void chipsFillTheFieldFromTheGameAndTheirToggleIsKept() throws Exception {
        GameFixture game = onWorker(() -> new GameFixture(repository(), "Ann", "Bob"));
        AddRoundActivity activity = open(game, 0, false, 2);
        View row = row(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.score_options_chip_group).getVisibility());
        int[] chips = {R.id.btn_show, R.id.btn_open_drop, R.id.btn_middle_drop, R.id.btn_full_count, R.id.btn_out};
        // The chips in order: show gives 0, then 20, 40 and 80, and out gives 101. Their
        // optionKind runs 1 to 4, with out taking 0, which is what i == 4 ? 0 : i + 1 expects.
        String[] scores = {"0", "20", "40", "80", "101"};
        for (int i = 0; i < chips.length; i++) {
            row.findViewById(chips[i]).performClick();
            assertEquals(scores[i], activity.rows.get(0).enteredScore);
            assertEquals(i == 4 ? 0 : i + 1, activity.rows.get(0).optionKind);
        }
        row.findViewById(R.id.btn_open_drop).performClick();
        // The field is locked while a chip's option is chosen.
        assertFalse(field(activity, 0).isEnabled());
        // Recycled for a player with no score yet, the row's field takes typing again.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding position 1 into row 0's holder acts like a recycle for a player with no score;
        // position 0 is bound back afterwards.
        list.getAdapter().bindViewHolder(holder, 1);
        assertTrue(((EditText) row.findViewById(R.id.edt_enter_score)).isEnabled());
        list.getAdapter().bindViewHolder(holder, 0);
        // The field's end icon clears the chosen option.
        row.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertTrue(field(activity, 0).isEnabled());
        // Clearing the option also empties the entered score.
        assertEquals("", activity.rows.get(0).enteredScore);

        ((CompoundButton) activity.findViewById(R.id.switch_score_options)).setChecked(false);
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(SettingKey.SHOW_SCORE_OPTIONS.asBoolean());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.score_options_chip_group).getVisibility());
    }
}
