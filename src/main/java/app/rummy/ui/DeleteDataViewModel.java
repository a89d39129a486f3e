/*
 * Holds the state of the delete dialog that must outlive its views: a repository and an executor
 * taken from the inherited appContainer at construction, and deleteResult, which starts false
 * until ClearDataTask posts true.
 */
package app.rummy.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.prefs.DataRepository;
import app.ui.AppViewModel;

import di.AppComponent;

import java.util.concurrent.ExecutorService;

public class DeleteDataViewModel extends AppViewModel 
{

	public DataRepository dataRepository;
	public ExecutorService executor;
	public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>(false);

	public DeleteDataViewModel(Application application) {
		super(application);
		AppComponent appComponent = appContainer;
		dataRepository = appComponent.repositoryProvider.get();
		executor = appComponent.executorProvider.get();
	}

}
