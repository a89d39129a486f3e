/*
 * Declares the subscription status screen's container, its four included message bindings, and the
 * billing view model and activity variables. SubscriptionStatusBindingImpl hands the view model to
 * every included binding and the activity only to the not-subscribed one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.billing.BillingManager;

import com.evsara.rummy.activity.billing.BillingActivity;

public abstract class SubscriptionStatusBinding extends ViewDataBinding {

    public final ErrorMessageBinding subErrorBinding;

    public final NotSubscribedBinding notSubscribedBinding;

    public final LinearLayout container;

    public final PendingMessageBinding subPendingBinding;

    public final SubMessageBinding subscribedBinding;

    /**
     * Mutable variables that are null until their setters run. The implementation reads them on
     * each rebind and passes them down to the included bindings.
     */
    public BillingManager viewModel;
    public BillingActivity activity;

    public SubscriptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorMessageBinding subErrorBinding, NotSubscribedBinding notSubscribedBinding, LinearLayout container, PendingMessageBinding subPendingBinding, SubMessageBinding subscribedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subErrorBinding = subErrorBinding;
        this.notSubscribedBinding = notSubscribedBinding;
        this.container = container;
        this.subPendingBinding = subPendingBinding;
        this.subscribedBinding = subscribedBinding;
    }

    public abstract void setViewModel(BillingManager vm);

    public abstract void setActivity(BillingActivity ac);
}
