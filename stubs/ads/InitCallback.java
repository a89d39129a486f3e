// Stand-in for an ad SDK internal (init finished callback).
package ads;

public interface InitCallback {
    void onInitialized();
}
