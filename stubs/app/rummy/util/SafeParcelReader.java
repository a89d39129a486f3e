// Stand-in for a Play services internal (SafeParcelReader); reads an empty object (its end is the current position).
package app.rummy.util;

import android.os.Parcel;

public final class SafeParcelReader {
    public static int readObjectHeader(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static int readInt(Parcel parcel, int header) {
        return 0;
    }

    public static long readLong(Parcel parcel, int header) {
        return 0L;
    }

    public static String readString(Parcel parcel, int header) {
        return null;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
    }

    public static void validateObjectHeader(Parcel parcel, int end) {
    }
}
