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
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Persisted as the text "true" or "false" first. The flag is then copied into the round
        // state, and every row is redrawn.
        activity.settingsRepo.save(SettingKey.SHOW_SCORE_OPTIONS, String.valueOf(b));
        RoundScoreAdapter state = activity.roundState;
        state.chipsVisible = b;
        state.notifyDataSetChanged();
    }
}
