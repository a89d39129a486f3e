// Stand-in for an ad SDK internal (ironSource interstitial holder with its placement name).
package app.adsupport;

public class InterstitialHolder {
    public String placementName;
}
