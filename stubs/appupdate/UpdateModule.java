// Stand-in for Play Core's in-app update module; the stand-in needs nothing from the context.
package appupdate;

import android.content.Context;

public final class UpdateModule {

    public UpdateModule(Context context) {
    }
}
