/*
 * Shows the not-subscribed card only when BillingManager's subscribeState holds 1, and routes the
 * card's button to BillingActivity.onClick. The view model, the activity and the observed
 * subscribeState LiveData each set their own dirty bit. executeBindings takes those bits, re-reads
 * subscribeState when the state or the model changed, and reattaches the click listener when the
 * activity changed. The constructor's full invalidation runs both parts once at the start.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingManager;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.billing.BillingActivity;

public class NotSubscribedBindingImpl extends NotSubscribedBinding {

    /**
     * The two text views get slots 2 and 3 and are not bound to data. Slot 0 is the card and slot
     * 1 the button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_not_sub_head, 2);
        VIEW_IDS.put(R.id.tv_not_sub_desc, 3);
    }

    // Bit 1: subscription state, 2: view model, 4: activity, 8: everything.
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array. Its visibility is the only view state driven by
     * subscribeState.
     */
    public final CardView card;
    public NotSubscribedBindingImpl.BillingClickListener activityClickListener;


    public NotSubscribedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NotSubscribedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for subscribeState.
        super(bindingComponent, root, 1, (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.button.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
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

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only id 0 exists. A whole-value change (fieldId 0) sets bit 1 and asks for a
                // rebind; other field ids are ignored.
                return this.onChangeViewModelSubscribeState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubscribeState(MutableLiveData ViewModelSubscribeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        LiveData subscribeState = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillingManager viewModel = this.viewModel;
        BillingActivity activity = this.activity;
        // 11 = 8|2|1, so the state is read after a full invalidation, a new view model or a change
        // to subscribeState.
        long viewModelFlags = dirtyFlags & 11L;
        NotSubscribedBindingImpl.BillingClickListener clickListener = null;
        boolean showCard = false;
        int cardVisibility = 0;
        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                subscribeState = viewModel.subscribeState;
            }

            // Moves the observer to the current model's LiveData, or removes it when the model is
            // null.
            this.updateLiveDataRegistration(0, subscribeState);
            Integer state = null;
            if (subscribeState != null) {
                state = (Integer) subscribeState.getValue();
            }

            // safeUnbox maps a null Integer to 0. Example: state 1 gives VISIBLE, while state 0,
            // state 2 or a missing value gives GONE.
            int stateValue = ViewDataBinding.safeUnbox(state);
            if (stateValue == 1) {
                showCard = true;
            } else {
                showCard = false;
            }

            if (viewModelFlags != 0L) {
                if (showCard) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (showCard) {
                cardVisibility = View.VISIBLE;
            } else {
                cardVisibility = View.GONE;
            }
        }

        // 12 = 8|4, so the listener changes only after a full invalidation or setActivity. It is
        // created once and reused. With a null activity, clickListener stays null and the button's
        // listener is removed.
        if ((dirtyFlags & 12L) != 0L && activity != null) {
            if (this.activityClickListener == null) {
                this.activityClickListener = new NotSubscribedBindingImpl.BillingClickListener();
            }

            clickListener = this.activityClickListener;
            clickListener.value = activity;
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.button.setOnClickListener(clickListener);
        }

        // This uses the same mask as the read above, so cardVisibility here always holds the
        // freshly computed value.
        if ((dirtyFlags & 11L) != 0L) {
            this.card.setVisibility(cardVisibility);
        }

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
        // Bit 4 affects only the click listener; the card's visibility is not recomputed.
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setViewModel(BillingManager ViewModel) {
        // Bit 2 falls in mask 11, so the next pass re-registers on the new model's subscribeState
        // and recomputes the card's visibility.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Forwards clicks to the activity held in value. executeBindings sets value before attaching
     * the listener.
     */
    public static class BillingClickListener implements View.OnClickListener {
        public BillingActivity value;

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
