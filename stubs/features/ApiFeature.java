// Stand-in for a Play services internal (Feature a call needs).
package features;

public class ApiFeature {
    public ApiFeature(String name) {
    }
}
