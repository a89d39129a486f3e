/*
 * Activity base that turns the action bar's home button into a back press. It also lazily builds a
 * per-activity DI component from the application's AppComponent.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import di.AppComponent;
import app.provider.CallbackDelegate;

import com.evsara.rummy.RummyApplication;


/**
 * Base activity for ability to create view model and set up actionbar
 */
public class BaseActivity extends AppCompatActivity {
  public ActionBar actionBar;
  public AppComponent.ActivityComponentImpl activityComponent;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    actionBar = getSupportActionBar();
    // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
    // enabled only when one exists.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public AppComponent.ActivityComponentImpl getActivityComponent() {
    // Built on the first call and then cached, so every caller in this activity gets the same
    // component, which wraps this activity in a CallbackDelegate.
    if (activityComponent == null) {
      AppComponent appComponent = ((RummyApplication) getApplication()).getAppComponent();
      activityComponent = appComponent.createActivityComponent(new CallbackDelegate(this));
    }

    return activityComponent;
  }
}
