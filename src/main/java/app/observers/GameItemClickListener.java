/*
 * Handles a tap on a game row. In selection mode it toggles the row's checkbox and copies that
 * state into the adapter's selection; otherwise it forwards the game id to the adapter's click
 * listener, but only if one is set.
 */
package app.observers;

import android.view.View;

import com.evsara.rummy.activity.gamelist.GameListAdapter;

public final class GameItemClickListener implements View.OnClickListener {
    public final GameListAdapter.GameViewHolder holder;
    public final GameItem item;

    public GameItemClickListener(final GameListAdapter.GameViewHolder holder, final GameItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        GameListAdapter adapter = holder.adapter;
        if (adapter.selectionMode) {
            holder.checkBox.setSelected(!holder.checkBox.isSelected());
            // Reads the state back after toggling, so the adapter records exactly what the
            // checkbox now shows.
            adapter.setItemSelected(item, holder.checkBox.isSelected());
            adapter.notifyDataSetChanged();
        } else {
            if (adapter.clickListener != null) {
                adapter.clickListener.onItemClick(item.game.gameId);
            }
        }
    }
}
