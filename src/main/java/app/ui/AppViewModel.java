/*
 * Base view model that takes the app-wide AppComponent from the Application. The cast throws
 * ClassCastException unless the Application is a RummyApplication.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.evsara.rummy.RummyApplication;

import di.AppComponent;

public class AppViewModel extends AndroidViewModel {
  public AppComponent appContainer;

  public AppViewModel(Application application) {
    super(application);
    appContainer = ((RummyApplication) application).getAppComponent();
  }
}
