/*
 * Reacts to list changes by rebuilding a screen or republishing a pair, chosen by kind, and also
 * acts as a task callback that reads from a source. For the game list, games are grouped into date
 * sections in arrival order, flattened into header and game rows, and copied into the activity's
 * list before the adapter refreshes. For new games, the players list is replaced and the chips are
 * rebuilt, one per player.
 */
package app.observers;

import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import app.data.Source;
import model.Game;
import app.tasks.Tasks;
import app.settings.PairLiveData;

import com.evsara.rummy.activity.gamelist.GameListActivity;
import com.evsara.rummy.activity.newgame.NewGameActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchObserver implements Observer, Tasks.Callback {
    public final int kind;
    public final Object target;

    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind picks the target: 0 game list, 1 new game players, otherwise a pair live data
    @Override
    public void onChanged(final Object list) {
        switch (kind) {
            case 0: {
                GameListActivity activity = (GameListActivity) target;
                List<Game> games = (List<Game>) list;
                ArrayList<ListItem> items = new ArrayList<>();
                // LinkedHashMap keeps sections in the order each date key first appears, so header
                // order follows the order of the incoming games.
                LinkedHashMap<String, List<Game>> groups = new LinkedHashMap<>();
                games.forEach(new GroupingConsumer(groups, 0));
                groups.keySet().forEach(new SectionBuilder(items, groups));
                // The activity's list is cleared and refilled in place rather than replaced, so
                // anything holding that same list reference sees the new rows.
                activity.gameItems.clear();
                activity.gameItems.addAll(items);
                activity.adapter.notifyDataSetChanged();
                // The empty message shows only when no games arrived; for example, a list of zero
                // games yields VISIBLE and no rows.
                activity.emptyTextView.setVisibility(games.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                NewGameActivity activity = (NewGameActivity) target;
                List players = (List) list;
                activity.players.clear();
                activity.players.addAll(players);
                activity.binding.selectPlayersBinding.emptyTextView.setVisibility(activity.players.size() == 0 ? View.VISIBLE : View.GONE);
                // Old chips are removed before new ones are appended, so repeated updates do not
                // duplicate them.
                activity.binding.selectPlayersBinding.chipGroup.removeAllViews();
                activity.players.forEach(new ItemAppender(activity, 1));
                break;
            }
            default: {
                PairLiveData liveData = (PairLiveData) target;
                // A null list leaves the stored second value unchanged, but the emitted pair still
                // carries null as its second element.
                if (list != null) {
                    liveData.second = list;
                }
                liveData.setValue(Pair.create(liveData.first, list));
            }
        }
    }

    @Override
    public Object fetch() {
        // Used when target is a Source; kind is not checked here.
        return ((Source)target).read();
    }
}
