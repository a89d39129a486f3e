// Stand-in for a Play services internal (SafeParcelable creator of ParcelableIntent); reads nothing.
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableIntentCreator implements Parcelable.Creator<ParcelableIntent> {
    @Override
    public ParcelableIntent createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ParcelableIntent[] newArray(int size) {
        return new ParcelableIntent[size];
    }
}
