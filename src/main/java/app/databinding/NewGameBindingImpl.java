/*
 * Binds the new-game screen. Three sections are inflated into the LinearLayout at slot 1 and kept
 * as contained bindings. On each rebind the create button's clicks are routed to the activity, and
 * the activity is handed to the game-name and player sections. The activity is this binding's only
 * variable: setActivity sets bit 16 and requests a rebind, and executeBindings then updates the
 * button and sections before flushing each included binding. Invalidation, pending checks and the
 * lifecycle owner all cascade to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.newgame.NewGameViewModel;

public class NewGameBindingImpl extends NewGameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has nine slots. The layouts included inside the view at slot 1 land
        // at slots 3, 4 and 5, in the order of the three arrays, so those arrays must stay
        // aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"layout_game_name", "layout_scores", "layout_select_players"};
        int[] indexes = new int[]{3, 4, 5};
        int[] layoutIds = new int[]{R.layout.layout_game_name, R.layout.layout_scores, R.layout.layout_select_players};
        sIncludes.layouts[1] = layouts;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
        // These views get slots 6 to 8 so the constructor can hand them to the base class; none of
        // them is bound to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_container, 6);
        sViewsWithIds.put(R.id.adView, 7);
        sViewsWithIds.put(R.id.progress_indicator, 8);
    }

    /**
     * Created on the first rebind that has a non-null activity and reused after that; only its
     * target activity is swapped.
     */
    public NewGameClickListener createGameClickListener;
    // Bits 1-4: included bindings, 16: activity, 32: everything.
    public long mDirtyFlags = -1L;

    public NewGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives observer ids 0 to 2 to the included bindings, matching
        // onFieldChange.
        super(bindingComponent, root, 3, (AdView) bindings[7], (FrameLayout) bindings[6], (Button) bindings[2], (GameNameBinding) bindings[3], (ScoresBinding) bindings[4], (LayoutSelectPlayersBinding) bindings[5], (LinearLayout) bindings[1], (CircularProgressIndicator) bindings[8]);
        this.button.setTag(null);
        // The null checks guard only setContainedBinding. The methods below call all three
        // included bindings without a check, so the layout must always include them.
        if (this.gameNameBinding != null) {
            setContainedBinding(this.gameNameBinding);
        }
        if (this.scoresBinding != null) {
            setContainedBinding(this.scoresBinding);
        }
        if (this.selectPlayersBinding != null) {
            setContainedBinding(this.selectPlayersBinding);
        }
        ScrollView rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any included section counts as pending for the whole screen. It is
        // checked after this binding's own flags.
        if (this.gameNameBinding.hasPendingBindings()) {
            return true;
        } else if (this.scoresBinding.hasPendingBindings()) {
            return true;
        } else if (this.selectPlayersBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        // Invalidating the children as well makes the next pass rebind every section, not only
        // this binding's own views.
        this.gameNameBinding.invalidateAll();
        this.scoresBinding.invalidateAll();
        this.selectPlayersBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the scores, player-selection and game-name bindings. Each one sets
        // bit 1, 2 or 4 when its whole object changes (fieldId 0).
        switch (localFieldId) {
            case 0:
                return this.onChangeScoresBinding((ScoresBinding) object, fieldId);
            case 1:
                return this.onChangeSelectPlayersBinding((LayoutSelectPlayersBinding) object, fieldId);
            case 2:
                return this.onChangeGameNameBinding((GameNameBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScoresBinding(ScoresBinding ViewScores, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSelectPlayersBinding(LayoutSelectPlayersBinding ViewSelectPlayers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGameNameBinding(GameNameBinding ViewGameName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the same owner as the screen, so its LiveData
        // registrations observe under the screen's lifecycle.
        this.gameNameBinding.setLifecycleOwner(lifecycleOwner);
        this.scoresBinding.setLifecycleOwner(lifecycleOwner);
        this.selectPlayersBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewGameActivity activity = this.activity;
        // 48 is 32|16, so the button and sections are updated only after a full invalidation or a
        // setActivity call.
        long activityFlags = dirtyFlags & 48L;
        NewGameClickListener clickListener = null;
        // With a null activity, clickListener stays null. The button's listener is then cleared
        // rather than left pointing at an earlier activity.
        if (activityFlags != 0L && activity != null) {
            if (this.createGameClickListener == null) {
                clickListener = new NewGameClickListener();
                this.createGameClickListener = clickListener;
            } else {
                clickListener = this.createGameClickListener;
            }

            clickListener.value = activity;
        }

        if (activityFlags != 0L) {
            this.button.setOnClickListener(clickListener);
            this.gameNameBinding.setActivity(activity);
            // The player section receives the activity through its setGame setter.
            this.selectPlayersBinding.setGame(activity);
        }

        // Flushing each included binding here runs its pending work in this same pass, including
        // anything the setters above marked.
        executeBindingsOn(this.gameNameBinding);
        executeBindingsOn(this.scoresBinding);
        executeBindingsOn(this.selectPlayersBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those this binding passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setActivity((NewGameActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewGameViewModel ViewModel) {
    }

    @Override
    public void setActivity(NewGameActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // Bit 16 falls in mask 48, so the next pass rewires the button and re-sends the activity
        // to the sections.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    /**
     * The button keeps this one listener object while the activity it calls can change.
     * executeBindings sets value before attaching the listener, so a click always has a target.
     */
    public static class NewGameClickListener implements View.OnClickListener {
        public NewGameActivity value;

        @Override
        public void onClick(View view) {
            this.value.onClickCreateGame(view);
        }
    }
}
