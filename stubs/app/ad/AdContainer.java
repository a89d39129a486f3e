// Stand-in for an ad SDK internal (AdColony ad container view): only the members the restored views read.
package app.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AdContainer extends FrameLayout {
    public int containerId;
    public String adSessionId, adSessionTag, moduleId;
    public boolean isExpanded, sessionLocked;
    public final Map<Integer, View> views = new HashMap<>();
    public final Map<Integer, Boolean> textInputFlags = new HashMap<>();
    public final Map<Integer, TextView> textInputs = new HashMap<>();
    public final Map<Integer, TextView> textViews = new HashMap<>();

    public AdContainer(Context context) {
        super(context);
    }

    public boolean matchesMessage(AdMessage message) {
        return false;
    }
}
