/*
 * List row holding one game; view type 1 separates it from header rows.
 */
package app.observers;

import model.Game;

public class GameItem extends ListItem {
    public Game game;

    @Override
    public int getViewType() {
        return 1;
    }
}
