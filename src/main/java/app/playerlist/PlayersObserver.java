/*
 * Refreshes the fragment's player list whenever the observed data emits. The new list replaces
 * allPlayers, players still in pendingPlayers are left out, the empty-state text is shown only
 * when nothing remains, and the selection adapter is fully rebound.
 */
package app.playerlist;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlayersObserver implements Observer {
    public final PlayerListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PlayerListFragment fragment = this.fragment;
        List players = (List) obj;
        fragment.allPlayers.clear();
        fragment.allPlayers.addAll(players);
        // Matching uses equals, so a player both emitted and pending is hidden.
        fragment.allPlayers.removeAll(fragment.pendingPlayers);
        // With zero players the empty text shows; one or more hides it.
        fragment.emptyTextView.setVisibility(fragment.allPlayers.size() != 0 ? View.GONE : View.VISIBLE);
        fragment.selectionAdapter.notifyDataSetChanged();
    }

    public PlayersObserver(PlayerListFragment fragment) {
        this.fragment = fragment;
    }
}
