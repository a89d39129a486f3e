// Stand-in for an ad SDK internal (Unity SCAR rewarded listener).
package adapter;

public interface RewardedListener {
}
