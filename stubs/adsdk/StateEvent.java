// Stand-in for an ad SDK internal (the event a view holder builds its state from).
package adsdk;

public class StateEvent {
}
