// Stand-in for an ad SDK internal (load task).
package ads;

public class LoadTask {
}
