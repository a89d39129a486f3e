package app.rummy.listeners;

import android.view.View;
import android.widget.EditText;

/**
 * Fills the score field with the game's "out" score
 * when the "out" chip is clicked.
 */
public final class PreviousTotalListener implements View.OnClickListener {

  public final EditText editText;
  public final RoundScoreAdapter.RoundViewHolder holder;

  @Override
  public final void onClick(View v) {
    // Needs currentSession set; the limit passes through the row's watcher, which normally stores
    // it as a typed score with optionKind 0.
    editText.setText(String.format("%s",
        holder.adapter.viewModel.currentSession.maxScore));
  }

  public PreviousTotalListener(RoundScoreAdapter.RoundViewHolder holder,
                        EditText editText) {
    this.holder = holder;
    this.editText = editText;
  }
}
