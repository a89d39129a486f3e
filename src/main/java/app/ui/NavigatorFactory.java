/*
 * Provider that builds a new Navigator on every get call, using whichever Activity the supplied
 * provider returns at that moment.
 */
package app.ui;

import android.app.Activity;

import javax.inject.Provider;

public final class NavigatorFactory implements Provider {
  public final Provider<Activity> activityProvider;

  public NavigatorFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public Object get() {
    Activity activity = activityProvider.get();
    return new Navigator(activity);
  }
}
