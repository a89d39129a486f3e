// Stand-in for a Firebase Remote Config internal (component registrar); builds no component.
package com.google.firebase.remoteconfig;

import y6.ComponentContainer;

public final class RemoteConfigRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
