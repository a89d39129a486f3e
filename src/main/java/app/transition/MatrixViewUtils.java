/*
 * Applies the platform's view matrix transforms, guarded per method. The first NoSuchMethodError
 * turns off a static flag, after which that method does nothing on every instance. The flags are
 * shared and never turned back on.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class MatrixViewUtils extends BaseViewUtils {

    // Turned off once the platform method turns out to be missing.
    public static boolean globalMatrixSupported = true;
    public static boolean localMatrixSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        // Once the flag is false the matrix is returned unchanged to the caller.
        if (globalMatrixSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                globalMatrixSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (localMatrixSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                localMatrixSupported = false;
            }
        }
    }

}
