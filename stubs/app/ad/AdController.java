// Stand-in for an ad SDK internal (AdColony controller); logs and clicks are dropped.
package app.ad;

public class AdController {
    public Object currentSession;
    final AdSessionContext context = new AdSessionContext(this);
    private final AdSessionManager sessionManager = new AdSessionManager();
    private final Logger logger = new Logger();

    public AdSessionManager getSessionManager() {
        return sessionManager;
    }

    public Logger getLogger() {
        return logger;
    }

    public void handleClick(int buttonId) {
    }

    public interface DatabaseListener {
    }

    public static class Logger {
        public void log(int level, int category, String message, boolean flag) {
        }
    }
}
