// Stand-in for an ad SDK internal (AdColony JSON wrapper); holds no values.
package app.ad;

public class JsonParams {
    public String getString(String key) {
        return "";
    }
}
