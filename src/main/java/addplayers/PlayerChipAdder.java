/*
 * Adds one removable chip per player to the activity's chip group, tagged with that Player; the
 * close icon removes the same Player from selectedPlayers and the chip from the group.
 */
package addplayers;

import android.view.LayoutInflater;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.google.android.material.chip.Chip;

import java.util.function.Consumer;

import model.Player;

/**
 * Shows a selected player as a chip; its close icon drops the player from the selection.
 */
public final class PlayerChipAdder implements Consumer<Player> {
    public final AddPlayerActivity activity;

    public PlayerChipAdder(AddPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Player player) {
        // attachToRoot is false, so the chip joins the group only through the addView at the end.
        Chip chip = (Chip) LayoutInflater.from(activity).inflate(R.layout.layout_chip, activity.chipGroup, false);
        chip.setText(player.name);
        chip.setTag(player);
        chip.setOnCloseIconClickListener(view -> {
            activity.selectedPlayers.remove(player);
            activity.chipGroup.removeView(view);
        });
        activity.chipGroup.addView(chip);
    }
}
