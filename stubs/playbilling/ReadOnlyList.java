// Stand-in for the Play billing library's internal immutable list (named ReadOnlyList in this code).
package playbilling;

import java.util.AbstractList;

public abstract class ReadOnlyList<E> extends AbstractList<E> {
}
