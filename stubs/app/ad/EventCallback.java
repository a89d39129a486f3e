// Stand-in for an ad SDK internal (AdColony event database callback).
package app.ad;

public interface EventCallback {
    void accept(EventRecord record);
}
