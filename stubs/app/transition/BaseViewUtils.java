// Stand-in for androidx.transition's package-private ViewUtilsBase: the overridable methods the restored ViewUtilsApi* copies extend; the base does nothing.
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public class BaseViewUtils {
    public void transformMatrixToGlobal(View view, Matrix matrix) {
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    }

    public void setTransitionVisibility(View view, int visibility) {
    }

    public float getTransitionAlpha(View view) {
        return 1f;
    }

    public void setTransitionAlpha(View view, float alpha) {
    }
}
