// Stand-in for an ad SDK internal (AdColony settings singleton).
package app.ad;

public class Settings {
    private static final Settings INSTANCE = new Settings();
    public boolean enabled;

    public static Settings getInstance() {
        return INSTANCE;
    }
}
