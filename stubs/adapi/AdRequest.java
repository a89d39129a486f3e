// Stand-in for an ad SDK internal (Unity SCAR request by unit id).
package adapi;

public class AdRequest {
    public String unitId;
}
