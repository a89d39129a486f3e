/*
 * Declares the button and the two billing variables of the not-subscribed message.
 * NotSubscribedBindingImpl shows or hides the card from the view model's subscription state and
 * routes the button to the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.BillingManager;

import com.evsara.rummy.activity.billing.BillingActivity;

public abstract class NotSubscribedBinding extends ViewDataBinding {

    public final Button button;

    public BillingManager viewModel;
    public BillingActivity activity;

    /**
     * The two TextView arguments are accepted but not stored.
     */
    public NotSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView tvNotSubDesc, TextView tvNotSubHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(BillingManager vm);

    public abstract void setActivity(BillingActivity ac);
}
