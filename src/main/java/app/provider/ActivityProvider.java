/*
 * Supplies the Activity held in the delegate's mCallBack. A null value throws NullPointerException
 * with an injection-style message, and anything other than an Activity fails the cast.
 */
package app.provider;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityProvider implements Provider {

    public final CallbackDelegate holder;

    public ActivityProvider(CallbackDelegate holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        Activity activity = (Activity) holder.mCallBack;
        return Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
