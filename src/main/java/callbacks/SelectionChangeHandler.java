package callbacks;

import com.evsara.rummy.activity.gamelist.GameListAdapter;

/**
 * Ties the game list's selection to its screen, which shows the delete button while games are
 * selected.
 */
public final class SelectionChangeHandler implements GameListAdapter.SelectionListener {
    public final Object activity;

    public SelectionChangeHandler(Object activity) {
        this.activity = activity;
    }
}
