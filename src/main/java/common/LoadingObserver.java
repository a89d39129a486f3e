package common;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.evsara.rummy.activity.reentry.ReEntryActivity;

/**
 * Follows a screen's save: once it is done the progress goes and the interstitial shows, whose
 * listener closes the screen. Kind 0 serves AddPlayerActivity, kind 1 ReEntryActivity.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final Object activity;
    public final int kind;

    public LoadingObserver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean done) {
        if (done == null || !done) return;
        if (kind == 0) {
            AddPlayerActivity addPlayerActivity = (AddPlayerActivity) activity;
            addPlayerActivity.progressLayout.setVisibility(View.GONE);
            addPlayerActivity.adManager.showAd();
        } else {
            ReEntryActivity reEntryActivity = (ReEntryActivity) activity;
            reEntryActivity.progressLayout.setVisibility(View.GONE);
            reEntryActivity.adManager.showAd();
        }
    }
}
