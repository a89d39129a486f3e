/*
 * Adds each player it receives to the fragment's selection through toggleSelection, which skips
 * duplicates and calls the selection listener.
 */
package app.playerlist;

import model.Player;

import java.util.function.Consumer;

public final class SelectedPlayerConsumer implements Consumer {
    public final PlayerListFragment fragment;

    @Override
    public final void accept(Object obj) {
        PlayerListFragment fragment = this.fragment;
        Player player = (Player) obj;
        fragment.selectionAdapter.toggleSelection(player, true);
    }

    public SelectedPlayerConsumer(PlayerListFragment fragment) {
        this.fragment = fragment;
    }
}
