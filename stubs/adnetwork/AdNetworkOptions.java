// Stand-in for the AdColony SDK's app options (named AdNetworkOptions in this code): no option is set.
package adnetwork;

public final class AdNetworkOptions {
}
