package app.rummy.listeners;

import android.view.View;

import com.evsara.rummy.R;

import java.util.Objects;

/**
 * Applies the "full count" option to a score row
 * when its chip is clicked.
 */
public final class FullCountListener implements View.OnClickListener {

  public final RoundScoreAdapter.RoundViewHolder holder;

  @Override public final void onClick(View v) {
    // Throws NullPointerException at once if built without a holder; the watcher records the
    // session's full count score, optionKind 4.
    Objects.requireNonNull(holder).applyChipOption(
        v.getContext(),
        R.string.full_count,
        R.xml.chip_full_count
    );
  }

  public FullCountListener(RoundScoreAdapter.RoundViewHolder holder) {
    this.holder = holder;
  }
}
