package listeners;

import android.view.View;

import com.evsara.rummy.activity.gamelist.GameListActivity;

import java.util.List;
import java.util.stream.Collectors;

import app.observers.GameDeleteTask;
import app.observers.GameExtractor;

/**
 * Kind 1: the game list's delete button. It deletes the selected games on the executor and leaves
 * selection mode; the list follows through its LiveData.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GameListActivity activity = (GameListActivity) target;
        List games = (List) activity.adapter.selectedItems.stream().map(GameExtractor.INSTANCE).collect(Collectors.toList());
        activity.viewModel.executor.submit(new GameDeleteTask(activity.viewModel, games));
        activity.adapter.setSelectionMode(false);
        activity.setDeleteButtonVisible(false);
    }
}
