package app.rummy.listeners;

import android.view.View;

import com.evsara.rummy.R;

import java.util.Objects;

/**
 * Applies the "show" option to a score row
 * when its chip is clicked.
 */
public final class ShowChipListener implements View.OnClickListener {

  public final RoundScoreAdapter.RoundViewHolder holder;

  @Override public final void onClick(View v) {
    // Throws NullPointerException at once if built without a holder; the watcher records score 0
    // and optionKind 1.
    Objects.requireNonNull(holder)
        .applyChipOption(
            v.getContext(),
            R.string.show,
            R.xml.chip_show
        );
  }

  public ShowChipListener(RoundScoreAdapter.RoundViewHolder holder) {
    this.holder = holder;
  }
}
