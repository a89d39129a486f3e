package di;

import android.app.Application;

/**
 * What the app component is built from: the application.
 */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
