// Stand-in for an ad SDK internal (Unity SCAR ad unit).
package adunits;

public class AdUnit {
}
