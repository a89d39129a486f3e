// Stand-in for an ad SDK internal (the timer state a view holder checks eligibility and due time against).
package adsdk;

public class TimerState {
}
