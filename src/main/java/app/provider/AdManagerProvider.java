package app.provider;

import android.app.Activity;

import ads.core.AdManager;

import app.settings.SettingsStore;

import n9.a_2;

public final class AdManagerProvider implements a_2 {
    public final CallbackDelegate holder;
    public final a_2<SettingsStore> contextProvider;

    public AdManagerProvider(CallbackDelegate holder, a_2<SettingsStore> contextProvider) {
        this.holder = holder;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // A new AdManager is built on every get call; nothing is cached, so each caller gets its
        // own instance.
        return new AdManager(contextProvider.get(), (Activity) holder.mCallBack);
    }
}
