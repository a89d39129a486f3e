// Stand-in for an ad SDK internal (timer holder type TimerState).
package adsdk;

public class TimerState {
}
