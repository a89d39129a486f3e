/*
 * Decides once, at construction, whether data collection is on by default. A value stored in the
 * per-key preferences wins, then the app manifest's meta-data entry of the same name, and
 * otherwise true. The result is kept in a mutable field beside the preferences and the publisher.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.ContextHelper;

import events.EventPublisher;

public class DataCollectionConfig
{
    public final Context context;
    public boolean dataCollectionEnabled;
    public final EventPublisher listener;
    public final SharedPreferences prefs;
    
    public DataCollectionConfig(final Context context, final String persistenceKey, final EventPublisher listener) {
        this.context = ContextHelper.DeviceStorage.toStorageContext(context);
        // Each persistenceKey gets its own preferences file, so the stored flag is kept per key.
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.listener = listener;
        // contains is checked first because getBoolean cannot tell a missing key from a stored
        // value; only a missing key falls through to the manifest.
        final boolean contains = this.prefs.contains("firebase_data_collection_default_enabled");
        boolean dataCollectionEnabled = true;
        if (contains) {
            dataCollectionEnabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            // A NameNotFoundException is swallowed, leaving the default of true.
            try {
                final PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData comes back null and the manifest value is never read.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {}
        }
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
