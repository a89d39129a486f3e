// Stand-in for the AdColony SDK's app options: no option is set.
package adnetwork;

public final class AdColonyAppOptions {
}
