/*
 * Toggles a row's selection on a plain tap, only while the adapter is in selection mode. The check
 * box is flipped first, its new state tells the adapter whether to add or remove the player, and
 * the row is then rebound.
 */
package app.playerlist;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerAdapter.PlayerViewHolder viewHolder;
    public final Player player;

    @Override
    public final void onClick(View view) {
        PlayerAdapter.PlayerViewHolder viewHolder = this.viewHolder;
        Player player = this.player;
        if (viewHolder.adapter.selectionMode) {
            ImageButton checkBox = viewHolder.checkBox;
            // Flipping first means the state passed on is the new one: an unselected row becomes
            // selected and the player is added.
            checkBox.setSelected(!checkBox.isSelected());
            viewHolder.adapter.toggleSelection(player, viewHolder.checkBox.isSelected());
            RecyclerView.Adapter adapter = viewHolder.adapter;
            int position = viewHolder.getAdapterPosition();
            // Rebinding recomputes the check box from the list, so the view ends up matching the
            // list.
            adapter.notifyItemChanged(position);
        }
    }

    public PlayerClickListener(PlayerAdapter.PlayerViewHolder viewHolder, Player player) {
        this.viewHolder = viewHolder;
        this.player = player;
    }
}
