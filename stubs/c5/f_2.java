// Stand-in for a Play services internal (obfuscated Tasks OnSuccessListener).
package c5;

public interface f_2 {
    void onSuccess(Object result);
}
