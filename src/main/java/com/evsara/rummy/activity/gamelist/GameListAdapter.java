/*
 * Renders a mixed list of header rows and game rows, and tracks which games the user has selected.
 * getItemViewType takes each row's type from its ListItem, with 0 for headers and any other value
 * for games. onCreateViewHolder and onBindViewHolder switch on that same value, so an item's type
 * must match its class or the casts fail. The items list belongs to the owning activity and is not
 * copied. Selected games are kept in selectedItems, and every change is reported to the activity
 * so it can show or hide its delete button.
 */
package com.evsara.rummy.activity.gamelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.SelectionChangeHandler;
import app.observers.GameItem;
import app.observers.GameItemClickListener;
import app.observers.GameItemLongClickListener;
import app.observers.HeaderItem;
import app.observers.ListItem;
import app.settings.DateFormats;

import com.evsara.rummy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple RecyclerView.Adapter that uses the ViewHolder pattern.
 */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This interface declares no methods. setItemSelected reaches the activity by casting the
     * listener to SelectionChangeHandler.
     */
    public interface SelectionListener {
    }
    public final List<ListItem> items;
    /**
     * These are the currently selected games. setItemSelected keeps the list free of duplicates,
     * and setSelectionMode empties it whenever selection mode ends.
     */
    public final List<GameItem> selectedItems;
    public ClickListener clickListener;
    public SelectionListener selectionListener;
    /**
     * When true, game rows show the selectable check box image. Only setSelectionMode changes this
     * flag, and it rebinds every row when it does.
     */
    public boolean selectionMode;

    public GameListAdapter(List<ListItem> items) {
        this.items = items;
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Choose the layout type
        if (viewType == 0) {
            // Inflate the header layout
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header, parent, false);
            viewHolder = new HeaderViewHolder(headerView);
        } else {
            // Inflate the game item layout
            View gameView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player, parent, false);
            viewHolder = new GameViewHolder(gameView);
        }

        return viewHolder;
    }

    /**
     * Adds or removes one game, then reports whether any games remain selected. For example,
     * selecting two games and then unselecting one leaves a size of 1, so the delete button stays
     * visible; unselecting the last one hides it.
     */
    public void setItemSelected(GameItem item, boolean isSelected) {
        if (isSelected) {
            if (!this.selectedItems.contains(item)) {
                this.selectedItems.add(item);
            }
        } else {
            // Removing a game that was not selected leaves the list unchanged, but the button
            // visibility is still refreshed below.
            this.selectedItems.remove(item);
        }

        // Without a listener the selection is still recorded, but no button is updated.
        if (selectionListener != null) {
            List<GameItem> selected = this.selectedItems;
            GameListActivity activity = (GameListActivity) ((SelectionChangeHandler) selectionListener).activity;
            activity.setDeleteButtonVisible(selected.size() > 0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int viewType = viewHolder.getItemViewType();
        final ListItem item = items.get(position);
        if (viewType == 0) {
            HeaderItem headerItem = (HeaderItem) item;
            HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            headerHolder.headerText.setText(headerItem.title);
        } else {
            // Bind a game item
            GameItem gameItem = (GameItem) item;
            GameViewHolder gameHolder = (GameViewHolder) viewHolder;

            Date gameTime = gameItem.game.date;
            // The header row gives the day; the row gives the name and the time of day.
            gameHolder.nameText.setText(gameItem.game.name + "\n" + DateFormats.TIME_FORMAT.format(gameTime));
            // The selected state comes from membership in selectedItems, so a recycled holder
            // never keeps the previous game's tick. contains relies on GameItem equality.
            gameHolder.checkBox.setSelected(this.selectedItems.contains(gameItem));

            // The check box image shows the mode: the selector drawable while selecting, and a
            // plain row icon otherwise.
            if (selectionMode) {
                gameHolder.checkBox.setImageResource(R.drawable.check_box_selector);
            } else {
                gameHolder.checkBox.setImageResource(R.drawable.ic_table_rows);
            }

            // New listeners are set on every bind so they refer to the game this recycled holder
            // now shows.
            gameHolder.root.setOnLongClickListener(new GameItemLongClickListener(gameHolder, gameItem));
            gameHolder.root.setOnClickListener(new GameItemClickListener(gameHolder, gameItem));
        }

    }

    public void setSelectionMode(boolean isSelectionMode) {
        // Leaving selection mode drops every choice, while entering it keeps any existing
        // selection. notifyDataSetChanged then rebinds all rows so their images and ticks match
        // the new mode.
        if (!isSelectionMode) {
            this.selectedItems.clear();
        }
        this.selectionMode = isSelectionMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Each item reports its own type: 0 selects the header layout, and any other value selects
        // the game layout.
        return item.getViewType();
    }

    public interface ClickListener {
        void onItemClick(long gameId);
    }

    /**
     * Provide a reference to the type of views you are using
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Provide a reference to the type of views you are using
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the item listeners.
        public final GameListAdapter adapter = GameListAdapter.this;
        /**
         * This is the whole row view, and it holds both the click and long-click listeners set in
         * onBindViewHolder.
         */
        public final View root;

        public final TextView nameText;
        /**
         * A FloatingActionButton serves as the row's check box: its selected state marks a chosen
         * game, and its image shows the current mode.
         */
        public final FloatingActionButton checkBox;

        public GameViewHolder(final View itemView) {
            super(itemView);
            root = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkboxActionButton);
        }
    }
}
