/*
 * Section header row carrying a title; view type 0 separates it from game rows.
 */
package app.observers;

public class HeaderItem extends ListItem{
    public String title;

    @Override
    public int getViewType() {
        return 0;
    }
}
