package app.provider;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityProvider implements Provider {

    public final CallbackDelegate provider;

    public ActivityProvider(CallbackDelegate provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Activity _activity = (Activity) provider.mCallBack;
        // Throws NullPointerException with this message when mCallBack is null, and
        // ClassCastException when it is not an Activity.
        return Objects.requireNonNull(_activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
