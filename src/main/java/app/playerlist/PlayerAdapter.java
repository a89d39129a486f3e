/*
 * Drives a RecyclerView of players with a long-press selection mode. Each row binds a name and an
 * icon that shows either a check box, selected by membership in the selection list, or a person
 * image; fresh click and long-click listeners capture the row's holder and player. Selection
 * changes go through toggleSelection or selectAll, which update the shared list and then call the
 * listener. Leaving selection mode empties the list, and every mode change rebinds all rows so
 * icons swap.
 */
package app.playerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class PlayerAdapter<T extends Player> extends RecyclerView.Adapter {

    /**
     * Rows shown, in display order; its size is the item count.
     */
    public final List<T> players;
    /**
     * Players currently picked; shared with the caller, and equality decides membership for
     * contains and remove.
     */
    public final List<T> selectedPlayers;

    /**
     * Notified after each selection change; it is cast to SelectionChangedListener, so any other
     * implementation fails with ClassCastException.
     */
    public SelectionListener selectionListener;

    /**
     * When true, rows show check boxes and plain clicks toggle selection; when false, clicks do
     * nothing.
     */
    public boolean selectionMode;

    public PlayerAdapter(List<T> players, List<T> selectedPlayers) {
        this.players = players;
        this.selectedPlayers = selectedPlayers;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        T player = players.get(position);

        viewHolder.nameView.setText(player.getName());

        // The check box state is recomputed on each bind, so a recycled row never keeps another
        // player's selection.
        viewHolder.checkBox.setSelected(viewHolder.adapter.selectedPlayers.contains(player));

        if (viewHolder.adapter.selectionMode) {
            viewHolder.checkBox.setImageResource(R.drawable.check_box_selector);
        } else {
            viewHolder.checkBox.setImageResource(R.drawable.ic_person);
        }

        // New listeners per bind tie the row to the player at this position, replacing the ones
        // from earlier binds.
        viewHolder.rootView.setOnLongClickListener(new PlayerLongClickListener(viewHolder, player));

        viewHolder.rootView.setOnClickListener(new PlayerClickListener(viewHolder, player));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        return new PlayerViewHolder(view);
    }

    /**
     * Adding a player already selected leaves the list unchanged, and removing an absent one is a
     * no-op; the listener is called either way.
     */
    public void toggleSelection(T player, boolean add) {
        if (add) {
            if (!selectedPlayers.contains(player))
                selectedPlayers.add(player);
        } else {
            selectedPlayers.remove(player);
        }
        SelectionListener listener = selectionListener;
        if (listener != null) {
            ((SelectionChangedListener) listener).onSelectionChanged();
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        if (!selectionMode) {
            // Leaving selection mode empties the selection but does not call the listener.
            selectedPlayers.clear();
        }

        this.selectionMode = selectionMode;

        // Rebinds every row so each icon swaps between check box and person image.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Returns the live list, not a copy; changes to it are changes to the selection.
     */
    public List<T> getSelectedPlayers() {
        return selectedPlayers;
    }

    /**
     * Selects every listed player not selected yet, tells the listener and rebinds every row.
     */
    public void selectAll() {
        for (T player : players) {
            if (!selectedPlayers.contains(player)) selectedPlayers.add(player);
        }
        if (selectionListener != null) {
            ((SelectionChangedListener) selectionListener).onSelectionChanged();
        }
        notifyItemRangeChanged(0, getItemCount());
    }


    /**
     * Marker type with no methods; the adapter calls onSelectionChanged through a cast.
     */
    public interface SelectionListener {
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        // Enclosing adapter, read by the item listeners.
        final PlayerAdapter<T> adapter = PlayerAdapter.this;

        public final View rootView;
        public final TextView nameView;
        public final FloatingActionButton checkBox;

        public PlayerViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.nameView = rootView.findViewById(R.id.tv_name);
            this.checkBox = rootView.findViewById(R.id.checkboxActionButton);
        }

    }

}
