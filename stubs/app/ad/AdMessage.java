// Stand-in for an ad SDK internal (AdColony message to the ad module); send() does nothing.
package app.ad;

public class AdMessage {
    public final String type;
    // The two restored views read the payload under two names.
    public final JsonParams params;
    public final JsonParams data;

    public AdMessage(String type, String tag, JsonParams params) {
        this.type = type;
        this.params = params;
        this.data = params;
    }

    public void send() {
    }
}
