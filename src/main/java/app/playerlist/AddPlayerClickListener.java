/*
 * Handles the add-player dialog's confirm button: reads the typed name, refuses an empty one with
 * an inline error, and otherwise wraps it in a new player, hands an AddPlayerTask to the
 * fragment's view model executor and closes the dialog.
 */
package app.playerlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import model.Player;

import java.util.Objects;

public final class AddPlayerClickListener implements View.OnClickListener {
    public final PlayerListFragment fragment;
    public final EditText nameInput;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        PlayerListFragment fragment = this.fragment;
        EditText nameInput = this.nameInput;
        AlertDialog dialog = this.dialog;
        // Fails with a NullPointerException here if the listener was built without a fragment,
        // before any input is read.
        Objects.requireNonNull(fragment);
        String name = nameInput.getText().toString();

        // Only a zero-length name is refused; a name of spaces passes and is saved as typed.
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("Enter name");
        } else {
            PlayersViewModel playersViewModel = fragment.viewModel;
            Objects.requireNonNull(playersViewModel);
            Player player = new Player(name);
            playersViewModel.executor.submit(new AddPlayerTask(playersViewModel, player, 1));
            // The dialog closes as soon as the task is submitted, without waiting for it to run.
            dialog.dismiss();
        }
    }

    public AddPlayerClickListener(PlayerListFragment fragment, EditText nameInput,
                                  AlertDialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }
}
