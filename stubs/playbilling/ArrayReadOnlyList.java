// Stand-in for the Play billing library's internal array-backed immutable list.
package playbilling;

/**
 * Only EMPTY exists, so every get throws.
 */
public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {

    public static final ArrayReadOnlyList<Object> EMPTY = new ArrayReadOnlyList<>(new Object[0]);

    private final Object[] items;

    private ArrayReadOnlyList(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
