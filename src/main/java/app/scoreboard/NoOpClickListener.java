/*
 * Shared click listener whose onClick does nothing, so clicks on any view it is set on have no
 * effect.
 */
package app.scoreboard;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }

    @Override
    public final void onClick(View it) {
    }
}
