package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RummyPreferences {

    public final SharedPreferences preferences;

    public RummyPreferences(Context context){
        // Private to this app; every instance reads the same "rummy" file.
        this.preferences = context.getSharedPreferences("rummy", Context.MODE_PRIVATE);
    }

}
