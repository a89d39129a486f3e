/*
 * Lets the keyboard confirm the add-player dialog, running the same check and save as the dialog's
 * button. A hardware Enter key or the IME done action reads the name, sets an error if it is
 * empty, and otherwise submits an AddPlayerTask to the view model executor and dismisses the
 * dialog.
 */
package app.playerlist;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import model.Player;

import java.util.Objects;

public final class AddPlayerEditorActionListener implements TextView.OnEditorActionListener {
    public final PlayerListFragment fragment;
    public final EditText nameInput;
    public final AlertDialog dialog;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PlayerListFragment fragment = this.fragment;
        EditText nameInput = this.nameInput;
        AlertDialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // The key event is null for IME actions, hence the check. Both the Enter key path and
        // IME_ACTION_DONE run the same save.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // The name is read only when one of the two triggers matched; other editor actions
            // fall through untouched.
            String name = nameInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                nameInput.setError("Enter name");
            } else {
                PlayersViewModel playersViewModel = fragment.viewModel;
                Objects.requireNonNull(playersViewModel);
                Player player = new Player(name);
                playersViewModel.executor.submit(new AddPlayerTask(playersViewModel, player, 1));
                dialog.dismiss();
            }
        }
        // Always false, even after a save, so the editor's own handling of the action still runs.
        return false;
    }

    public AddPlayerEditorActionListener(PlayerListFragment fragment, EditText nameInput,
                                         AlertDialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }
}
