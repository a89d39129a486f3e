// Stand-in for a Firebase common internal (ContextCompat-style helper): the device-protected storage context.
package compat;

import android.content.Context;

public final class ContextHelper {
    public static final class DeviceStorage {
        public static Context toStorageContext(Context context) {
            return context;
        }
    }
}
