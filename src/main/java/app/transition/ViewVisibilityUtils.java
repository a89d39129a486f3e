package app.transition;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewVisibilityUtils extends ViewBoundsUtils {

    // Turned off once the platform method turns out to be missing.
    public static boolean transitionVisibilitySupported = true;

    @SuppressLint("NewApi")
    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // On API 28 the flag is never read or cleared. Other versions call the view directly until
        // the method turns out to be missing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // API 28 uses the base implementation.
            super.setTransitionVisibility(view, visibility);
        } else if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
    }

}
