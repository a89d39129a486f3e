package app.playerlist;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final PlayerListFragment fragment;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PlayerListFragment fragment = this.fragment;
        int defaultInt = PlayerListFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        // Consumes only key code 4 with action 1, running handleBack once. Any other key event
        // returns false so default handling continues.
        if (i == 4 && keyEvent.getAction() == 1) {
            fragment.handleBack();
            return true;
        }
        return false;
    }

    public BackKeyListener(PlayerListFragment fragment) {
        this.fragment = fragment;
    }
}
