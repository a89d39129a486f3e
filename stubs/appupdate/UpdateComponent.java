// Stand-in for Play Core's in-app update component: provides the one update manager.
package appupdate;

import java.util.function.Supplier;

public final class UpdateComponent {

    public final Supplier<UpdateManager> updateManagerProvider;

    public UpdateComponent(UpdateModule module) {
        UpdateManager manager = new UpdateManager();
        this.updateManagerProvider = () -> manager;
    }
}
