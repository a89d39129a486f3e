/*
 * Keeps the game-name section in two-way sync with three LiveData values of NewGameViewModel:
 * nameError feeds the name input, showGameNameLayout feeds the option checkbox and the inner
 * layout's visibility, and autoGenerateName feeds the auto-switch checkbox, the layout's enabled
 * state and the label's visibility. Setters and LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits and updates only the views whose inputs
 * changed. Three InverseBindingListener fields carry checkbox and text edits back into the same
 * LiveData values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.newgame.NewGameViewModel;

public class GameNameBindingImpl extends GameNameBinding {

    /**
     * Gives the tv_game_name view slot 7 in the array that mapBindings fills. Slots 0 to 6 hold
     * the views the layout marks for binding.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_game_name, 7);
    }

    // Bits 1, 2, 4: view model live data, 8: view model, 32: everything.
    public long mDirtyFlags = -1L;
    public final LinearLayout layout;


    public GameNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private GameNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer ids 0 to 2 for the three LiveData values. The
        // casts expect each view type at its slot. Slot 7 is passed on but dropped by the base
        // constructor.
        super(bindingComponent, root, 3, (CheckBox) bindings[6], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (CheckBox) bindings[2], (TextView) bindings[7], (TextView) bindings[1]);
        this.checkBoxAutoSwitch.setTag(null);
        this.gameNameInput.setTag(null);
        this.gameNameLayout.setTag(null);
        this.checkBoxOption.setTag(null);
        CardView card = (CardView) bindings[0];
        card.setTag(null);
        this.layout = (LinearLayout) bindings[3];
        this.layout.setTag(null);
        this.gameNameText.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the library find the
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // mDirtyFlags starts at -1. invalidateAll narrows it to 32, which every branch in
        // executeBindings tests, and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending work. The lock matches the
        // writers that OR bits in from change callbacks.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for nameError, 1 for
        // showGameNameLayout and 2 for autoGenerateName, which set dirty bits 1, 2 and 4.
        // Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelNameError((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelShowGameNameLayout((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelAutoGenerateName((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNameError(MutableLiveData ViewModelNameError, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowGameNameLayout(MutableLiveData ViewModelShowGameNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAutoGenerateName(MutableLiveData ViewModelAutoGenerateName, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String gameName = null;
        NewGameViewModel viewModel = this.viewModel;
        // Each mask joins one value's own bit with 8 (view model replaced) and 32 (full
        // invalidation): 47 covers all of them, 41 = 32|8|1 is nameError, 42 = 32|8|2 is
        // showGameNameLayout and 44 = 32|8|4 is autoGenerateName. Example: if only
        // autoGenerateName changed, dirtyFlags is 4. Then 4 & 41 and 4 & 42 are 0, so only the
        // auto-generate branch runs.
        long viewModelFlags = dirtyFlags & 47L;
        int textVisibility;
        boolean autoGenerate;
        int layoutVisibility = 0;
        boolean showLayout;
        boolean nameEnabled;
        if (viewModelFlags != 0L) {
            if ((dirtyFlags & 41L) != 0L) {
                LiveData nameLiveData = null;
                if (viewModel != null) {
                    nameLiveData = viewModel.nameError;
                }

                // Re-registering local id 0 moves the observer to the current model's LiveData, or
                // drops it when the model is null. A replaced model therefore stops feeding this
                // view.
                this.updateLiveDataRegistration(0, nameLiveData);
                if (nameLiveData != null) {
                    gameName = (String) nameLiveData.getValue();
                }
            }

            if ((dirtyFlags & 42L) != 0L) {
                LiveData showLayoutLiveData = null;
                if (viewModel != null) {
                    showLayoutLiveData = viewModel.showGameNameLayout;
                }

                this.updateLiveDataRegistration(1, showLayoutLiveData);
                Boolean showLayoutValue = null;
                if (showLayoutLiveData != null) {
                    showLayoutValue = (Boolean) showLayoutLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value hides the layout
                // and leaves the option box unchecked.
                showLayout = ViewDataBinding.safeUnbox(showLayoutValue);
                if ((dirtyFlags & 42L) != 0L) {
                    if (showLayout) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (showLayout) {
                    layoutVisibility = View.VISIBLE;
                } else {
                    // GONE also releases the layout's space.
                    layoutVisibility = View.GONE;
                }
            } else {
                // This fallback, like the ones below, is read only under the same mask that
                // skipped its branch, so it never reaches a view.
                showLayout = false;
            }

            if ((dirtyFlags & 44L) != 0L) {
                LiveData autoGenerateLiveData = null;
                if (viewModel != null) {
                    autoGenerateLiveData = viewModel.autoGenerateName;
                }

                this.updateLiveDataRegistration(2, autoGenerateLiveData);
                Boolean autoGenerateValue = null;
                if (autoGenerateLiveData != null) {
                    autoGenerateValue = (Boolean) autoGenerateLiveData.getValue();
                }

                autoGenerate = ViewDataBinding.safeUnbox(autoGenerateValue);
                if ((dirtyFlags & 44L) != 0L) {
                    if (autoGenerate) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if (autoGenerate) {
                    textVisibility = View.VISIBLE;
                } else {
                    textVisibility = View.GONE;
                }

                // The name field is enabled only while auto-generate is off. A value of true gives
                // a disabled layout and a visible label; false gives an enabled layout and a
                // hidden label.
                nameEnabled = ViewDataBinding.safeUnbox(!autoGenerate);
            } else {
                autoGenerate = false;
                textVisibility = 0;
                nameEnabled = false;
            }
        } else {
            autoGenerate = false;
            showLayout = false;
            layoutVisibility = 0;
            textVisibility = 0;
            nameEnabled = false;
        }

        if ((dirtyFlags & 44L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxAutoSwitch, autoGenerate);
            this.gameNameLayout.setEnabled(nameEnabled);
            this.gameNameText.setVisibility(textVisibility);
        }

        // Only a full invalidation (bit 32) attaches the three inverse listeners. The same
        // listener objects are installed once per invalidation rather than on every pass.
        if ((dirtyFlags & 32L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxAutoSwitch, null, this.autoGenerateNameListener);
            TextViewBindingAdapter.setTextWatcher(this.gameNameInput, null, null, null, this.gameNameTextListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxOption, null, this.showGameNameListener);
        }

        if ((dirtyFlags & 41L) != 0L) {
            // Writes the nameError value into the input. gameNameTextListener sends edits of this
            // same input back into nameError, which makes the field two-way.
            TextViewBindingAdapter.setText(this.gameNameInput, gameName);
        }

        if ((dirtyFlags & 42L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOption, showLayout);
            this.layout.setVisibility(layoutVisibility);
        }

    }

    /**
     * Copies the auto-switch checkbox state into autoGenerateName. It does nothing when the view
     * model or that LiveData is null.
     */
    public InverseBindingListener autoGenerateNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxAutoSwitch.isChecked();
            NewGameViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                MutableLiveData<Boolean> liveData = model.autoGenerateName;
                boolean hasLiveData = liveData != null;
                if (hasLiveData) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Does the same for the option checkbox and showGameNameLayout, which drives the inner
     * layout's visibility.
     */
    public InverseBindingListener showGameNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxOption.isChecked();
            NewGameViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                MutableLiveData<Boolean> liveData = model.showGameNameLayout;
                boolean hasLiveData = liveData != null;
                if (hasLiveData) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Reads the input's text as a String and stores it in nameError, the LiveData that
     * executeBindings writes back into this input.
     */
    public InverseBindingListener gameNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(gameNameInput);
            NewGameViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                MutableLiveData<String> liveData = model.nameError;
                boolean hasLiveData = liveData != null;
                if (hasLiveData) {
                    liveData.setValue(text);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those this binding passes to notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setViewModel((NewGameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewGameViewModel ViewModel) {
        // Bit 8 is part of masks 41, 42 and 44, so the next pass re-reads and re-registers all
        // three LiveData values of the new model, or drops them if the model is null.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public void setActivity(NewGameActivity Activity) {
    }
}
