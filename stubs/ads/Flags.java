// Stand-in for an ad SDK internal (feature flags read at init).
package ads;

public enum Flags {
    REPORT_INIT_EVENTS,
    SKIP_INIT_EVENTS
}
