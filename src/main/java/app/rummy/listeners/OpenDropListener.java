package app.rummy.listeners;

import android.view.View;

import com.evsara.rummy.R;

import java.util.Objects;

/**
 * Applies the "open drop" option to a score row
 * when its chip is clicked.
 */
public final class OpenDropListener implements View.OnClickListener {

  public final RoundScoreAdapter.RoundViewHolder holder;

  @Override public final void onClick(View v) {
    // Throws NullPointerException at once if built without a holder; the watcher records the
    // session's open drop score, optionKind 2.
    Objects.requireNonNull(holder)
        .applyChipOption(
        v.getContext(),
        R.string.open_drop,
        R.xml.chip_open_drop
    );
  }

  public OpenDropListener(RoundScoreAdapter.RoundViewHolder holder) {
    this.holder = holder;
  }
}
