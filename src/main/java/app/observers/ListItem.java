/*
 * Base type for game list rows; each subclass returns a view type, 0 for headers and 1 for games.
 */
package app.observers;

public abstract class ListItem {
    public abstract int getViewType();
}
