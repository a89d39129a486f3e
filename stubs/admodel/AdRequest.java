// Stand-in for an ad SDK internal (Unity SCAR request, banner version).
package admodel;

public class AdRequest {
    public String id;
}
