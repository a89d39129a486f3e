// Stand-in for a Play services internal (Parcelable creator of MessengerWrapper); reads nothing.
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class MessengerWrapperCreator implements Parcelable.Creator<MessengerWrapper> {
    @Override
    public MessengerWrapper createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public MessengerWrapper[] newArray(int size) {
        return new MessengerWrapper[size];
    }
}
