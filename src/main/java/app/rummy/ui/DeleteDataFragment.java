/*
 * Confirmation dialog for deleting saved game data. onAttach takes a progress dialog and a
 * settings store from the app's dependency graph and subscribes to the view model's deleteResult.
 * Pressing yes shows the progress dialog and submits a ClearDataTask to the view model's executor.
 * When the task posts true, the observer closes both dialogs and shows a snackbar. The checkbox
 * starts from the DELETE_NAMES_LIST setting and decides how much the task clears.
 */
package app.rummy.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.provider.CallbackDelegate;
import app.settings.SettingKey;
import app.settings.SettingsStore;

import com.evsara.rummy.RummyApplication;
import com.google.android.material.snackbar.Snackbar;

import app.dialog.AppProgressDialog;

import di.AppComponent;

public class DeleteDataFragment extends DialogFragment
{

	public DeleteDataViewModel viewModel;
	public AppProgressDialog progressDialog;
	public SettingsStore preferences;
	public CheckBox deleteNamesBox;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		AppComponent appComponent = ((RummyApplication) context.getApplicationContext()).getAppComponent();
		CallbackDelegate callbackDelegate = new CallbackDelegate(getActivity());
		// A fresh activity-level component is built on every attach around the current activity,
		// and it supplies the progress dialog.
		AppComponent.ActivityComponentImpl subcomponent = appComponent.createActivityComponent(callbackDelegate);
		progressDialog = subcomponent.progressDialogProvider.get();
		preferences = subcomponent.appComponent.settingsStoreProvider.get();
		// The view model is scoped to this fragment, so it and its executor survive configuration
		// changes but not the removal of the fragment.
		viewModel = new ViewModelProvider(this).get(DeleteDataViewModel.class);
		// The fragment is the lifecycle owner, so updates arrive only while it is started, and the
		// observer is removed when it is destroyed.
		viewModel.deleteResult.observe(this, deleteObserver);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(com.evsara.rummy.R.layout.delete_data_fragment, container, false);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// re-show the progress dialog if it was pending when the fragment paused
		if (progressDialog.shouldShow)
		{
			progressDialog.show();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		progressDialog.hideOnStop();
	}


	public Observer<Boolean> deleteObserver = new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean data)
			{
				// Acts only on true, which ClearDataTask posts; the false the LiveData starts with
				// is delivered but ignored.
				if (data)
				{
					dismiss();
					progressDialog.dismiss();
					// The snackbar is anchored to the activity's content view, because this dialog
					// has just been dismissed.
					Snackbar snackbar = Snackbar.make(requireActivity().getWindow()
													   .getDecorView()
													   .findViewById(android.R.id.content), "Deleted successfully!", Snackbar.LENGTH_LONG);
					snackbar.show();
				}
			}
		};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Both buttons end in onClick, which tells them apart by view id; yes reaches it through
		// DelegatingClickListener with kind 0.
		view.findViewById(com.evsara.rummy.R.id.cancel).setOnClickListener(this::onClick);
		view.findViewById(com.evsara.rummy.R.id.yes).setOnClickListener(new DelegatingClickListener(this, 0));

		Toolbar tb = view.findViewById(com.evsara.rummy.R.id.dialog_title);
		tb.setTitle("Delete Data");

		deleteNamesBox = view.findViewById(com.evsara.rummy.R.id.prevent_delete_cb);
		// The stored setting gives only the starting state; DeleteNamesCheckListener handles later
		// toggles.
		deleteNamesBox.setChecked(SettingKey.DELETE_NAMES_LIST.asBoolean());
		deleteNamesBox.setOnCheckedChangeListener(new DeleteNamesCheckListener(this));
	}

	public void onClick(View view) {
		if (view.getId() == com.evsara.rummy.R.id.yes)
		{
			progressDialog.show();
			// The checkbox is read at click time: checked clears all tables, and unchecked deletes
			// only games, rounds and game players.
			viewModel.executor.submit(new ClearDataTask(viewModel, deleteNamesBox.isChecked()));
		}
		else if (view.getId() == com.evsara.rummy.R.id.cancel)
		{
			dismiss();
		}
	}

}
