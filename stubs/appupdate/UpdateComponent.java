// Stand-in for Play Core's in-app update component: provides the one update manager.
package appupdate;

import java.util.function.Supplier;

public final class UpdateComponent {

    public final Supplier<AppUpdateManager> updateManagerProvider;

    public UpdateComponent(UpdateModule module) {
        AppUpdateManager manager = new AppUpdateManager();
        this.updateManagerProvider = () -> manager;
    }
}
