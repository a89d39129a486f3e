// Stand-in for an ad SDK internal (AdColony singleton access); both getters give the one controller.
package app.ad;

public final class AdManager {
    private static final AdController CONTROLLER = new AdController();

    public static AdSessionContext getSessionContext() {
        return CONTROLLER.context;
    }

    public static AdController getController() {
        return CONTROLLER;
    }
}
