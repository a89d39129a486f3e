// Stand-in for an ad SDK internal (app foreground/background listener).
package ads;

public interface AppStateListener {
    void onAppStateChanged(boolean foreground);
}
