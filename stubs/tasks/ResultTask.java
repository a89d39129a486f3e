// Stand-in for a Play services internal (Task result of an API call); never completes.
package tasks;

public class ResultTask<T> {
}
