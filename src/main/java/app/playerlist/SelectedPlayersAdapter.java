/*
 * Shows the picked players as name cells in a RecyclerView, reading the list passed to the
 * constructor directly, so the caller's edits to that list appear after a notify call. Pressing a
 * name starts an ItemTouchHelper drag, reached by casting the listener to MultiCallbackHandler.
 * PlayerDiffCallback compares two player lists for DiffUtil by item id.
 */
package app.playerlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import model.Player;
import app.rummy.listeners.MultiCallbackHandler;

import com.evsara.rummy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedPlayersAdapter extends RecyclerView.Adapter {

    public final List<Player> items;
    /**
     * Snapshot taken at construction; later changes to items do not reach it.
     */
    public final List<Player> itemsCopy;

    public SelectionCallback listener;

    public Context context;

    public SelectedPlayersAdapter(List<Player> items) {
        this.items = items;
        this.itemsCopy = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
        Player player = items.get(position);
        playerViewHolder.nameText.setText(player.name);
        // touching a name starts dragging its item
        playerViewHolder.nameText.setOnTouchListener((view, event) -> {
            // Only the initial touch-down starts a drag, and nothing happens before setListener is
            // called.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    ((ItemTouchHelper) ((MultiCallbackHandler) listener).target).startDrag(playerViewHolder);
                }
            }
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // runs.
            return false;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_player, parent, false);
        return new PlayerViewHolder(itemView);
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must itself be a TextView.
            nameText = (TextView) itemView;
        }
    }

    /**
     * Empty marker type; the fragment passes a MultiCallbackHandler.
     */
    public interface SelectionCallback {
    }

    public static class PlayerDiffCallback extends DiffUtil.Callback {
        public final List<Player> oldList;
        public final List<Player> newList;

        public PlayerDiffCallback(List<Player> oldList, List<Player> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Player oldPlayer = oldList.get(oldItemPosition);
            Player newPlayer = newList.get(newItemPosition);
            // Two players count as the same row when getItemId matches.
            return oldPlayer.getItemId() == newPlayer.getItemId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Player oldPlayer = oldList.get(oldItemPosition);
            Player newPlayer = newList.get(newItemPosition);
            // Contents use the same id test, so a renamed player with an unchanged id is not
            // reported as changed.
            return oldPlayer.getItemId() == newPlayer.getItemId();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

}
