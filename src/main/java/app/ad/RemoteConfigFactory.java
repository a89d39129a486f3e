/*
 * A single shared factory that builds the remote-config component from a component container. It
 * also offers two static logging helpers: one forwards to the controller's logger, and one writes
 * an info line made by joining three strings under a tag.
 */
package app.ad;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.ironsource.sdk.utils.Logger;

public final class RemoteConfigFactory implements y6.ComponentFactory {
    public static final RemoteConfigFactory instance = new RemoteConfigFactory();

    public static void log(int level, int category, String message, boolean flag) {
        AdManager.getController().getLogger().log(level, category, message, flag);
    }

    public static void logInfo(String prefix, String value, String suffix, String tag) {
        Logger.i(tag, prefix + value + suffix);
    }

    @Override
    public Object createComponent(y6.ComponentContainer container) {
        return RemoteConfigRegistrar.a(container);
    }
}
