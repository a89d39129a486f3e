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
        // state, and a.b() is called on it.
        activity.settingsRepo.save(SettingKey.SHOW_SCORE_OPTIONS, String.valueOf(b));
        RoundState state = activity.roundState;
        state.showScore = b;
        state.a.b();
    }
}
