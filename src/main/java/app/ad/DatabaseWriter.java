/*
 * Turns a JSON payload into an event record. Holding the database's lock, it opens the events
 * database if needed, migrates it when the record's version requires that, and passes the record
 * to the callback only if the database ends up ready. A payload that fails to parse is dropped
 * without notice. An SQLite failure is logged, and the callback is not called.
 */
package app.ad;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.util.Objects;

import org.json.JSONException;

public class DatabaseWriter implements Runnable {

    public final Context context;
    public final EventCallback callback;
    public final JsonParams payload;
    public final EventDatabase store;

    public DatabaseWriter(EventDatabase eventDatabase, JsonParams jsonParams, EventCallback eventCallback, Context context) {
        this.store = eventDatabase;
        this.payload = jsonParams;
        this.callback = eventCallback;
        this.context = context;
    }

    @Override
    public void run() {
        EventRecord eventRecord;
        JsonParams jsonParams = this.payload;

        try {
            eventRecord = new EventRecord(jsonParams);
        } catch (JSONException e) {
            eventRecord = null;
        }

        if (eventRecord != null) {
            EventDatabase eventDatabase = this.store;

            EventCallback eventCallback = this.callback;
            Context context = this.context;

            // Locking on the shared database object keeps opening, migration and callbacks from
            // running alongside other writers that use the same instance.
            synchronized (eventDatabase) {
                try {
                    if (eventDatabase.database == null || !eventDatabase.database.isOpen()) {
                        eventDatabase.database = context.openOrCreateDatabase("adc_events_db", Context.MODE_PRIVATE, null);
                    }

                    // needUpgrade is true when the record's version is greater than the database's
                    // current version.
                    if (eventDatabase.database.needUpgrade(eventRecord.version)) {
                        boolean z;
                        // The database is ready only if migration succeeds and a listener is set.
                        // Otherwise ready is false, and the callback below is skipped.
                        if (!eventDatabase.migrate(eventRecord) || eventDatabase.listener == null) {
                            z = false;
                        } else {
                            z = true;
                        }

                        eventDatabase.ready = z;
                        if (z) {
                            Objects.requireNonNull((AdController.DatabaseListener) eventDatabase.listener);
                            // After a successful migration with a listener present, the shared
                            // Settings enabled flag is switched off.
                            Settings.getInstance().enabled = false;
                        }
                    } else {
                        eventDatabase.ready = true;
                    }

                    if (eventDatabase.ready) {
                        eventCallback.accept(eventRecord);
                    }
                } catch (SQLiteException ex) {
                    String errorMsg = "Database cannot be opened" + ex.toString();
                    // Logged at level 0, category 1.
                    AdManager.getController().getLogger().log(0, 1, errorMsg, true);
                }
            }
        }
    }
}
