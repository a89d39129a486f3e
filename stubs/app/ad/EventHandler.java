// Stand-in for an ad SDK internal (AdColony message handler).
package app.ad;

public interface EventHandler {
    void handle(AdMessage message);
}
