/*
 * Routes clicks on the players card's start button to the bound NewGameActivity. setGame records
 * the activity, sets a dirty bit and requests a rebind. executeBindings then attaches a reused
 * NewGameClickListener stub pointing at that activity, or clears the button's listener when the
 * activity is null. No LiveData is observed, so only setGame and invalidateAll lead to rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.newgame.NewGameActivity;

public class LayoutSelectPlayersBindingImpl extends LayoutSelectPlayersBinding {

    /**
     * Ids for the four views found by id, at slots 2 to 5; slot 0 (the card) and slot 1
     * (startButton) are located by layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_game_players, 2);
        sViewsWithIds.put(R.id.chipGroup, 3);
        sViewsWithIds.put(R.id.empty_text_view, 4);
        sViewsWithIds.put(R.id.barrier, 5);
    }

    // listeners
    @Nullable
    public NewGameClickListener mGameOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 game replaced, 0x2 full rebind; the -1 start value is overwritten by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LayoutSelectPlayersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Passes 0 observable slots, so onFieldChange has nothing to handle.
     */
    private LayoutSelectPlayersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (android.widget.Button) bindings[1]
                , (com.google.android.material.chip.ChipGroup) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.startButton.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        NewGameActivity game = mGame;
        NewGameClickListener androidViewViewOnClickListener = null;
        // Either bit recomputes the listener, so a new game or a full rebind each reassign
        // startButton's click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // The stub is created on first use and then reused with only its target swapped; with
            // a null game the local stays null, so the button's listener is cleared and the cached
            // stub is left detached.
            if (game != null) {
                // read (game)::onClick
                androidViewViewOnClickListener = (mGameOnClickAndroidViewViewOnClickListener == null) ? (mGameOnClickAndroidViewViewOnClickListener = new NewGameClickListener()) : mGameOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = game;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.startButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Sets only the full-rebind bit, which both 0x3 masks include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 maps to setGame; other ids report false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setGame((NewGameActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the activity and flags 0x1; the button keeps its old listener until the scheduled
     * pass runs.
     */
    @Override
    public void setGame(@Nullable NewGameActivity Game) {
        this.mGame = Game;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class NewGameClickListener implements android.view.View.OnClickListener {
        /**
         * The activity that clicks go to; swapped in place on each rebind that has a non-null
         * game.
         */
        public NewGameActivity value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): game
//   flag 1 (0x2L): null
// flag mapping end
