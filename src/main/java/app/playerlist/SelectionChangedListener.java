/*
 * Reacts to each selection change: records whether anything is selected, shows or hides the
 * floating buttons for the fragment's view type, animates the selected-players list from its last
 * snapshot, and toggles a view tied to the selection.
 */
package app.playerlist;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import app.settings.ViewAnimations;

public final class SelectionChangedListener implements PlayerAdapter.SelectionListener {
    public final PlayerListFragment fragment;

    public final void onSelectionChanged() {
        PlayerListFragment fragment = this.fragment;
        boolean inSelection = fragment.selectedPlayers.size() != 0;
        fragment.inSelection = inSelection;
        // View type 1 delegates to the fragment's own button logic; any other type shows the done
        // button only while something is selected.
        if (fragment.viewType == 1) {
            fragment.updateFabVisibility(inSelection);
        } else if (inSelection) {
            ViewAnimations.show(fragment.doneFab);
        } else {
            ViewAnimations.hide(fragment.doneFab);
        }

        SelectedPlayersAdapter adapter = fragment.selectedAdapter;
        if (adapter != null) {
            // Diffs the snapshot against the current items; with snapshot [A] and items [A, B], B
            // is dispatched as an insert at position 1.
            DiffUtil.calculateDiff(new SelectedPlayersAdapter.PlayerDiffCallback(adapter.itemsCopy, adapter.items))
                    .dispatchUpdatesTo(adapter);
            adapter.itemsCopy.clear();
            // The snapshot is reset to the current items so the next change diffs from here.
            adapter.itemsCopy.addAll(adapter.items);
        }
        View view = fragment.drDpView;
        if (view != null)
            view.setVisibility(!fragment.inSelection ? View.GONE : View.VISIBLE);
    }

    public SelectionChangedListener(PlayerListFragment fragment) {
        this.fragment = fragment;
    }
}
