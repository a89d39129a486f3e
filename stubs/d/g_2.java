// Stand-in for a Play services internal (obfuscated SafeParcelWriter: w begin, p writeParcelable, E finish); writes nothing.
package d;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 {
    public static int w(Parcel parcel, int header) {
        return 0;
    }

    public static void p(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void E(Parcel parcel, int start) {
    }
}
