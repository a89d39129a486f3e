// Stand-in for the Play billing library's internal immutable-list factory.
package playbilling;

public final class ReadOnlyLists {

    public static final ReadOnlyList<Object> DEFAULT = ArrayReadOnlyList.EMPTY;

    private ReadOnlyLists() {
    }
}
