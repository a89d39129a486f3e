/*
 * Builds a new AdManager on every get call and caches nothing. Each call invokes
 * settingsStoreProvider.get() and pairs the result with the Activity in the delegate's mCallBack.
 */
package app.provider;

import android.app.Activity;

import ads.core.AdManager;

import app.settings.SettingsStore;

import javax.inject.Provider;

public final class AdManagerProvider implements Provider {
    public final CallbackDelegate holder;
    public final Provider<SettingsStore> settingsStoreProvider;

    public AdManagerProvider(CallbackDelegate holder, Provider<SettingsStore> settingsStoreProvider) {
        this.holder = holder;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        return new AdManager(settingsStoreProvider.get(), (Activity) holder.mCallBack);
    }
}
