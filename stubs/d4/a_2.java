// Stand-in for a Play services internal (obfuscated AbstractSafeParcelable).
package d4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
