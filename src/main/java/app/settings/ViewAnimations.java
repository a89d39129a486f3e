package app.settings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows and hides the floating action buttons with their own animation.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void show(FloatingActionButton button) {
        button.show();
    }

    public static void hide(FloatingActionButton button) {
        button.hide();
    }
}
