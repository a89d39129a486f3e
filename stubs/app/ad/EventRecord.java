// Stand-in for an ad SDK internal (AdColony event schema record).
package app.ad;

import org.json.JSONException;

public class EventRecord {
    public int version;

    public EventRecord(JsonParams params) throws JSONException {
    }
}
