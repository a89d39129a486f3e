// Stand-in for an ad SDK internal (AdColony intent launcher); launches nothing.
package app.ad;

import android.content.Intent;

public final class IntentLauncher {
    public static void launch(Intent intent) {
    }
}
