/*
 * A long press turns on selection mode, marks the pressed game as selected and refreshes every
 * row. Returning true consumes the event, so no regular click follows it.
 */
package app.observers;

import android.view.View;

import com.evsara.rummy.activity.gamelist.GameListAdapter;

public final class GameItemLongClickListener implements View.OnLongClickListener {
    public final GameListAdapter.GameViewHolder holder;
    public final GameItem item;

    public GameItemLongClickListener(final GameListAdapter.GameViewHolder holder, final GameItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View view) {
        GameListAdapter adapter = holder.adapter;
        adapter.selectionMode = true;
        adapter.setItemSelected(item, true);
        adapter.notifyDataSetChanged();
        return true;
    }
}
