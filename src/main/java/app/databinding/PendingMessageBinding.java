/*
 * Declares the binding contract for the pending card: the bindable mItem holds the BillingManager,
 * and setItem, implemented by PendingMessageBindingImpl, updates it and schedules a rebind of the
 * card's visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.BillingManager;

public abstract class PendingMessageBinding extends ViewDataBinding {

    @Bindable
    public BillingManager mItem;

    public PendingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvPendingDesc
            , TextView tvSubHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BillingManager Item);
}
