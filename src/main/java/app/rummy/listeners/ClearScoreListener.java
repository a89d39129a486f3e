/*
 * Click handler that undoes a chip option on a score field: it re-enables the field, empties its
 * text and focuses it for typing.
 */
package app.rummy.listeners;

import android.view.View;
import android.widget.EditText;

public final class ClearScoreListener implements View.OnClickListener {

  public final EditText editText;

  @Override
  public final void onClick(View view) {
    editText.setEnabled(true);
    editText.getText().clear();
    editText.requestFocus();
  }

  public ClearScoreListener(EditText editText) {
    this.editText = editText;
  }
}
