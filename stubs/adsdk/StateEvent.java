// Stand-in for an ad SDK internal (timer holder type StateEvent).
package adsdk;

public class StateEvent {
}
