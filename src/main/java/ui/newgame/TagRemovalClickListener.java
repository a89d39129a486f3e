/*
 * Removes the player held in the clicked view's tag from the new-game player list.
 */
package ui.newgame;

import android.view.View;

import com.evsara.rummy.activity.newgame.NewGameActivity;

import java.util.ArrayList;
import java.util.List;

import model.Player;

/**
 * Click listener that triggers the removal of the selected tag from the list.
 */
public final class TagRemovalClickListener implements View.OnClickListener {

    public final NewGameActivity activity;

    public TagRemovalClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A copy is edited, leaving activity.players untouched. remove(Object) drops the first
        // equal player, or nothing if the tag is not found.
        List<Player> modifiable = new ArrayList<>(activity.players);
        modifiable.remove(view.getTag());
        activity.viewModel.games.setValue(modifiable);
    }
}
