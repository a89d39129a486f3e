// Stand-in for the Firebase/Play services OnCompleteListener of an Operation.
package tasks;

public interface CompleteListener {

    void onComplete(Operation task);
}
