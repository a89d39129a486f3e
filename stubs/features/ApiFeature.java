// Stand-in for a Play services internal (Feature a call needs).
package features;

public class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
