/*
 * Binds the subscription status screen, which inflates four message layouts into one container and
 * passes the billing view model and activity down to them. setViewModel and setActivity set bits
 * 32 and 16 and request a rebind. executeBindings then forwards the view model to all four
 * included bindings and the activity only to the not-subscribed one, and flushes each child in the
 * same pass. Invalidation, pending checks and the lifecycle owner cascade to all four children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.billing.BillingManager;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.billing.BillingActivity;

public class SubscriptionStatusBindingImpl extends SubscriptionStatusBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The bindings array has six slots. The four layouts included inside the container at slot
        // 1 go to slots 2 to 5, and the names, indexes and ids arrays must keep the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"layout_subscribed", "layout_not_subscribed", "layout_sub_pending", "layout_sub_error"};
        int[] indexes = new int[]{2, 3, 4, 5};
        int[] layoutIds = new int[]{R.layout.layout_subscribed, R.layout.layout_not_subscribed, R.layout.layout_sub_pending, R.layout.layout_sub_error};
        sIncludes.layouts[1] = layouts;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
    }

    // Bits 1-8: included bindings, 16: activity, 32: view model, 64: everything.
    public long mDirtyFlags = -1L;

    public SubscriptionStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No views-with-ids map is passed, so every slot comes from the layout's bound views or
        // its includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private SubscriptionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives observer ids 0 to 3 to the included bindings, matching
        // onFieldChange.
        super(bindingComponent, root, 4, (ErrorMessageBinding) bindings[5], (NotSubscribedBinding) bindings[3], (LinearLayout) bindings[1], (PendingMessageBinding) bindings[4], (SubMessageBinding) bindings[2]);
        // The null checks guard only setContainedBinding. hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings use all four children without a check.
        if (this.subErrorBinding != null) {
            setContainedBinding(this.subErrorBinding);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        if (this.notSubscribedBinding != null) {
            setContainedBinding(this.notSubscribedBinding);
        }
        this.container.setTag(null);
        if (this.subPendingBinding != null) {
            setContainedBinding(this.subPendingBinding);
        }
        if (this.subscribedBinding != null) {
            setContainedBinding(this.subscribedBinding);
        }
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

        // This binding's own flags are checked first, then each child in turn; the first child
        // with pending work ends the check.
        if (this.subscribedBinding.hasPendingBindings()) {
            return true;
        } else if (this.notSubscribedBinding.hasPendingBindings()) {
            return true;
        } else if (this.subPendingBinding.hasPendingBindings()) {
            return true;
        } else if (this.subErrorBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        // Invalidating each child forces a full rebind of every message, not only of the values
        // this binding passes down.
        this.subscribedBinding.invalidateAll();
        this.notSubscribedBinding.invalidateAll();
        this.subPendingBinding.invalidateAll();
        this.subErrorBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map to bits 1, 2, 4 and 8 for the error, not-subscribed, subscribed and
        // pending bindings. Only a whole-object change (fieldId 0) counts.
        switch (localFieldId) {
            case 0:
                return this.onChangeSubErrorBinding((ErrorMessageBinding) object, fieldId);
            case 1:
                return this.onChangeNotSubscribedBinding((NotSubscribedBinding) object, fieldId);
            case 2:
                return this.onChangeSubscribedBinding((SubMessageBinding) object, fieldId);
            case 3:
                return this.onChangeSubPendingBinding((PendingMessageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubErrorBinding(ErrorMessageBinding ModelSubError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNotSubscribedBinding(NotSubscribedBinding ModelNotSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubscribedBinding(SubMessageBinding ModelSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubPendingBinding(PendingMessageBinding ModelSubPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets each included binding observe its own LiveData, such as the
        // subscribeState that the not-subscribed card reads.
        this.subscribedBinding.setLifecycleOwner(lifecycleOwner);
        this.notSubscribedBinding.setLifecycleOwner(lifecycleOwner);
        this.subPendingBinding.setLifecycleOwner(lifecycleOwner);
        this.subErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillingActivity activity = this.activity;
        BillingManager viewModel = this.viewModel;
        // 80 is 64|16 (full invalidation or new activity) and 96 is 64|32 (full invalidation or
        // new view model). Example: after setViewModel alone, dirtyFlags is 32. Then 32 & 96
        // passes and all four children get the model, while 32 & 80 is 0 and the activity is not
        // sent again.
        long activityFlags = dirtyFlags & 80L;
        if ((dirtyFlags & 96L) != 0L) {
            // Three children take the model through setItem. The not-subscribed one takes it
            // through setViewModel, which marks its own bit 2 so its flush below re-registers
            // subscribeState on the new model.
            this.subErrorBinding.setItem(viewModel);
            this.notSubscribedBinding.setViewModel(viewModel);
            this.subPendingBinding.setItem(viewModel);
            this.subscribedBinding.setItem(viewModel);
        }

        if (activityFlags != 0L) {
            this.notSubscribedBinding.setActivity(activity);
        }

        // Runs each child's pending bindings now, so the values just passed down reach their views
        // in this pass instead of waiting for each child's own scheduled rebind.
        executeBindingsOn(this.subscribedBinding);
        executeBindingsOn(this.notSubscribedBinding);
        executeBindingsOn(this.subPendingBinding);
        executeBindingsOn(this.subErrorBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those this binding passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setActivity((BillingActivity) variable);
            return true;
        }
        if (2 == variableId) {
            setViewModel((BillingManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(BillingActivity Activity) {
        // Bit 16 reaches only the not-subscribed binding, through mask 80.
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setViewModel(BillingManager ViewModel) {
        // Bit 32 falls in mask 96, so the next pass hands the new model, or null, to all four
        // included bindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
