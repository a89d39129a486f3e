/*
 * A shared click listener whose onClick does nothing, so a click on its view has no effect.
 */
package app.scoreboard;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    public NoOpClickListener2() {
    }

    @Override
    public final void onClick(View view) {
    }
}
