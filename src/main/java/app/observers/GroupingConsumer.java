/*
 * Handles one element at a time, and kind decides what it does. Kind 0 files each game into a map
 * keyed by a day label. Any other kind inflates one re-entry row with a checkbox for each player
 * score and adds it to the activity. Section order depends on the map keeping insertion order, as
 * the LinkedHashMap passed in by the game list observer does.
 */
package app.observers;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import model.Game;
import model.PlayerScore;
import app.settings.DateFormats;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.reentry.ReEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class GroupingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public GroupingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 0: {
                Map groups = (Map) target;
                Game game = (Game) o;
                long time = game.date.getTime();
                String key;
                // Labels are based on calendar days, so a game from 23:00 the previous evening
                // counts as Yesterday even if less than a day has passed.
                if (DateUtils.isToday(time)) {
                    key = "Today";
                } else if (DateUtils.isToday(DateUtils.DAY_IN_MILLIS + time)) {
                    // one day later is today, so the game was yesterday
                    key = "Yesterday";
                } else {
                    // Example: at noon, a game from two days ago at 09:00 is still not today after
                    // one day is added, so it gets a formatted date label, and every game from
                    // that date shares the same key.
                    key = DateFormats.DATE_FORMAT.format(Long.valueOf(time));
                }
                // The first game for a key creates a one-element list; later games from the same
                // day are appended in arrival order.
                if (groups.containsKey(key)) {
                    List list = (List) groups.get(key);
                    Objects.requireNonNull(list);
                    list.add(game);
                } else {
                    ArrayList list = new ArrayList<>(1);
                    list.add(game);
                    groups.put(key, list);
                }
                break;
            }
            default: {
                ReEntryActivity activity = (ReEntryActivity) target;
                PlayerScore score = (PlayerScore) o;
                // Inflated with a null parent, so the row's XML layout params are not applied
                // before it is added to the layout.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_reentry, null);
                TextView nameView = (TextView) view.findViewById(R.id.tv_name);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_reentry);
                // The player id is cast to int both for the checkbox view id and for the key in
                // the activity's map, so the two stay in step.
                checkBox.setId((int) score.playerId);
                nameView.setText(score.playerName);
                activity.checkBoxes.put((int) score.playerId, checkBox);
                activity.reEntryLayout.addView(view);
            }
        }
    }
}
