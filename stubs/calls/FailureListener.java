// Stand-in for a Play services internal (client connection failure listener).
package calls;

public interface FailureListener {
}
