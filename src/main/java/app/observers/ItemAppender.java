/*
 * Appends one element to a target chosen by kind. Kind 0 wraps a game in a game row and adds it to
 * a list. Any other kind inflates a chip for a player and adds it to the new game screen's chip
 * group.
 */
package app.observers;

import android.view.LayoutInflater;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.material.chip.Chip;

import model.Game;
import model.Player;
import ui.newgame.TagRemovalClickListener;

import java.util.List;
import java.util.function.Consumer;

public final class ItemAppender implements Consumer {
    public final int kind;
    public final Object target;

    public ItemAppender(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object item) {
        switch (kind) {
            case 0: {
                List items = (List) target;
                GameItem gameItem = new GameItem();
                gameItem.game = (Game) item;
                items.add(gameItem);
                break;
            }
            default: {
                NewGameActivity activity = (NewGameActivity) target;
                Player player = (Player) item;
                // Inflated without attaching to a parent, so the chip joins the group only through
                // the explicit addView below.
                Chip chip = (Chip) LayoutInflater.from(activity).inflate(R.layout.layout_chip, null, false);
                chip.setText(player.name);
                // The tag keeps the player on the chip itself, where it can be read from the chip
                // view when its close icon is clicked.
                chip.setOnCloseIconClickListener(new TagRemovalClickListener(activity));
                chip.setTag(player);
                activity.binding.selectPlayersBinding.chipGroup.addView(chip);
            }
        }
    }
}
