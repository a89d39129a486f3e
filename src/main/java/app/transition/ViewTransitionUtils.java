/*
 * Calls the platform's view methods for transition alpha, bounds, transition visibility and matrix
 * transforms directly. It overrides the guarded versions of its parent classes, so no flag or
 * NoSuchMethodError catch applies here.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionUtils extends ViewVisibilityUtils {

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    /**
     * Any error from the platform call reaches the caller; no flag is set.
     */
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

}
