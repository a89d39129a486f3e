/*
 * Keeps PlayerScore objects whose playerId is absent from excludedIds. The id is boxed to Long, so
 * the list must hold Long values for any id to match.
 */
package app.scoreboard;

import java.util.List;
import java.util.function.Predicate;

import model.PlayerScore;

public final class NotInListFilter implements Predicate {
    public final List excludedIds;

    public NotInListFilter(List list) {
        this.excludedIds = list;
    }

    @Override
    public final boolean test(Object obj) {
        List list = this.excludedIds;
        return !list.contains(Long.valueOf(((PlayerScore) obj).playerId));
    }
}
