package app.playerlist;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final PlayerListFragment fragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PlayerListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Consumes only the back key's release, running handleBack once. Any other key event
        // returns false so default handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.handleBack();
            return true;
        }
        return false;
    }

    public BackKeyListener(PlayerListFragment fragment) {
        this.fragment = fragment;
    }
}
