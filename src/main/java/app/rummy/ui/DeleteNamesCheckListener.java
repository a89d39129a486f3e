/*
 * Saves the check box state as the text "true" or "false" under DELETE_NAMES_LIST in the owning
 * fragment's preferences each time the box changes.
 */
package app.rummy.ui;

import android.widget.CompoundButton;

import app.settings.SettingKey;

public final class DeleteNamesCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final DeleteDataFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.preferences.saveValue(SettingKey.DELETE_NAMES_LIST, String.valueOf(isChecked));
  }

  public DeleteNamesCheckListener(DeleteDataFragment fragment) {
    this.fragment = fragment;
  }
}
