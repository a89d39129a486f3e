// Stand-in for a Play services internal (client connection callbacks).
package calls;

public interface ConnectionCallback {
}
