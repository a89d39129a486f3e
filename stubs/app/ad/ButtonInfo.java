// Stand-in for an ad SDK internal (AdColony ad button).
package app.ad;

public class ButtonInfo {
    public String url;
    public int buttonId;
}
