// Stand-in for a Google Mobile Ads internal (future callback: success or failure).
package adsdk;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
