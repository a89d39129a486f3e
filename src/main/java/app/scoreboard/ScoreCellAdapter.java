/*
 * A RecyclerView adapter that shows each ScoreItem as a single text cell. updateCells computes a
 * DiffUtil diff on the calling thread against a copy of the current cells and posts a
 * DiffResultDispatcher to mainHandler. The dispatcher applies the diff, replaces cells and also
 * drains pendingUpdates.
 */
package app.scoreboard;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class ScoreCellAdapter extends RecyclerView.Adapter {
    public final List<ScoreItem> cells;
    /**
     * Bound to the looper of the thread that builds the adapter, so the adapter must be created on
     * a looper thread such as the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.myLooper());
    public final Deque<List<ScoreItem>> pendingUpdates = new ArrayDeque<>();

    public static class CellViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CellViewHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.tv_cell);
        }
    }

    public ScoreCellAdapter(List<ScoreItem> list) {
        this.cells = list;
    }

    @Override
    public int getItemCount() {
        return this.cells.size();
    }

    @Override
    public long getItemId(int i) {
        return this.cells.get(i).id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CellViewHolder cellViewHolder = (CellViewHolder) viewHolder;
        ScoreItem scoreItem = this.cells.get(i);
        cellViewHolder.label.setText(scoreItem.text);
        int i2 = scoreItem.textColor;
        // A textColor or backgroundRes of 0 leaves the label's current value unchanged.
        if (i2 != 0) {
            cellViewHolder.label.setTextColor(i2);
        }
        i2 = scoreItem.backgroundRes;
        if (i2 != 0) {
            cellViewHolder.label.setBackgroundResource(i2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell, viewGroup, false));
    }

    public void updateCells(List<ScoreItem> list) {
        // The copy keeps the diff's old list fixed even if cells changes before the posted result
        // runs.
        List<ScoreItem> arrayList = new ArrayList<>(this.cells);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ScoreDiffCallback(arrayList, list));
        this.mainHandler.post(new DiffResultDispatcher(this, list, diffResult));
    }
}
