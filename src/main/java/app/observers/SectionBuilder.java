/*
 * For each section key, appends a header row titled with that key and then a game row for every
 * game filed under it. The result is header, games, header, games, following the map's key order.
 */
package app.observers;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class SectionBuilder implements Consumer {
    public final List items;
    public final Map groups;

    public SectionBuilder(List items, Map groups) {
        this.items = items;
        this.groups = groups;
    }

    @Override
    public final void accept(final Object key) {
        String title = (String) key;
        HeaderItem header = new HeaderItem();
        header.title = title;
        items.add(header);
        List list = (List) groups.get(title);
        // Keys come from the same map's key set, so each key has a list; a missing list would fail
        // here rather than later.
        Objects.requireNonNull(list);
        list.forEach(new ItemAppender(items, 0));
    }
}
