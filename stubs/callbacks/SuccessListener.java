// Stand-in for Play Core's OnSuccessListener (named SuccessListener in this code).
package callbacks;

public interface SuccessListener {

    void onSuccess(Object result);
}
