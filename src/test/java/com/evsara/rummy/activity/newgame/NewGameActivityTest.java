/*
 * Robolectric tests for the new-game form. The helpers insert players on the worker, open the
 * player picker dialog from the start button, tap rows by their shown names, drag grid cells with
 * raw touch events, and fill the four score inputs. create presses the create button and returns
 * the snackbar text. Tests check what the toggles store in SharedPreferences and which validation
 * message each bad input gives. A valid create is checked by reading the saved game back through
 * the DAOs, with its players in seat order. The last test checks that a subscriber gets no ad view
 * and a NoAdManager.
 */
package com.evsara.rummy.activity.newgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.disabled.NoAdManager;
import app.databinding.ScoresBinding;
import app.playerlist.PlayerListFragment;
import app.settings.SettingKey;
import app.settings.SettingsStore;
import model.GameWithDetails;
import model.Player;

public class NewGameActivityTest extends RummyTestBase {
    /**
     * Settings store from the app component; saving here changes what the next launched screen
     * reads.
     */
    private final SettingsStore settings = app().getAppComponent().settingsStoreProvider.get();
    /**
     * The raw preferences underneath the store, so tests can check the exact text saved under each
     * key.
     */
    private final SharedPreferences prefs = settings.preferences.sharedPreferences;

    private static NewGameActivity launch() {
        NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class).setup().get();
        // waitUntil with a condition that is already true gives the screen one pass to settle
        // before it is used.
        waitUntil(() -> true);
        return activity;
    }

    private static List<Player> insert(String... names) throws Exception {
        return onWorker(() -> {
            List<Player> players = new ArrayList<>();
            // Each Player is rebuilt with the id the DAO returned, so tests can compare ids and
            // objects with what the screen saves.
            for (String name : names) players.add(new Player(repository().playerDao.insertPlayer(new Player(name)), name));
            return players;
        });
    }

    /** The names a list shows: chips and grid cells are TextViews, list rows hold tv_name. */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Any child that is neither a TextView nor holds tv_name would fail here with a null
            // view.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.tv_name);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static PlayerListFragment openDialog(NewGameActivity activity, int rows) {
        // The start button opens a PlayerListFragment tagged "dialog"; the helper waits until it
        // shows the given number of player rows.
        activity.binding.selectPlayersBinding.startButton.performClick();
        waitUntil(() -> true);
        PlayerListFragment dialog = (PlayerListFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        waitUntil(() -> dialog.playersList.getChildCount() == rows);
        return dialog;
    }

    private static void tap(PlayerListFragment dialog, String... names) {
        // Rows are found by their shown name, and the order of names is the order of taps, which
        // is the order they enter the grid.
        for (String name : names) dialog.playersList.getChildAt(texts(dialog.playersList).indexOf(name)).performClick();
        waitUntil(() -> true);
    }

    private static RecyclerView grid(PlayerListFragment dialog) {
        return dialog.requireView().findViewById(R.id.rv_selected_players);
    }

    private static void done(PlayerListFragment dialog) {
        dialog.requireView().findViewById(R.id.fab_done).performClick();
        waitUntil(() -> true);
    }

    private static List<String> chips(NewGameActivity activity) {
        return texts(activity.binding.selectPlayersBinding.chipGroup);
    }

    /** Drags the grid cell at from by a touch on its name, one move per step of the given size. */
    private static void drag(RecyclerView grid, int from, float dx, int steps) {
        View cell = grid.getChildAt(from);
        // The touch starts at the cell's centre, on its name.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            // Move i sits at offset dx times i, and each move waits for layout so the grid can
            // reorder before the next step.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x + dx * i, y, 0));
            waitUntil(() -> !grid.isLayoutRequested());
        }
        // The finger lifts at the last move's offset, and a one-second idle lets the drop settle.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + steps + 1, MotionEvent.ACTION_UP, x + dx * steps, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String create(NewGameActivity activity) {
        activity.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        // Null means no snackbar was shown.
        String text = snackbar == null ? null : snackbar.getText().toString();
        // The snackbar is run out, so the next create call reads a new message and not this one.
        letSnackbarRunOut();
        return text;
    }

    private static void scores(NewGameActivity activity, String game, String open, String middle, String full) {
        ScoresBinding scores = activity.binding.scoresBinding;
        // Inputs 4, 3, 2 and 1 take the game, open drop, middle drop and full count scores in that
        // order.
        scores.inputPlayer4.setText(game);
        scores.inputPlayer3.setText(open);
        scores.inputPlayer2.setText(middle);
        scores.inputPlayer1.setText(full);
    }

    @Test
    public void cardsToggleAndPersistTheirSettings() {
        NewGameActivity activity = launch();
        assertEquals("New Game", activity.getSupportActionBar().getTitle());
        // Defaults: name card folded (so the name is generated), score inputs shown.
        assertFalse(activity.binding.gameNameBinding.gameNameLayout.isShown());
        assertEquals(View.VISIBLE, activity.binding.scoresBinding.layoutPlayer4.getVisibility());
        // Auto-generate is stored as "true" by default.
        assertEquals("true", prefs.getString(SettingKey.AUTO_GENERATE_GAME_NAME.prefName, null));

        // Ticking the option shows the name field, the auto switch turns name generation off, and
        // the score box hides the inputs; each change is saved as text.
        activity.binding.gameNameBinding.checkBoxOption.performClick();
        activity.binding.gameNameBinding.checkBoxAutoSwitch.performClick();
        ScoresBinding scores = activity.binding.scoresBinding;
        scores.checkBoxPlayer4.performClick();
        waitUntil(() -> true);
        assertEquals("true", prefs.getString(SettingKey.SHOW_GAME_NAME_LAYOUT.prefName, null));
        assertEquals("false", prefs.getString(SettingKey.AUTO_GENERATE_GAME_NAME.prefName, null));
        assertEquals("false", prefs.getString(SettingKey.SHOW_SCORE_LAYOUT.prefName, null));
        assertTrue(activity.binding.gameNameBinding.gameNameLayout.isEnabled());
        assertEquals(View.GONE, scores.layoutPlayer4.getVisibility());
        // With the inputs hidden, the summary line reads "Total Score: 0".
        assertEquals("Total Score: 0", scores.textPlayer4.getText().toString());

        // With "set as default" stored, the next screen starts from the saved toggles and scores.
        settings.save(SettingKey.SET_SCORE_DEFAULT, "true");
        settings.save(SettingKey.GAME_SCORE, "201");
        NewGameActivity next = launch();
        // The saved defaults pre-tick this box, show the saved game score and restore the name
        // toggles.
        assertTrue(next.binding.scoresBinding.checkBoxPlayer1.isChecked());
        assertEquals("Total Score: 201", next.binding.scoresBinding.textPlayer4.getText().toString());
        assertTrue(next.binding.gameNameBinding.gameNameLayout.isShown());
        assertFalse(next.binding.gameNameBinding.checkBoxAutoSwitch.isChecked());
    }

    @Test
    public void selectPlayersDialogChipsAndRemoval() throws Exception {
        List<Player> players = insert("Ann", "Bob", "Cid");
        NewGameActivity activity = launch();
        // With no players chosen yet, the empty text shows.
        assertEquals(View.VISIBLE, activity.binding.selectPlayersBinding.emptyTextView.getVisibility());
        PlayerListFragment dialog = openDialog(activity, 3);
        assertEquals("Select Players", ((Toolbar) dialog.requireView().findViewById(R.id.toolbar)).getTitle());
        // Both dialog buttons stay invisible until a player is picked.
        assertEquals(View.INVISIBLE, dialog.requireView().findViewById(R.id.fab_delete).getVisibility());
        assertEquals(View.INVISIBLE, dialog.requireView().findViewById(R.id.fab_done).getVisibility());
        tap(dialog, "Bob", "Ann");
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.fab_done).getVisibility());
        // The grid lists picks in tap order: Bob, then Ann.
        assertEquals(Arrays.asList("Bob", "Ann"), texts(grid(dialog)));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.tv_dr_dp).getVisibility());
        done(dialog);
        assertFalse(dialog.isAdded());
        assertEquals(Arrays.asList("Bob", "Ann"), chips(activity));
        assertEquals(View.GONE, activity.binding.selectPlayersBinding.emptyTextView.getVisibility());

        ((Chip) activity.binding.selectPlayersBinding.chipGroup.getChildAt(0)).performCloseIconClick();
        waitUntil(() -> true);
        assertEquals(Arrays.asList("Ann"), chips(activity));

        // Reopened, the dialog starts from the chips: Ann is checked and in the grid.
        PlayerListFragment again = openDialog(activity, 3);
        assertEquals(Arrays.asList("Ann"), texts(grid(again)));
        // List rows are in insertion order, so row 0 is Ann, shown selected, and row 1 is Bob,
        // shown unselected.
        assertTrue(again.playersList.getChildAt(0).findViewById(R.id.checkboxActionButton).isSelected());
        assertFalse(again.playersList.getChildAt(1).findViewById(R.id.checkboxActionButton).isSelected());
        // Back cancels the dialog, which hands the selection back like Done.
        again.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> true);
        assertFalse(again.isAdded());
        // After the cancel, the view model's games value holds just Ann's Player.
        assertEquals(Arrays.asList(players.get(0)), activity.viewModel.games.getValue());

        // A caller's pending players (those already in the game) are left out of the list.
        PlayerListFragment withPending = PlayerListFragment.newInstance(2, null);
        withPending.pendingPlayers.add(players.get(1));
        withPending.show(activity.getSupportFragmentManager(), "pending");
        // Bob is a pending player, so only two of the three rows appear.
        waitUntil(() -> withPending.playersList != null && withPending.playersList.getChildCount() == 2);
        assertEquals(Arrays.asList("Ann", "Cid"), texts(withPending.playersList));
    }

    @Test
    public void createShowsEachFailedCheckAndUnlocksTheForm() throws Exception {
        insert("Ann", "Bob");
        NewGameActivity activity = launch();
        // Each case is game, open, middle and full scores, then the message expected. The first
        // check a case fails decides the message; for example middle 10 against open 20 fails the
        // greater-than-open check.
        String[][] cases = {
                {"x", "0", "0", "0", "Invalid game score"},
                {"0", "0", "0", "0", "Game score should be greater than 0"},
                {"101", "101", "0", "0", "Open drop score should be less than game score"},
                {"101", "20", "102", "0", "Middle drop score should be less than game score"},
                {"101", "20", "10", "0", "Middle drop score should be greater than open drop count"},
                {"101", "20", "40", "102", "Full count score should be less than game score"},
                {"101", "20", "40", "30", "Full count score should be greater than middle drop count"},
                {"101", "20", "101", "101", "Select at least 2 players"},
        };
        for (String[] c : cases) {
            scores(activity, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], create(activity));
            // After every failure the button comes back and the progress indicator is gone, so the
            // form can be used again.
            assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
            assertEquals(View.GONE, activity.binding.progressIndicator.getVisibility());
        }
        PlayerListFragment dialog = openDialog(activity, 2);
        tap(dialog, "Ann", "Bob");
        done(dialog);
        activity.binding.gameNameBinding.checkBoxOption.performClick();
        activity.binding.gameNameBinding.checkBoxAutoSwitch.performClick();
        // The name field is shown with auto-generate off and left empty, so the name check fails
        // even though the players and scores pass.
        assertEquals("Enter a valid game name", create(activity));
        assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
    }

    @Test
    public void validCreateSavesTheGameInSeatOrderAndOpensItsScoreBoard() throws Exception {
        List<Player> players = insert("Ann", "Bob", "Cid", "Dan");
        NewGameActivity activity = launch();
        PlayerListFragment dialog = openDialog(activity, 4);
        tap(dialog, "Ann", "Bob", "Cid");
        RecyclerView grid = grid(dialog);
        // Dragging Cid past the two cells on its left seats Cid first; a later pick keeps that order.
        drag(grid, 2, -grid.getChildAt(0).getWidth(), 3);
        // Dan is appended after the reordered seats, not placed by name order.
        tap(dialog, "Dan");
        assertEquals(Arrays.asList("Cid", "Ann", "Bob", "Dan"), texts(grid));
        done(dialog);
        assertEquals(Arrays.asList("Cid", "Ann", "Bob", "Dan"), chips(activity));

        activity.binding.gameNameBinding.checkBoxOption.performClick();
        activity.binding.gameNameBinding.checkBoxAutoSwitch.performClick();
        activity.binding.gameNameBinding.gameNameInput.setText("Friday");
        scores(activity, "101", "20", "40", "80");
        // These two boxes end up stored as "true" under key_set_default and key_adjust_reentry,
        // and they set reEntryPlusOne on the saved game.
        activity.binding.scoresBinding.checkBoxPlayer1.performClick();
        activity.binding.scoresBinding.checkBoxPlayer2.performClick();
        activity.binding.button.performClick();
        // Saving runs asynchronously, so the test waits until an activity launch is queued.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), started.getComponent().getClassName());
        long gameId = started.getLongExtra("key_game_id", 0);
        // The form finishes itself once it has opened the score board.
        assertTrue(activity.isFinishing());
        GameWithDetails game = onWorker(() -> repository().gameDao.getGameDetails(gameId));
        assertEquals("Friday", game.game.name);
        // The saved game keeps the typed max, open, middle and full scores.
        assertEquals(Arrays.asList(101, 20, 40, 80), Arrays.asList(game.game.maxScore, game.game.openCount, game.game.middleCount, game.game.fullCount));
        assertTrue(game.game.reEntryPlusOne);
        List<String> seats = new ArrayList<>();
        game.players.forEach(p -> seats.add(p.playerName));
        assertEquals(Arrays.asList("Cid", "Ann", "Bob", "Dan"), seats);
        // The first seat is Cid, players index 2, which confirms the drag order was saved.
        assertEquals(players.get(2).playerId, game.players.get(0).playerId);
        // The player-to-draw row for the game points at the first seat's game-player id.
        assertEquals(game.players.get(0).gamePlayerId, onWorker(() -> repository().playerToDrawDao.getByGameId(gameId)).playerId);
        // The scores became the defaults; both flags are stored as text under their own keys.
        assertEquals("true", prefs.getString("key_set_default", null));
        assertEquals("true", prefs.getString("key_adjust_reentry", null));
        assertEquals("101", prefs.getString(SettingKey.GAME_SCORE.prefName, null));
        assertEquals("80", prefs.getString(SettingKey.FULL_COUNT.prefName, null));
    }

    @Test
    public void subscribersGetNoBannerAndNoInterstitial() throws Exception {
        NewGameActivity unpaid = launch();
        // Without a saved subscription state, the screen builds a banner ad view.
        assertNotNull(unpaid.adView);

        settings.save(SettingKey.SUBSCRIBE_STATE, "0");
        insert("Ann", "Bob");
        NewGameActivity paid = launch();
        assertNull(paid.adView);
        // With state "0" there is no banner, and the ad manager is a NoAdManager.
        assertTrue(paid.adManager instanceof NoAdManager);
        PlayerListFragment dialog = openDialog(paid, 2);
        tap(dialog, "Ann", "Bob");
        done(dialog);
        scores(paid, "101", "0", "0", "0");
        paid.binding.button.performClick();
        // The create goes straight on to ScoreBoardActivity once saving finishes.
        waitUntil(() -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals(ScoreBoardActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
