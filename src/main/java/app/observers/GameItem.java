package app.observers;

import app.model.GameRecord;

/**
 * A row that wraps one game record. View type 1 sets it apart from headers.
 */
public class GameItem extends ListItem {
    public GameRecord game;

    @Override
    public int getViewType() {
        return 1;
    }
}
