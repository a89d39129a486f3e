// Stand-in for an ad SDK internal (AdColony event database holder); migrate reports failure.
package app.ad;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public SQLiteDatabase database;
    public Object listener;
    public boolean ready;

    public boolean migrate(EventRecord record) {
        return false;
    }
}
