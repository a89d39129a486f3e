// Stand-in for an ad SDK internal (the state a view holder creates from an event and then attaches).
package adsdk;

public class HolderState {
}
