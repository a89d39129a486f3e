package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The game list's native ad: where it goes, the layout it is drawn with, and the ad once loaded.
 */
public final class NativeAdManager {
    public final Activity activity;
    public final Context context;
    public final View rootView;
    public final int layoutResId;
    public NativeAd nativeAd;
    public Callback listener;

    public NativeAdManager(Activity activity, int layoutResId) {
        this.activity = activity;
        this.context = activity;
        this.rootView = activity.getWindow().getDecorView();
        this.layoutResId = layoutResId;
    }

    /** The screen that shows the ad, once it is loaded. */
    public interface Callback {
    }
}
