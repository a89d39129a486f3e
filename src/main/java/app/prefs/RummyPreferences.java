/*
 * Opens the app-private SharedPreferences file named "rummy" from the given context and keeps it
 * for later use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RummyPreferences {

    public final SharedPreferences sharedPreferences;

    public RummyPreferences(Context context){
        this.sharedPreferences = context
.getSharedPreferences("rummy", Context.MODE_PRIVATE);
    }

}
