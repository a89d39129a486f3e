// Stand-in for a Play services internal (GoogleApi.Settings, DEFAULT_SETTINGS).
package app.telemetry;

public class Config {
    public static final Config DEFAULT = new Config();
}
