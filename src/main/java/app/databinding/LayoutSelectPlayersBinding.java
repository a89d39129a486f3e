/*
 * Fixes the shape every players-card binding shares: the view references are assigned once in the
 * constructor and never change. The bound activity lives in mGame and is replaced through setGame,
 * whose implementation schedules the rebind that rewires the start button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract base for the players card; holds the start button, chip group and empty-state text,
 * plus the NewGameActivity that start-button clicks are routed to.
 */
public abstract class LayoutSelectPlayersBinding extends ViewDataBinding {

    /**
     * Read by the implementation's executeBindings to decide whether startButton gets a click
     * stub; assign it through setGame so that a rebind is scheduled.
     */
    @Bindable
    public NewGameActivity mGame;

    @NonNull
    public final Button startButton;

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView emptyTextView;

    public LayoutSelectPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Barrier barrier, Button startButton, ChipGroup chipGroup, TextView emptyTextView,
                              TextView tvGamePlayers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.chipGroup = chipGroup;
        this.emptyTextView = emptyTextView;
    }

    public abstract void setGame(@Nullable NewGameActivity activity);
}
