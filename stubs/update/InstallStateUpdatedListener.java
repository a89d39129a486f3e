// Stand-in for Play Core's InstallStateUpdatedListener; the stand-in never reports a state.
package update;

public interface InstallStateUpdatedListener {

    void onStateUpdate(int installStatus);
}
