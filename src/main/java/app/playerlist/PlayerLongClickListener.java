/*
 * Starts selection mode on a long press and selects the pressed player. The mode flag is set
 * directly instead of through setSelectionMode, so any existing selection is kept, and then all
 * rows are rebound to show check boxes.
 */
package app.playerlist;

import android.view.View;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final PlayerAdapter.PlayerViewHolder viewHolder;
    public final Player player;

    @Override
    public final boolean onLongClick(View view) {
        PlayerAdapter.PlayerViewHolder viewHolder = this.viewHolder;
        Player player = this.player;
        PlayerAdapter adapter = viewHolder.adapter;
        adapter.selectionMode = true;
        adapter.toggleSelection(player, true);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // Returning true consumes the press, so the platform does not also deliver a plain click
        // for it.
        return true;
    }

    public PlayerLongClickListener(PlayerAdapter.PlayerViewHolder viewHolder, Player player) {
        this.viewHolder = viewHolder;
        this.player = player;
    }
}
