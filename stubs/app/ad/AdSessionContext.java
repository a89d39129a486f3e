// Stand-in for an ad SDK internal (AdColony session context).
package app.ad;

public class AdSessionContext {
    public Object container;
    final AdController controller;

    AdSessionContext(AdController controller) {
        this.controller = controller;
    }

    public AdSessionManager getSessionManager() {
        return controller.getSessionManager();
    }

    public AdController getAdController() {
        return controller;
    }
}
