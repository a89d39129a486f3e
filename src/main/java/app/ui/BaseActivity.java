package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import base.HostActionBar;
import base.HostActivity;

import provider.ActivityViewModel;
import app.provider.CallbackDelegate;

import com.evsara.rummy.RummyApplication;

import di.AppComponent;
import di.AppComponentImpl;

/**
 * Base activity for ability to create view model and set up actionbar
 */
public class BaseActivity extends HostActivity {
  public HostActionBar actionBar;
  public ActivityViewModel viewModel;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host may supply no action bar, so the setup below is skipped when it is null.
    actionBar = getHostActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpEnabled(true);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's up arrow behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public ActivityViewModel getViewModel() {
    // Created on first call and reused afterwards; the Application must be a RummyApplication or
    // the cast fails.
    if (viewModel == null) {
      AppComponent appComponent = ((RummyApplication) getApplication()).getAppComponent();
      viewModel = ((AppComponentImpl) appComponent).createViewModel(new CallbackDelegate(this));
    }

    return viewModel;
  }
}
