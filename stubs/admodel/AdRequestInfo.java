// Stand-in for an ad SDK internal (Unity SCAR request info).
package admodel;

public class AdRequestInfo {
    public String placementId;
}
