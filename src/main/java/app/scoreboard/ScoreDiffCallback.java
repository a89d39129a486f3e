/*
 * Lets DiffUtil compare two cell lists: the same id means the same item, and ScoreItem.equals
 * decides whether its content changed.
 */
package app.scoreboard;

import java.util.List;

public class ScoreDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    public final List<ScoreItem> oldItems;
    public final List<ScoreItem> newItems;

    public ScoreDiffCallback(List<ScoreItem> oldList, List<ScoreItem> newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity rests on id alone, so a cell whose text changes is reported as changed in place
        // rather than removed and added.
        return oldItems.get(oldItemPosition).id == newItems.get(newItemPosition).id;
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
