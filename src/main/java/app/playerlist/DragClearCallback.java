package app.playerlist;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;

import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
 * Lets the selected players be dragged into a new order, and restores the item view's elevation
 * and translation once the interaction ends.
 */
public class DragClearCallback extends ItemTouchHelper.Callback {

    public final SelectedPlayersAdapter adapter;

    public DragClearCallback(SelectedPlayersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View itemView = viewHolder.itemView;
        // The elevation is restored only when the tag holds a Float. The tag is cleared either
        // way, so a recycled view never gets a stale value.
        final Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(itemView, elevation);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        // Resets any drag offset, so a reused view starts at its layout position.
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);

        if (viewHolder instanceof SelectedPlayersAdapter.PlayerViewHolder) {
            SelectedPlayersAdapter.PlayerViewHolder playerViewHolder =
                    (SelectedPlayersAdapter.PlayerViewHolder) viewHolder;
            // Throws NullPointerException if the callback was built with null.
            Objects.requireNonNull(adapter);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    /**
     * Moves the player in the list, which is the game's seat order. The diff snapshot moves with
     * it, so the next selection change does not replay this move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        adapter.items.add(to, adapter.items.remove(from));
        adapter.itemsCopy.add(to, adapter.itemsCopy.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


}
