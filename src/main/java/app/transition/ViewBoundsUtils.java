/*
 * Sets a view's four bounds through the platform method, guarded by a static flag. The first
 * NoSuchMethodError turns the flag off for all instances, and later calls then change nothing.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsUtils extends MatrixViewUtils {

    // Turned off once the platform method turns out to be missing.
    public static boolean leftTopRightBottomSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right,
            int bottom) {
        if (leftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                leftTopRightBottomSupported = false;
            }
        }
    }

}
