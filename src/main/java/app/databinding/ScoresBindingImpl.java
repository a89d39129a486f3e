/*
 * Keeps the scores card and a NewGameViewModel in two-way sync. Going forward, each of the seven
 * LiveData fields sits in its own observer slot (0 to 6); a change sets that slot's dirty bit, and
 * executeBindings rewrites only the views whose mask includes it, or everything when the view
 * model is replaced or a full rebind is pending. Going back, seven InverseBindingListeners copy
 * checkbox states and input text into the same LiveData fields, whose changes then loop through
 * the forward path. showScoreLayout chooses whether the editable inputs or the read-only prefixed
 * labels are visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsara.rummy.R;

import ui.newgame.NewGameViewModel;

/**
 * Binds a NewGameViewModel to the scores card: seven LiveData values drive checkbox states,
 * input text, label text and which of two view sets is shown. Bits of mDirtyFlags: 0x1 middleDrop,
 * 0x2 showScoreLayout, 0x4 gameScore, 0x8 setScoreDefault, 0x10 adjustReEntryScore, 0x20
 * fullCount, 0x40 openDrop, 0x80 view model replaced, 0x100 full rebind.
 */
public class ScoresBindingImpl extends ScoresBinding {

    /**
     * Only tv_scores and barrier are found by id, at slots 16 and 17; slots 0 to 15, the root card
     * and the views bound below, are found by their layout tags, for the 18 slots passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_scores, 16);
        sViewsWithIds.put(R.id.barrier, 17);
    }
    // listeners
    public InverseBindingListener setScoreDefaultListener = new InverseBindingListener() {
        // Runs when checkBoxPlayer1 changes state and writes isChecked into setScoreDefault. With
        // no view model, or a null setScoreDefault, the toggle is dropped and the box keeps its
        // new state without the model changing.
        @Override
        public void onChange() {
            // Inverse of viewModel.setScoreDefault.getValue()
            boolean setScoreDefaultGetValue1 = checkBoxPlayer1.isChecked();
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.setScoreDefault
            MutableLiveData<Boolean> setScoreDefault = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setScoreDefault != null
            boolean viewModelSetScoreDefaultJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                setScoreDefault = viewModel.setScoreDefault;

                viewModelSetScoreDefaultJavaLangObjectNull = (setScoreDefault) != (null);
                if (viewModelSetScoreDefaultJavaLangObjectNull) {

                    // setValue must run on the main thread, where check-change callbacks arrive;
                    // the update comes back as a slot-3 change (bit 0x8), whose rebind re-applies
                    // the same value to the box.
                    setScoreDefault.setValue(((boolean) (setScoreDefaultGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener adjustReEntryScoreListener = new InverseBindingListener() {
        // Same pattern for checkBoxPlayer2 and adjustReEntryScore; the echo returns through slot
        // 4, bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.adjustReEntryScore.getValue()
            boolean adjustReEntryScoreGetValue1 = checkBoxPlayer2.isChecked();
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.adjustReEntryScore
            MutableLiveData<Boolean> adjustReEntryScore = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.adjustReEntryScore != null
            boolean viewModelAdjustReEntryScoreJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                adjustReEntryScore = viewModel.adjustReEntryScore;

                viewModelAdjustReEntryScoreJavaLangObjectNull = (adjustReEntryScore) != (null);
                if (viewModelAdjustReEntryScoreJavaLangObjectNull) {

                    adjustReEntryScore.setValue(((boolean) (adjustReEntryScoreGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener fullCountListener = new InverseBindingListener() {
        // Copies inputPlayer1's text into fullCount after each edit; getTextString converts the
        // text to a String, so an emptied field stores an empty string rather than null.
        @Override
        public void onChange() {
            // Inverse of viewModel.fullCount.getValue()
            String fullCountGetValue1 = TextViewBindingAdapter.getTextString(inputPlayer1);
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.fullCount
            MutableLiveData<String> fullCount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fullCount != null
            boolean viewModelFullCountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                fullCount = viewModel.fullCount;

                viewModelFullCountJavaLangObjectNull = (fullCount) != (null);
                if (viewModelFullCountJavaLangObjectNull) {

                    // The resulting slot-5 change rebinds inputPlayer1 with the text just typed;
                    // TextViewBindingAdapter.setText skips unchanged text, so the cursor is not
                    // reset and no second watcher event follows.
                    fullCount.setValue(((java.lang.String) (fullCountGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener middleDropListener = new InverseBindingListener() {
        // inputPlayer2 feeds middleDrop; the echo returns through slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.middleDrop.getValue()
            String middleDropGetValue1 = TextViewBindingAdapter.getTextString(inputPlayer2);
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.middleDrop
            MutableLiveData<String> middleDrop = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.middleDrop != null
            boolean viewModelMiddleDropJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                middleDrop = viewModel.middleDrop;

                viewModelMiddleDropJavaLangObjectNull = (middleDrop) != (null);
                if (viewModelMiddleDropJavaLangObjectNull) {

                    middleDrop.setValue(((java.lang.String) (middleDropGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener openDropListener = new InverseBindingListener() {
        // inputPlayer3 feeds openDrop; the echo returns through slot 6 and bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.openDrop.getValue()
            String openDropGetValue1 = TextViewBindingAdapter.getTextString(inputPlayer3);
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.openDrop
            MutableLiveData<String> openDrop = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.openDrop != null
            boolean viewModelOpenDropJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                openDrop = viewModel.openDrop;

                viewModelOpenDropJavaLangObjectNull = (openDrop) != (null);
                if (viewModelOpenDropJavaLangObjectNull) {

                    openDrop.setValue(((java.lang.String) (openDropGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener gameScoreListener = new InverseBindingListener() {
        // inputPlayer4 feeds gameScore; the echo returns through slot 2 and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.gameScore.getValue()
            String gameScoreGetValue1 = TextViewBindingAdapter.getTextString(inputPlayer4);
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.gameScore
            MutableLiveData<String> gameScore = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gameScore != null
            boolean viewModelGameScoreJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                gameScore = viewModel.gameScore;

                viewModelGameScoreJavaLangObjectNull = (gameScore) != (null);
                if (viewModelGameScoreJavaLangObjectNull) {

                    gameScore.setValue(((java.lang.String) (gameScoreGetValue1)));
                }
            }
        }
    };
    public InverseBindingListener showScoreLayoutListener = new InverseBindingListener() {
        // checkBoxPlayer4 writes showScoreLayout; its echo through slot 1, bit 0x2, swaps which of
        // the inputs or labels are visible, so ticking this box is what reveals the editable
        // fields.
        @Override
        public void onChange() {
            // Inverse of viewModel.showScoreLayout.getValue()
            boolean showScoreLayoutGetValue1 = checkBoxPlayer4.isChecked();
            // viewModel
            NewGameViewModel viewModel = ScoresBindingImpl.this.viewModel;
            // viewModel.showScoreLayout
            MutableLiveData<Boolean> showScoreLayout = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showScoreLayout != null
            boolean viewModelShowScoreLayoutJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                showScoreLayout = viewModel.showScoreLayout;

                viewModelShowScoreLayoutJavaLangObjectNull = (showScoreLayout) != (null);
                if (viewModelShowScoreLayoutJavaLangObjectNull) {

                    showScoreLayout.setValue(((boolean) (showScoreLayoutGetValue1)));
                }
            }
        }
    };
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with the single full-rebind
     * bit 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Collects the 18 slot views from root and hands the array to the private constructor.
     */
    public ScoresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of observer slots, one per LiveData; each slot number used in
     * executeBindings must match its case in onFieldChange. The casts must agree with the view
     * types at those slots, or inflation fails with a ClassCastException.
     */
    private ScoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the 16 tag-located views; setRootTag then links the root to this
        // binding and invalidateAll queues the first full pass.
        this.checkBoxPlayer1.setTag(null);
        this.checkBoxPlayer2.setTag(null);
        this.inputPlayer1.setTag(null);
        this.layoutPlayer1.setTag(null);
        this.inputPlayer2.setTag(null);
        this.layoutPlayer2.setTag(null);
        this.inputPlayer3.setTag(null);
        this.layoutPlayer3.setTag(null);
        this.inputPlayer4.setTag(null);
        this.layoutPlayer4.setTag(null);
        this.checkBoxPlayer4.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.textPlayer1.setTag(null);
        this.textPlayer2.setTag(null);
        this.textPlayer3.setTag(null);
        this.textPlayer4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are copied and zeroed under the lock, so an update arriving during the pass sets fresh
     * bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        NewGameViewModel viewModel = this.viewModel;
        // read viewModel.middleDrop.getValue()
        java.lang.String viewModelMiddleDropGetValue = null;
        // read ("Middle Drop: ") + (viewModel.middleDrop.getValue())
        java.lang.String javaLangStringMiddleDropViewModelMiddleDropGetValue = null;
        // read viewModel.showScoreLayout.getValue().booleanValue()
        boolean viewModelShowScoreLayoutGetValueBooleanValue = false;
        // read (viewModel.showScoreLayout.getValue().booleanValue()) ? (View.GONE) : (View.VISIBLE)
        int viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE = 0;
        // read (viewModel.showScoreLayout.getValue().booleanValue()) ? (View.VISIBLE) : (View.GONE)
        int viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE = 0;
        // read viewModel.gameScore.getValue()
        java.lang.String viewModelGameScoreGetValue = null;
        // read ("Total Score: ") + (viewModel.gameScore.getValue())
        java.lang.String javaLangStringTotalScoreViewModelGameScoreGetValue = null;
        // read viewModel.setScoreDefault.getValue().booleanValue()
        boolean viewModelSetScoreDefaultGetValueBooleanValue = false;
        // read viewModel.adjustReEntryScore.getValue().booleanValue()
        boolean viewModelAdjustReEntryScoreGetValueBooleanValue = false;
        // read viewModel.fullCount.getValue()
        java.lang.String viewModelFullCountGetValue = null;
        // read ("Full Count: ") + (viewModel.fullCount.getValue())
        java.lang.String javaLangStringFullCountViewModelFullCountGetValue = null;
        // read viewModel.openDrop.getValue()
        java.lang.String viewModelOpenDropGetValue = null;
        // read ("Open Drop: ") + (viewModel.openDrop.getValue())
        java.lang.String javaLangStringOpenDropViewModelOpenDropGetValue = null;

        // 0x1ff spans the seven slot bits plus 0x80 and 0x100, so any pending input reaches the
        // blocks below.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each block's mask is its own slot bit plus 0x180, the view-model and full-rebind
            // bits. Example: an openDrop edit sets only 0x40, so 0x40 & 0x181 is 0 and this block
            // is skipped, while 0x40 & 0x1c0 is non-zero and only the open-drop views are
            // rewritten. The write-out blocks use the same masks, so a skipped block's default
            // locals never reach a view.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.middleDrop
                    LiveData<java.lang.String> viewModelMiddleDrop = null;

                        if (viewModel != null) {
                            // read viewModel.middleDrop
                            viewModelMiddleDrop = viewModel.middleDrop;
                        }
                        // Slot 0 now observes the current middleDrop and drops any observer on a
                        // previous view model's LiveData; null leaves the slot empty.
                        updateLiveDataRegistration(0, viewModelMiddleDrop);


                        // When the LiveData or its value is null the local stays null, and string
                        // concatenation then yields "Middle Drop: null" for textPlayer2.
                        if (viewModelMiddleDrop != null) {
                                // read viewModel.middleDrop.getValue()
                                viewModelMiddleDropGetValue = viewModelMiddleDrop.getValue();
                        }
                        // read ("Middle Drop: ") + (viewModel.middleDrop.getValue())
                        javaLangStringMiddleDropViewModelMiddleDropGetValue = ("Middle Drop: ") + (viewModelMiddleDropGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.showScoreLayout
                    LiveData<java.lang.Boolean> viewModelShowScoreLayout = null;
                    // read viewModel.showScoreLayout.getValue()
                    java.lang.Boolean viewModelShowScoreLayoutGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.showScoreLayout
                            viewModelShowScoreLayout = viewModel.showScoreLayout;
                        }
                        // Slot 1 watches showScoreLayout, the flag that drives both view sets.
                        updateLiveDataRegistration(1, viewModelShowScoreLayout);


                        // safeUnbox maps a null Boolean to false, so with no view model or no
                        // value the labels show and the inputs, checkBoxPlayer2 included, are
                        // hidden.
                        if (viewModelShowScoreLayout != null) {
                            // read viewModel.showScoreLayout.getValue()
                            viewModelShowScoreLayoutGetValue = viewModelShowScoreLayout.getValue();
                        }


                        // read viewModel.showScoreLayout.getValue().booleanValue()
                        viewModelShowScoreLayoutGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelShowScoreLayoutGetValue);
                        if((dirtyFlags & 0x182L) != 0) {
                            if(viewModelShowScoreLayoutGetValueBooleanValue) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read (viewModel.showScoreLayout.getValue().booleanValue()) ? (View.GONE) : (View.VISIBLE)
                        viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE = ((viewModelShowScoreLayoutGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewModel.showScoreLayout.getValue().booleanValue()) ? (View.VISIBLE) : (View.GONE)
                        viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE = ((viewModelShowScoreLayoutGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // gameScore in slot 2; its label uses the "Total Score: " prefix rather than the field
            // name.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.gameScore
                    LiveData<java.lang.String> viewModelGameScore = null;

                        if (viewModel != null) {
                            // read viewModel.gameScore
                            viewModelGameScore = viewModel.gameScore;
                        }
                        updateLiveDataRegistration(2, viewModelGameScore);


                        if (viewModelGameScore != null) {
                            // read viewModel.gameScore.getValue()
                            viewModelGameScoreGetValue = viewModelGameScore.getValue();
                        }
                        // read ("Total Score: ") + (viewModel.gameScore.getValue())
                        javaLangStringTotalScoreViewModelGameScoreGetValue = ("Total Score: ") + (viewModelGameScoreGetValue);
            }
            // setScoreDefault in slot 3; safeUnbox turns a null value into an unchecked box.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.setScoreDefault
                    LiveData<java.lang.Boolean> viewModelSetScoreDefault = null;
                    // read viewModel.setScoreDefault.getValue()
                    java.lang.Boolean viewModelSetScoreDefaultGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.setScoreDefault
                            viewModelSetScoreDefault = viewModel.setScoreDefault;
                        }
                        updateLiveDataRegistration(3, viewModelSetScoreDefault);


                        if (viewModelSetScoreDefault != null) {
                            // read viewModel.setScoreDefault.getValue()
                            viewModelSetScoreDefaultGetValue = viewModelSetScoreDefault.getValue();
                        }


                // read viewModel.setScoreDefault.getValue().booleanValue()
                viewModelSetScoreDefaultGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelSetScoreDefaultGetValue);
            }
            // adjustReEntryScore in slot 4, unboxed the same way, so null also means unchecked.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.adjustReEntryScore
                    LiveData<java.lang.Boolean> viewModelAdjustReEntryScore = null;
                    // read viewModel.adjustReEntryScore.getValue()
                    java.lang.Boolean viewModelAdjustReEntryScoreGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.adjustReEntryScore
                            viewModelAdjustReEntryScore = viewModel.adjustReEntryScore;
                        }
                        updateLiveDataRegistration(4, viewModelAdjustReEntryScore);


                        if (viewModelAdjustReEntryScore != null) {
                            // read viewModel.adjustReEntryScore.getValue()
                            viewModelAdjustReEntryScoreGetValue = viewModelAdjustReEntryScore.getValue();
                        }


                // read viewModel.adjustReEntryScore.getValue().booleanValue()
                viewModelAdjustReEntryScoreGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelAdjustReEntryScoreGetValue);
            }
            // fullCount in slot 5; a null value gives the label "Full Count: null".
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.fullCount
                    LiveData<java.lang.String> viewModelFullCount = null;

                        if (viewModel != null) {
                            // read viewModel.fullCount
                            viewModelFullCount = viewModel.fullCount;
                        }
                        updateLiveDataRegistration(5, viewModelFullCount);


                        if (viewModelFullCount != null) {
                            // read viewModel.fullCount.getValue()
                            viewModelFullCountGetValue = viewModelFullCount.getValue();
                        }
                        // read ("Full Count: ") + (viewModel.fullCount.getValue())
                        javaLangStringFullCountViewModelFullCountGetValue = ("Full Count: ") + (viewModelFullCountGetValue);
            }
            // openDrop in slot 6, the last of the seven slots.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.openDrop
                    LiveData<java.lang.String> viewModelOpenDrop = null;

                        if (viewModel != null) {
                            // read viewModel.openDrop
                            viewModelOpenDrop = viewModel.openDrop;
                        }
                        updateLiveDataRegistration(6, viewModelOpenDrop);


                        if (viewModelOpenDrop != null) {
                            // read viewModel.openDrop.getValue()
                            viewModelOpenDropGetValue = viewModelOpenDrop.getValue();
                        }
                        // read ("Open Drop: ") + (viewModel.openDrop.getValue())
                        javaLangStringOpenDropViewModelOpenDropGetValue = ("Open Drop: ") + (viewModelOpenDropGetValue);
            }
        }
        // The adapter leaves the box alone when it already has that state, so
        // setScoreDefaultListener does not echo the same value back.
        if ((dirtyFlags & 0x188L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxPlayer1, viewModelSetScoreDefaultGetValueBooleanValue);
        }
        // Listeners are attached only on a full rebind (0x100), not when the view model is
        // replaced. They read viewModel at event time, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x100L) != 0) {

            // With a null plain listener the adapter installs a change listener that only notifies
            // the inverse listener; it replaces any other OnCheckedChangeListener on these boxes,
            // so extra behaviour has to go through the model.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxPlayer1, (android.widget.CompoundButton.OnCheckedChangeListener)null, setScoreDefaultListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxPlayer2, (android.widget.CompoundButton.OnCheckedChangeListener)null, adjustReEntryScoreListener);
            // setTextWatcher removes the watcher it installed last time before adding a new one,
            // so repeated full rebinds do not stack watchers; each text change then calls the
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.inputPlayer1, null, null, null, fullCountListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPlayer2, null, null, null, middleDropListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPlayer3, null, null, null, openDropListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPlayer4, null, null, null, gameScoreListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxPlayer4, (android.widget.CompoundButton.OnCheckedChangeListener)null, showScoreLayoutListener);
        }
        // checkBoxPlayer2's checked state follows adjustReEntryScore only when slot 4, the view
        // model or a full rebind is dirty.
        if ((dirtyFlags & 0x190L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxPlayer2, viewModelAdjustReEntryScoreGetValueBooleanValue);
        }
        // One flag drives both view sets in opposite directions: true makes checkBoxPlayer2 and
        // the four input layouts VISIBLE and the four labels GONE; false or null does the reverse.
        // checkBoxPlayer4 is re-checked from the same value, so after a pass it mirrors
        // showScoreLayout.
        if ((dirtyFlags & 0x182L) != 0) {

            this.checkBoxPlayer2.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE);
            this.layoutPlayer1.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE);
            this.layoutPlayer2.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE);
            this.layoutPlayer3.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE);
            this.layoutPlayer4.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxPlayer4, viewModelShowScoreLayoutGetValueBooleanValue);
            this.textPlayer1.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE);
            this.textPlayer2.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE);
            this.textPlayer3.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE);
            this.textPlayer4.setVisibility(viewModelShowScoreLayoutGetValueBooleanValueViewGONEViewVISIBLE);
        }
        // The input gets the raw fullCount and the label the prefixed copy; setText leaves the
        // input alone when the text is unchanged, which keeps the cursor in place while typing.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.inputPlayer1, viewModelFullCountGetValue);
            TextViewBindingAdapter.setText(this.textPlayer1, javaLangStringFullCountViewModelFullCountGetValue);
        }
        // Same pairing for middleDrop: inputPlayer2 gets the raw value, textPlayer2 the prefixed
        // one.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.inputPlayer2, viewModelMiddleDropGetValue);
            TextViewBindingAdapter.setText(this.textPlayer2, javaLangStringMiddleDropViewModelMiddleDropGetValue);
        }
        // Same pairing for openDrop on inputPlayer3 and textPlayer3.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.inputPlayer3, viewModelOpenDropGetValue);
            TextViewBindingAdapter.setText(this.textPlayer3, javaLangStringOpenDropViewModelOpenDropGetValue);
        }
        // Same pairing for gameScore on inputPlayer4 and textPlayer4.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.inputPlayer4, viewModelGameScoreGetValue);
            TextViewBindingAdapter.setText(this.textPlayer4, javaLangStringTotalScoreViewModelGameScoreGetValue);
        }
    }

    /**
     * Assigns 0x100 outright: every mask tested in executeBindings includes it, so narrower
     * pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Only variable id 3 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setViewModel((NewGameViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 makes the next pass re-read and re-register all seven LiveData from the new model
     * but does not reattach the view listeners; notifyPropertyChanged(3) tells this binding's
     * property observers that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable NewGameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Reports true while any bit remains, including an unprocessed 0x80.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * localFieldId is the slot given to updateLiveDataRegistration; each case's bit selects the
     * matching blocks, and returning true lets the library schedule the rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMiddleDrop((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowScoreLayout((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGameScore((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSetScoreDefault((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdjustReEntryScore((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFullCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOpenDrop((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; any other id is ignored and returns false, so no
     * rebind is scheduled.
     */
    private boolean onChangeViewModelMiddleDrop(MutableLiveData<java.lang.String> ViewModelMiddleDrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the visibility block and re-checks checkBoxPlayer4.
     */
    private boolean onChangeViewModelShowScoreLayout(MutableLiveData<java.lang.Boolean> ViewModelShowScoreLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites inputPlayer4 and textPlayer4.
     */
    private boolean onChangeViewModelGameScore(MutableLiveData<java.lang.String> ViewModelGameScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-sets checkBoxPlayer1's checked state.
     */
    private boolean onChangeViewModelSetScoreDefault(MutableLiveData<java.lang.Boolean> ViewModelSetScoreDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-sets checkBoxPlayer2's checked state.
     */
    private boolean onChangeViewModelAdjustReEntryScore(MutableLiveData<java.lang.Boolean> ViewModelAdjustReEntryScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites inputPlayer1 and textPlayer1.
     */
    private boolean onChangeViewModelFullCount(MutableLiveData<java.lang.String> ViewModelFullCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites inputPlayer3 and textPlayer3.
     */
    private boolean onChangeViewModelOpenDrop(MutableLiveData<java.lang.String> ViewModelOpenDrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
