/*
 * Rebuilds a ConnectionParams from a Parcel in safe-parcel layout: a header giving the end
 * position, then tagged fields. createFromParcel loops until that end position. It dispatches each
 * field by its id to one of eight slots: four ints, two longs and two strings. Unknown ids are
 * skipped, so fields may come in any order or be absent. Absent fields keep their defaults of 0 or
 * null.
 */
package app.rummy.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.rummy.util.SafeParcelReader;

public final class ConnectionParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        String str = null;
        String str2 = null;
        long j = 0;
        long j2 = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while each reader still
            // receives the whole header int.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    str = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    str2 = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Runs a final check against the end position from the header before the object is built.
        SafeParcelReader.validateObjectHeader(parcel, validateObjectHeader);
        // Arguments follow field-id order 1 through 8.
        return new ConnectionParams(i, i2, i3, j, j2, str, str2, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionParams[i];
    }
}
