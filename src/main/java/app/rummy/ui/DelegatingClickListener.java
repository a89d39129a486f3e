/*
 * Forwards a click to the target's own onClick and picks the target type from kind: 0 means a
 * DeleteDataFragment, and any other value means a ScoreBoardActivity.
 */
package app.rummy.ui;

import android.view.View;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

public final class DelegatingClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public DelegatingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // A target whose type doesn't match kind is only caught here, as a ClassCastException at
      // click time, not in the constructor.
      default:
        ((ScoreBoardActivity) target).onClick(view);
        break;
      case 0:
        ((DeleteDataFragment) target).onClick(view);
        break;
    }
  }
}
