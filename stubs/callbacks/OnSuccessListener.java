// Stand-in for Play Core's OnSuccessListener.
package callbacks;

public interface OnSuccessListener {

    void onSuccess(Object result);
}
