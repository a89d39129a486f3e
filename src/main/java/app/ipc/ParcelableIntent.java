/*
 * Carries a single Intent through a Parcel. writeToParcel writes the intent as field number 1, and
 * the position b returned by the opening call is passed to the closing call.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntent extends d4.a_2 {
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new ParcelableIntentCreator();
    public Intent intent;

    public ParcelableIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int b = d.g_2.w(parcel, 20293);
        d.g_2.p(parcel, 1, this.intent, flags, false);
        d.g_2.E(parcel, b);
    }
}
