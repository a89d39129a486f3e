// Stand-in for an ad SDK internal (settings singleton); every flag is off.
package ads;

import java.util.EnumMap;
import java.util.Map;

public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public final Map<Flags, Boolean> flags = new EnumMap<>(Flags.class);

    private AdsSettings() {
        for (Flags flag : Flags.values()) {
            flags.put(flag, Boolean.FALSE);
        }
    }
}
