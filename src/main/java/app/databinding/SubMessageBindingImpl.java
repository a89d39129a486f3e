/*
 * Shows the subscription card while the bound BillingManager's subscribeState LiveData holds 0 and
 * hides it for other values. setItem and LiveData updates each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then drains the bits under the lock, re-registers slot 0 on
 * the current LiveData and writes the root card's visibility. onFieldChange routes LiveData
 * updates into that cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsara.rummy.R;

import app.billing.BillingManager;

public class SubMessageBindingImpl extends SubMessageBinding {

    /**
     * tv_sub_head and tv_sub_desc occupy slots 1 and 2; slot 0, the root card, is found by its
     * layout tag, so mapBindings gets three slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_sub_head, 1);
        sViewsWithIds.put(R.id.tv_sub_desc, 2);
    }
    /**
     * Bits: 0x1 value changed, 0x2 item replaced, 0x4 full rebind; the constructor's invalidateAll
     * replaces the -1 start value with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;
    public SubMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SubMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tag and calling setRootTag let the library find this binding from its root;
        // invalidateAll queues the first full pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits are read and zeroed in one lock, so a change arriving mid-pass sets fresh bits and
     * triggers another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        BillingManager item = mItem;
        // read (item.subscribeState.getValue() == 0) ? (View.VISIBLE) : (View.GONE)
        int itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBEDViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x7L) != 0) {

                    // read item.subscribeState
                    LiveData<java.lang.Integer> itemSubscribeState = null;
                    // read item.subscribeState.getValue()
                    java.lang.Integer itemSubscribeStateGetValue = null;
                    // read item.subscribeState.getValue() == 0
                    boolean itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBED = false;

                        if (item != null) {
                            // read item.subscribeState
                            itemSubscribeState = item.subscribeState;
                        }
                        // Moves the slot-0 observer to the current item's LiveData and drops any
                        // earlier one; a null item leaves nothing observed.
                        updateLiveDataRegistration(0, itemSubscribeState);


                        if (itemSubscribeState != null) {
                            // read item.subscribeState.getValue()
                            itemSubscribeStateGetValue = itemSubscribeState.getValue();
                        }


                        // safeUnbox maps null to 0, so with no item or no value yet the test is 0
                        // == 0, which is true, and the card is VISIBLE, exactly as for an explicit
                        // 0.
                        itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBED = ViewDataBinding.safeUnbox(itemSubscribeStateGetValue) == 0;
                        if((dirtyFlags & 0x7L) != 0) {
                            if(itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBED) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read (item.subscribeState.getValue() == 0) ? (View.VISIBLE) : (View.GONE)
                        itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBEDViewVISIBLEViewGONE = ((itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same 0x7 mask as the computing block, so only a value computed in this pass is written.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(itemSubscribeStateGetValueBillingSubscribeStateSUBSCRIBEDViewVISIBLEViewGONE);
        }
    }

    /**
     * Assigns the full-rebind bit outright, since it alone makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setItem((BillingManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and schedules a rebind; the card changes only when executeBindings runs.
     */
    @Override
    public void setItem(@Nullable BillingManager Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubscribeState((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; bit 0x1 makes the next pass re-read subscribeState.
     */
    private boolean onChangeItemSubscribeState(MutableLiveData<java.lang.Integer> ItemSubscribeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
