// Stand-in for Play Core's in-app update component holder: one process-wide component.
package appupdate;

public final class UpdateComponentHolder {

    public static UpdateComponent instance;

    private UpdateComponentHolder() {
    }
}
