package app.rummy.listeners;

import android.widget.CompoundButton;

import com.evsara.rummy.activity.addround.AddRoundActivity;

import app.settings.SettingKey;

public final class ShowScoreToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AddRoundActivity activity;

    public ShowScoreToggleListener(AddRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Persisted as the text "true" or "false" first. The flag is then copied into the
        // adapter, and every row is redrawn.
        activity.settingsRepo.save(SettingKey.SHOW_SCORE_OPTIONS, String.valueOf(isChecked));
        RoundScoreAdapter adapter = activity.adapter;
        adapter.chipsVisible = isChecked;
        adapter.notifyDataSetChanged();
    }
}
