/*
 * Drives the saved-players screen under Robolectric. Players are seeded through the repository on
 * the worker, and then the activity is launched. Each test clicks rows, buttons and menu items,
 * and reads the outcome back from the RecyclerView's laid-out rows and from the visibility of the
 * empty text and the floating buttons. The helpers keep no state and read the live views on every
 * call, so a wait on names() or on a view's visibility is how a test learns that the list has
 * caught up with the database. Selection mode runs through all three tests: how it starts, what a
 * tap does inside and outside it, and how back, up and delete end it.
 */
package com.evsara.rummy.activity.playerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Player;

public class PlayersListActivityTest extends RummyTestBase {

    /**
     * Builds the activity through create, start and resume. The wait that follows has a condition
     * that already holds, so it asks nothing of the screen, and each test still waits for its own
     * data.
     */
    private static PlayersListActivity launch() {
        PlayersListActivity activity = Robolectric.buildActivity(PlayersListActivity.class).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    /**
     * Collects the names of the rows the RecyclerView has attached as children, in screen order.
     * Only laid-out rows count, which is enough for the three players used here.
     */
    private static List<String> names(PlayersListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.players_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static View row(PlayersListActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.players_list)).getChildAt(i);
    }

    /**
     * A row counts as checked when its checkbox button is in the selected state; no checked flag
     * is read.
     */
    private static boolean checked(PlayersListActivity activity, int i) {
        return row(activity, i).findViewById(R.id.checkboxActionButton).isSelected();
    }

    private static int visibility(PlayersListActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Inserts one Player per name through onWorker before launch, so the screen's first load
     * already contains them.
     */
    private static void insert(String... names) throws Exception {
        onWorker(() -> {
            for (String name : names) repository().playerDao.insertPlayer(new Player(name));
            return null;
        });
    }

    /**
     * With no players, the empty text shows and both the done and delete buttons are hidden. A
     * blank name is refused with the "Enter name" error and the dialog stays open, while "Bob"
     * closes the dialog and becomes the only row. The second player is confirmed with the
     * keyboard's done action instead of the positive button.
     */
    @Test
    public void emptyListThenAddThroughTheDialogByButtonAndByDone() {
        PlayersListActivity activity = launch();
        waitUntil(() -> visibility(activity, R.id.empty_text_view) == View.VISIBLE);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.fab_done));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.fab_delete));

        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name_edt);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Enter name", name.getError().toString());
        assertTrue(dialog.isShowing());
        name.setText("Bob");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> names(activity).equals(Arrays.asList("Bob")));
        // Once a row exists, the empty text is taken out of layout (GONE) rather than only hidden.
        assertEquals(View.GONE, visibility(activity, R.id.empty_text_view));

        activity.findViewById(R.id.fab).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText secondName = second.findViewById(R.id.name_edt);
        secondName.setText("adam");
        secondName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(second.isShowing());
        // Case-insensitive order: "adam" before "Bob".
        waitUntil(() -> names(activity).equals(Arrays.asList("adam", "Bob")));
    }

    /**
     * A long press starts selection and checks its row, which shows the delete button. In
     * selection mode a plain tap toggles a row, and unchecking the last row hides the delete
     * button again. The delete menu item starts selection with nothing checked, and delete-all
     * checks every row.
     */
    @Test
    public void selectionTogglesMenuEntriesAndBackLeavesSelectionFirst() throws Exception {
        insert("Ann", "Bob", "Cid");
        PlayersListActivity activity = launch();
        waitUntil(() -> names(activity).size() == 3);

        row(activity, 0).performLongClick();
        waitUntil(() -> true);
        assertTrue(checked(activity, 0));
        assertEquals(View.VISIBLE, visibility(activity, R.id.fab_delete));
        row(activity, 1).performClick();
        waitUntil(() -> true);
        assertTrue(checked(activity, 1));
        row(activity, 1).performClick();
        row(activity, 0).performClick();
        waitUntil(() -> true);
        assertFalse(checked(activity, 0) || checked(activity, 1));
        assertEquals(View.GONE, visibility(activity, R.id.fab_delete));

        // The back key leaves selection mode: taps do nothing then.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back is spent on leaving selection, so the activity does not finish.
        assertFalse(activity.isFinishing());
        row(activity, 2).performClick();
        waitUntil(() -> true);
        assertFalse(checked(activity, 2));

        // The delete item re-enters selection without checking anything, so the next plain tap
        // checks row 2 alone.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        row(activity, 2).performClick();
        waitUntil(() -> true);
        assertTrue(checked(activity, 2));
        assertFalse(checked(activity, 0));

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        waitUntil(() -> true);
        assertTrue(checked(activity, 0) && checked(activity, 1) && checked(activity, 2));
        assertEquals(View.VISIBLE, visibility(activity, R.id.fab_delete));

        // Up leaves selection first, then the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        waitUntil(() -> true);
        assertFalse(checked(activity, 0));
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * A long press on Ann and a tap on Cid select rows 0 and 2. The delete button removes both,
     * leaving only Bob on screen and in the table, and the remaining row is not checked.
     */
    @Test
    public void deleteFabRemovesTheSelectedPlayersFromTheDatabase() throws Exception {
        insert("Ann", "Bob", "Cid");
        PlayersListActivity activity = launch();
        waitUntil(() -> names(activity).size() == 3);
        row(activity, 0).performLongClick();
        row(activity, 2).performClick();
        activity.findViewById(R.id.fab_delete).performClick();
        waitUntil(() -> names(activity).equals(Arrays.asList("Bob")));
        List<Player> left = new ArrayList<>();
        // observeForever appends every list the DAO emits, so the wait for exactly one entry holds
        // when the first emission is Bob alone.
        repository().playerDao.observeAll().observeForever(left::addAll);
        waitUntil(() -> left.size() == 1);
        assertEquals("Bob", left.get(0).name);
        assertFalse(checked(activity, 0));
    }
}
