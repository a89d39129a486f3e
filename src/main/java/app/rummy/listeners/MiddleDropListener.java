package app.rummy.listeners;

import android.view.View;

import com.evsara.rummy.R;

import java.util.Objects;

/**
 * Applies the "middle drop" option to a score row
 * when its chip is clicked.
 */
public final class MiddleDropListener implements View.OnClickListener {

  public final RoundScoreAdapter.RoundViewHolder holder;

  @Override public final void onClick(View v) {
    // Throws NullPointerException at once if built without a holder; the watcher records the
    // session's middle drop score, optionKind 3.
    Objects.requireNonNull(holder).applyChipOption(
        v.getContext(),
        R.string.middle_drop,
        R.xml.chip_middle_drop
    );
  }

  public MiddleDropListener(RoundScoreAdapter.RoundViewHolder holder) {
    this.holder = holder;
  }
}
