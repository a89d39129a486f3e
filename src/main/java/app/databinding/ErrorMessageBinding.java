/*
 * Declares the binding contract for the error card: subclasses keep the bound BillingManager in
 * the bindable mItem field and implement setItem, which ErrorMessageBindingImpl uses to record the
 * change and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.BillingManager;

public abstract class ErrorMessageBinding extends ViewDataBinding {

    @Bindable
    public BillingManager mItem;

    public ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvErrorDesc
            , TextView tvErrorHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BillingManager Item);
}
