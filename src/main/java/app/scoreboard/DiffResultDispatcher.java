/*
 * Applies a precomputed DiffUtil result on the adapter's handler thread, then swaps the adapter's
 * cells for the new list and starts the next queued update, if there is one.
 */
package app.scoreboard;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DiffResultDispatcher implements Runnable {
    public final ScoreCellAdapter adapter;
    public final List newItems;
    public final DiffUtil.DiffResult diffResult;

    public DiffResultDispatcher(ScoreCellAdapter scoreCellAdapter, List list, DiffUtil.DiffResult diffResult) {
        this.adapter = scoreCellAdapter;
        this.newItems = list;
        this.diffResult = diffResult;
    }

    @Override
    public final void run() {
        ScoreCellAdapter scoreCellAdapter = this.adapter;
        List list = this.newItems;
        DiffUtil.DiffResult diffResult = this.diffResult;
        // The list being applied is taken out of the queue so it is not run a second time.
        scoreCellAdapter.pendingUpdates.remove(list);
        // Change notifications are sent before cells is replaced, so the adapter still holds the
        // old contents while they are dispatched.
        diffResult.dispatchUpdatesTo(scoreCellAdapter);
        scoreCellAdapter.cells.clear();
        scoreCellAdapter.cells.addAll(list);
        // Only the most recent queued list is applied; older ones are dropped.
        if (scoreCellAdapter.pendingUpdates.size() > 0) {
            List<ScoreItem> list2 = scoreCellAdapter.pendingUpdates.pop();
            scoreCellAdapter.pendingUpdates.clear();
            scoreCellAdapter.updateCells(list2);
        }
    }
}
