/*
 * Robolectric tests for the saved-games screen. Tests that need data call launch, which writes
 * three games one day apart through the repository DAOs and then waits until the list shows three
 * day headers and three game rows. The tests drive rows by adapter position and check started
 * intents, selection state, the delete dialog and the raw table contents that rows reads back. The
 * ids and dates arrays are shared by saveGames and the assertions, so saveGames must run before
 * either array is read. Database work runs inside onWorker, and waitUntil lets the UI catch up
 * before each check.
 */
package com.evsara.rummy.activity.gamelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.rummy.ui.DeleteDataFragment;
import app.settings.DateFormats;
import app.settings.SettingKey;
import model.Game;
import model.GamePlayer;
import model.Player;
import model.Round;

public class GameListActivityTest extends RummyTestBase {
    /**
     * Game ids by age index, where 0 is today's game and 2 is the oldest; saveGames fills them and
     * the delete and click tests compare against them.
     */
    private final long[] ids = new long[3];
    /**
     * Dates by the same index as ids; the expected header and time texts are formatted from these
     * values.
     */
    private final Date[] dates = new Date[3];

    /** Three games, newest first: today, yesterday and ten days ago, each with one player and one round. */
    private void saveGames() throws Exception {
        long now = ShadowSystem.currentTimeMillis(); // the app's clock under Robolectric
        dates[0] = new Date(now);
        // 86_400_000 ms is one day, so this game lands under the "Yesterday" header.
        dates[1] = new Date(now - 86_400_000L);
        // Ten days back falls outside the named days, so the list heads this game with its
        // formatted date instead.
        dates[2] = new Date(now - 10 * 86_400_000L);
        onWorker(() -> {
            for (int i = 2; i >= 0; i--) { // saved oldest first
                long playerId = repository().playerDao.insertPlayer(new Player("P" + i));
                ids[i] = repository().gameDao.insert(new Game("Game " + i, dates[i], 101, 20, 40, 80, false));
                // The game-player row links the game to its player, and its id is what the round
                // below refers to.
                long gp = repository().gamePlayerDao.insert(new GamePlayer(ids[i], playerId, "P" + i));
                repository().roundDao.insertRound(new Round(ids[i], gp, 10, 1, false));
            }
            return null;
        });
    }

    private GameListActivity launch() throws Exception {
        saveGames();
        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // Six children means three headers plus three game rows, because every game is on a
        // different day.
        waitUntil(() -> activity.recyclerView.getChildCount() == 6);
        return activity;
    }

    private static View row(GameListActivity activity, int position) {
        waitUntil(() -> true);
        // Positions count headers too, so 1, 3 and 5 are the game rows for ids[0], ids[1] and
        // ids[2].
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        // Header rows hold tv_header and game rows hold tv_name, so the helper reads whichever one
        // the row has.
        TextView view = row.findViewById(row.findViewById(R.id.tv_name) != null ? R.id.tv_name : R.id.tv_header);
        return view.getText().toString();
    }

    private static List<Long> rows(String table, String column) throws Exception {
        return onWorker(() -> {
            List<Long> found = new ArrayList<>();
            // Table and column names are joined straight into the SQL, so callers must pass real
            // names; the result holds every row's first column read as a long.
            try (Cursor cursor = repository().database.query("SELECT " + column + " FROM " + table, null)) {
                while (cursor.moveToNext()) found.add(cursor.getLong(0));
            }
            return found;
        });
    }

    @Test
    public void gamesShowNewestFirstUnderTheirDay() throws Exception {
        // The view model factory keeps the first test's Application, so the database is opened here first.
        repository();
        // This first activity opens with nothing saved, so the empty-list text must become
        // visible.
        GameListActivity empty = Robolectric.buildActivity(GameListActivity.class).setup().get();
        waitUntil(() -> empty.emptyTextView.getVisibility() == View.VISIBLE);
        GameListActivity activity = launch();
        // The second launch writes to the same database, and the empty text hides once games
        // exist.
        assertEquals(View.GONE, activity.emptyTextView.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) shown.add(text(row(activity, i)));
        // Expected order: Today, Game 0 with its time on a second line, Yesterday, Game 1, the
        // ten-day-old date, then Game 2.
        assertEquals(Arrays.asList("Today", "Game 0\n" + DateFormats.TIME_FORMAT.format(dates[0]), "Yesterday",
                "Game 1\n" + DateFormats.TIME_FORMAT.format(dates[1]), DateFormats.DATE_FORMAT.format(dates[2]),
                "Game 2\n" + DateFormats.TIME_FORMAT.format(dates[2])), shown);
    }

    @Test
    public void tappingAGameOpensItsBoardPlainOrWebView() throws Exception {
        GameListActivity activity = launch();
        // Position 3 is Game 1's row, so the started intent must carry ids[1].
        row(activity, 3).performClick();
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(ids[1], plain.getLongExtra("key_game_id", 0));
        // With USE_WEB_VIEW saved as "true", the same tap opens ScoreBoardActivity2 and passes the
        // flag on as an extra.
        app().getAppComponent().settingsStoreProvider.get().save(SettingKey.USE_WEB_VIEW, "true");
        row(activity, 3).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity2.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getBooleanExtra("key_use_web_view", false));
    }

    @Test
    public void selectedGamesAreDeletedWithTheirPlayersAndRounds() throws Exception {
        GameListActivity activity = launch();
        // A long press on Game 0 turns on selection mode and shows the delete button.
        row(activity, 1).performLongClick();
        assertTrue(activity.adapter.selectionMode);
        assertEquals(View.VISIBLE, activity.deleteFab.getVisibility());
        row(activity, 5).performClick();
        // Tapping Game 1 twice selects it and then clears it again, leaving Game 0 and Game 2 to
        // be deleted.
        row(activity, 3).performClick();
        row(activity, 3).performClick();
        activity.deleteFab.performClick();
        // Two children remain: Game 1 and its Yesterday header.
        waitUntil(() -> activity.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList(ids[1]), rows("game_table", "gameId"));
        assertFalse(activity.adapter.selectionMode);
        // The game's player and round rows are removed along with it, so only ids[1] is left in
        // every table.
        assertEquals(Arrays.asList(ids[1]), rows("game_player_table", "gameId"));
        assertEquals(Arrays.asList(ids[1]), rows("round_table", "gameId"));

        // Menu Delete selects with the button hidden; back leaves selection, then the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        assertTrue(activity.adapter.selectionMode);
        assertTrue(activity.deleteFab.getVisibility() != View.VISIBLE);
        // After the delete, position 1 is Game 1, the only game row left.
        row(activity, 1).performClick();
        assertEquals(1, activity.adapter.selectedItems.size());
        // The first back only leaves selection mode and clears the picks; the second back finishes
        // the screen.
        activity.onBackPressed();
        assertFalse(activity.adapter.selectionMode);
        assertTrue(activity.adapter.selectedItems.isEmpty());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private DeleteDataFragment openDeleteAll(GameListActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        waitUntil(() -> true);
        // The delete-all dialog is found by its fragment tag, "delete".
        return (DeleteDataFragment) activity.getSupportFragmentManager().findFragmentByTag("delete");
    }

    @Test
    public void deleteAllKeepsThePlayerNamesUnlessTheBoxIsTicked() throws Exception {
        GameListActivity activity = launch();
        DeleteDataFragment dialog = openDeleteAll(activity);
        dialog.requireView().findViewById(R.id.cancel).performClick();
        waitUntil(() -> true);
        // Cancel dismisses the dialog without deleting anything.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("delete"));

        dialog = openDeleteAll(activity);
        // The names box starts unticked, so this delete keeps the player table.
        assertFalse(dialog.deleteNamesBox.isChecked());
        dialog.requireView().findViewById(R.id.yes).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("delete") == null);
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Deleted successfully!", snack.getText().toString());
        assertTrue(rows("game_table", "gameId").isEmpty());
        assertTrue(rows("game_player_table", "gameId").isEmpty());
        assertTrue(rows("round_table", "gameId").isEmpty());
        // All three player names survive, while every game, game-player and round row is gone.
        assertEquals(3, rows("player_table", "playerId").size());
        waitUntil(() -> activity.emptyTextView.getVisibility() == View.VISIBLE);

        dialog = openDeleteAll(activity);
        CheckBox box = dialog.deleteNamesBox;
        box.performClick();
        // Ticking the box saves DELETE_NAMES_LIST at once, before Yes is pressed.
        assertTrue(SettingKey.DELETE_NAMES_LIST.asBoolean());
        dialog.requireView().findViewById(R.id.yes).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("delete") == null);
        assertTrue(rows("player_table", "playerId").isEmpty());
        // The stored setting makes the box start ticked the next time the dialog opens.
        assertTrue(openDeleteAll(activity).deleteNamesBox.isChecked());
    }

    @Test
    public void theNativeAdSlotShowsOnlyWhenNotSubscribed() {
        GameListActivity unpaid = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // With default settings, the ad placeholder is shown.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ad_place_holder).getVisibility());
        // A stored SUBSCRIBE_STATE of "0", which this test treats as paid, makes a freshly built
        // screen hide the placeholder.
        app().getAppComponent().settingsStoreProvider.get().save(SettingKey.SUBSCRIBE_STATE, "0");
        GameListActivity paid = Robolectric.buildActivity(GameListActivity.class).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.ad_place_holder).getVisibility());
    }
}
