// Stand-in for an ad SDK internal (timer holder type HolderState).
package adsdk;

public class HolderState {
}
