/*
 * Parcelable holder for a Messenger built from an IBinder. equals and hashCode both go through
 * that binder, so two wrappers around the same binder are equal and hash alike. writeToParcel
 * writes only the binder, as a strong binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A Messenger wrapper.
 */
public final class MessengerWrapper extends Object implements Parcelable {

    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    public MessengerWrapper(IBinder target) {
        messenger = new Messenger(target);
    }

    public Messenger messenger;

    public final IBinder getBinder () {
        Objects.requireNonNull(messenger);
        return messenger.getBinder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            try {
                // Any object that is not a MessengerWrapper makes the cast throw
                // ClassCastException, which is turned into false.
                return this.getBinder().equals(((MessengerWrapper) obj).getBinder());
            } catch (ClassCastException e) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same binder as equals, which keeps hashCode consistent with it.
        return this.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Objects.requireNonNull(messenger);
        out.writeStrongBinder(messenger.getBinder());
    }
}
